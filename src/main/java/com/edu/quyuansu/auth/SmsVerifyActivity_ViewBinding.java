/*
 * Binds SmsVerifyActivity's views from a layout root by looking up each required view by id and
 * assigning it to the activity's package-private field. It also wires clicks on count_down_view to
 * click() and on back to back(). The Utils.findRequired* calls fail with the quoted field or
 * method description when an id is missing or has the wrong type.
 */
package com.edu.quyuansu.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.widget.verifycode.VerifyCodeView;

public class SmsVerifyActivity_ViewBinding implements Unbinder {
  @UiThread
  public SmsVerifyActivity_ViewBinding(final SmsVerifyActivity target, View source) {
    target.verifyTips = Utils.findRequiredViewAsType(source, R.id.verify_tips, "field 'verifyTips'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    View countdownView;
    countdownView = Utils.findRequiredView(source, R.id.count_down_view, "field 'countdown' and method 'click'");
    target.countdown = Utils.castView(countdownView, R.id.count_down_view, "field 'countdown'", TextView.class);
    // DebouncingOnClickListener ignores further taps that come right after one it has handled, so
    // a quick double tap reaches click() once.
    countdownView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    target.loginFailTip = Utils.findRequiredViewAsType(source, R.id.login_fail_tip, "field 'loginFailTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * Empty body: the bound fields and both click listeners are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
