/*
 * Wires ShowImageDialog's cancel, camera and photo views to its click through three debounced
 * listeners, so the dialog tells them apart by view id alone. No fields are bound. Each
 * findRequiredView throws when its id is missing from the layout, naming click in the message.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  @UiThread
  public ShowImageDialog_ViewBinding(ShowImageDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'click'");
    // A quick second tap is dropped by the debouncing listener, so the dialog's click runs once
    // for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_camera, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_photo, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
