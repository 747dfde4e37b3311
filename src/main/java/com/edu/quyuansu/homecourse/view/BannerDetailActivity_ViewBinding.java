/*
 * Connects BannerDetailActivity to its layout. The constructor looks up the title text and the web
 * view by id, stores them in the activity's package-visible fields, and routes taps on the back
 * image to the activity's click method.
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.dsbridge.DWebView;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    target.textBarTitle = Utils.findRequiredViewAsType(source, R.id.textBarTitle, "field 'textBarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageBarBack, "method 'click'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nothing is released here, so the activity keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
