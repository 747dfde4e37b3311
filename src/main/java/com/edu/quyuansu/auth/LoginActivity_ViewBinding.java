/*
 * Wires LoginActivity's fields and click handling to an inflated layout. The constructor looks up
 * each required view by ID in source, casts it and stores it in the matching target field.
 * Clickable views also get a debouncing click listener. Every listener goes to the single
 * target.click(View), so that method has to branch on the view's ID to tell the buttons apart. A
 * missing ID or a view of another type makes the lookup throw, with the quoted field name in the
 * message.
 */
package com.edu.quyuansu.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu.quyuansu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The third argument is only the description used in the exception message when the ID is
    // missing or the view has another type; it does not affect what gets bound.
    target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num, "field 'inputPhoneNum'", EditText.class);
    // view is reused for every view that needs both a field and a listener, so it is reassigned
    // before each setOnClickListener call.
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw View is still needed afterwards to attach the listener.
    view = Utils.findRequiredView(source, R.id.sms_login_get_code, "field 'smsLoginGetCode' and method 'click'");
    target.smsLoginGetCode = Utils.castView(view, R.id.sms_login_get_code, "field 'smsLoginGetCode'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap reaches click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.smsLogin = Utils.findRequiredViewAsType(source, R.id.sms_login, "field 'smsLogin'", TextView.class);
    target.smsLoginTips = Utils.findRequiredViewAsType(source, R.id.sms_login_tips, "field 'smsLoginTips'", TextView.class);
    target.tipsError = Utils.findRequiredViewAsType(source, R.id.tips_error, "field 'tipsError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_pw_login, "field 'smsPwLogin' and method 'click'");
    target.smsPwLogin = Utils.castView(view, R.id.sms_pw_login, "field 'smsPwLogin'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound as ConstraintLayout, so if the layout uses a different container class under this ID,
    // the cast throws at bind time.
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'smsLayout'", ConstraintLayout.class);
    target.textPwdLogin = Utils.findRequiredViewAsType(source, R.id.text_pwd_login, "field 'textPwdLogin'", TextView.class);
    target.textPwdTip = Utils.findRequiredViewAsType(source, R.id.text_pwd_tip, "field 'textPwdTip'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.textErrorTip = Utils.findRequiredViewAsType(source, R.id.text_error_tip, "field 'textErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'click'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sms_login, "field 'textSmsLogin' and method 'click'");
    target.textSmsLogin = Utils.castView(view, R.id.text_sms_login, "field 'textSmsLogin'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_password, "field 'textPassword' and method 'click'");
    target.textPassword = Utils.castView(view, R.id.text_password, "field 'textPassword'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // pwdLayout is the second ConstraintLayout container, paired with smsLayout above, and has the
    // same type requirement.
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'pwdLayout'", ConstraintLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    // This view and the three after it get only a listener and no field, so the activity can reach
    // them only through the View passed to click().
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_service_protocol, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_privacy_policy, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_child_protect, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
