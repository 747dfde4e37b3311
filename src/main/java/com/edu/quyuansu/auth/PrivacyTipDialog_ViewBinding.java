/*
 * Binds PrivacyTipDialog's text_content to its textContent field. It routes clicks on text_reject
 * and text_agree through debouncing listeners to the dialog's onClick, which tells them apart by
 * view ID. A missing view makes the lookup throw with the quoted description.
 */
package com.edu.quyuansu.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.edu.quyuansu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyTipDialog_ViewBinding implements Unbinder {
  @UiThread
  public PrivacyTipDialog_ViewBinding(final PrivacyTipDialog target, View source) {
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    View view;
    // The reject and agree views get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.text_reject, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
