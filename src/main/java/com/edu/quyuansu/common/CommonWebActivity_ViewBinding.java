/*
 * Butter Knife binder that finds the DWebView with id webView in the given root view and stores it
 * in CommonWebActivity.webView. findRequiredViewAsType throws if that view is missing or has
 * another type.
 */
package com.edu.quyuansu.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.edu.quyuansu.dsbridge.DWebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    }

    @Override
    public void unbind() {
    }
}
