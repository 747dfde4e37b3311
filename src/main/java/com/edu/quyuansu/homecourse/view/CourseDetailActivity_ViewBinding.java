/*
 * Binds only rootView, the LinearLayout into which CourseDetailActivity.createWebView inserts its
 * pooled web view; the webView field is filled there, not here.
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
