/*
 * Connects SettingActivity to its layout. Each row that acts on a tap (password, address, clear
 * cache, about, logout) and the back button gets a debounced listener that forwards to
 * SettingActivity.click, which picks the action by view id. The title, the cache-size text,
 * checkEye and layoutEye are only assigned, with no listener. Every lookup is required, so a
 * missing id throws an exception naming the field or method given in the quoted description.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class SettingActivity_ViewBinding implements Unbinder {

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.textBarTitle = Utils.findRequiredViewAsType(source,R.id.textBarTitle,"field 'textBarTitle'",TextView.class);
    View view;
    // For clickable rows one findRequiredView result serves both the cast field and the listener,
    // so both refer to the same View.
    view = Utils.findRequiredView(source,R.id.layout_modify_password,"field 'layoutModifyPassword' and method 'click'");
    target.layoutModifyPassword = Utils.castView(view,R.id.layout_modify_password,"field 'layoutModifyPassword'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.layout_address_manager,"field 'layoutAddressManager' and method 'click'");
    target.layoutAddressManager = Utils.castView(view,R.id.layout_address_manager,"field 'layoutAddressManager'",LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });


    // These get no listener here, so taps on them reach no code in SettingActivity.
    target.checkEye = Utils.findRequiredViewAsType(source,R.id.check_eye,"field 'checkEye'",CheckBox.class);
    target.layoutEye = Utils.findRequiredViewAsType(source,R.id.layout_eye,"field 'layoutEye'",LinearLayout.class);

    target.textCache = Utils.findRequiredViewAsType(source,R.id.text_cache,"field 'textCache'",TextView.class);

    view = Utils.findRequiredView(source,R.id.layout_clear_cache,"field 'layoutClearCache' and method 'click'");
    target.layoutClearCache = Utils.castView(view,R.id.layout_clear_cache,"field 'layoutClearCache'",LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.layout_about,"field 'layoutAbout' and method 'click'");
    target.layoutAbout = Utils.castView(view,R.id.layout_about,"field 'layoutAbout'",LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    view = Utils.findRequiredView(source,R.id.text_logout,"field 'textLogout' and method 'click'");
    target.textLogout = Utils.castView(view,R.id.text_logout,"field 'textLogout'",TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    // The back button has no field; only its click is routed.
    Utils.findRequiredView(source,R.id.mine_back,"method 'click'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Releases nothing; the fields stay assigned.
   */
  @Override
  public void unbind() {
  }
}
