/*
 * Fills ConsultActivity's webView field with the DWebView found under R.id.webView;
 * Utils.findRequiredViewAsType throws if the layout lacks that view or the view has another type.
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.dsbridge.DWebView;

public class ConsultActivity_ViewBinding implements Unbinder {
  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
  }

  @Override
  public void unbind() {
  }
}
