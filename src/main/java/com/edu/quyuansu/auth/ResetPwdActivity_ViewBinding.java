/*
 * Binds ResetPwdActivity's fields to views in the inflated layout and attaches debouncing click
 * listeners. skip calls skip() and the back area calls back(). confirm and reset_get_sms_code both
 * go to onClick, which branches on the view ID. smsLayout is looked up as a LinearLayout, so the
 * layout must use that type under its ID. Every lookup is required, so any missing ID throws while
 * binding.
 */
package com.edu.quyuansu.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.edu.quyuansu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    // Holds each clickable view long enough to attach its listener after it has been cast into its
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'skip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    // Calls skip() directly rather than onClick, so onClick never receives the skip view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    // confirm shares onClick with the get-code view below, and onClick tells them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'smsLayout'", LinearLayout.class);
    target.tipsError = Utils.findRequiredViewAsType(source, R.id.tips_error, "field 'tipsError'", TextView.class);
    target.resetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'resetPwd'", TextView.class);
    target.resetPwdTips = Utils.findRequiredViewAsType(source, R.id.reset_pwd_tips, "field 'resetPwdTips'", TextView.class);
    target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num, "field 'inputPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_get_sms_code, "field 'resetGetSmsCode' and method 'onClick'");
    target.resetGetSmsCode = Utils.castView(view, R.id.reset_get_sms_code, "field 'resetGetSmsCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.inputPwd2 = Utils.findRequiredViewAsType(source, R.id.input_pwd2, "field 'inputPwd2'", EditText.class);
    target.inputSms = Utils.findRequiredViewAsType(source, R.id.input_sms, "field 'inputSms'", EditText.class);
    // No type is given, so view1 and view2 stay plain View and any view class at these IDs is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.textFirstTip = Utils.findRequiredViewAsType(source, R.id.text_first_tip, "field 'textFirstTip'", TextView.class);
    // The back area gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
