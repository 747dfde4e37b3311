/*
 * Binds a DeleteAddressDialog: the text_content view is assigned to textContent, and the cancel
 * and confirm views get debounced click listeners that pass the clicked view to the dialog's
 * click. Each of the three views is required, so a layout missing any of these ids makes the
 * binding's constructor throw.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class DeleteAddressDialog_ViewBinding implements Unbinder {
  @UiThread
  public DeleteAddressDialog_ViewBinding(DeleteAddressDialog target, View source) {
    View view;
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
