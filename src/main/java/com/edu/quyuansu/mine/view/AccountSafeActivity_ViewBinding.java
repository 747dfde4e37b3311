/*
 * Finds the account text and bar title in the source view for AccountSafeActivity's fields. It
 * then wires the close icon and the account row to its click method through debouncing listeners.
 * Utils uses each description string in its error when a view is missing or has the wrong type.
 * initView reads these fields, so they are null until this has run, and unbind clears nothing.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
