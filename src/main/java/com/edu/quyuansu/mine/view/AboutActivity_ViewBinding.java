/*
 * Looks up the about screen's views in the source view, stores them in AboutActivity's fields, and
 * hooks clicks on seven of them to AboutActivity.click. Each lookup goes through butterknife's
 * Utils. Its description string names the field or method in the error raised when a required view
 * is missing or has the wrong type. Every listener is a DebouncingOnClickListener, so a quick
 * burst of taps reaches click once. initView reads these fields, so they stay null until this
 * constructor has run.
 */
package com.edu.quyuansu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'textBarTitle'", TextView.class);
    target.imageAppIcon = Utils.findRequiredViewAsType(source, R.id.image_app_icon, "field 'imageAppIcon'", ImageView.class);
    target.textAppName = Utils.findRequiredViewAsType(source, R.id.text_app_name, "field 'textAppName'", TextView.class);
    target.textVersionName = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'textVersionName'", TextView.class);
    target.textNewVersion = Utils.findRequiredViewAsType(source, R.id.text_new_version, "field 'textNewVersion'", TextView.class);
    View view;
    // For views that have both a field and a click, findRequiredView plus castView keep one View
    // for both uses. Views with only a field use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layoutEvaluate' and method 'click'");
    target.layoutEvaluate = Utils.castView(view, R.id.layout_evaluate, "field 'layoutEvaluate'", LinearLayout.class);
    // Every listener forwards to the same click method, which switches on the view id to decide
    // what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textWorkTime = Utils.findRequiredViewAsType(source, R.id.text_work_time, "field 'textWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_user_agreement, "field 'textUserAgreement' and method 'click'");
    target.textUserAgreement = Utils.castView(view, R.id.text_user_agreement, "field 'textUserAgreement'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_privacy, "field 'textPrivacy' and method 'click'");
    target.textPrivacy = Utils.castView(view, R.id.text_privacy, "field 'textPrivacy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_children_privacy, "field 'textChildrenPrivacy' and method 'click'");
    target.textChildrenPrivacy = Utils.castView(view, R.id.text_children_privacy, "field 'textChildrenPrivacy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    // Views bound only for clicks have no field, so their description names just the method.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_score, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_common_question, "method 'click'");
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
