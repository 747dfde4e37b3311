/*
 * Attaches debounced click listeners to the cancel and confirm views of a ClearCacheDialog, and
 * both call its click, which picks the action by view id. No fields are bound. A missing id makes
 * findRequiredView throw, naming the click method in its message.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class ClearCacheDialog_ViewBinding implements Unbinder {
  @UiThread
  public ClearCacheDialog_ViewBinding(ClearCacheDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'click'");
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
