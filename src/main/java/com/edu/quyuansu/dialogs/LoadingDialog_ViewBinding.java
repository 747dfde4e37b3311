/*
 * Fills LoadingDialog's spinner and label fields from the given view. Both lookups are required
 * and typed, so a missing or wrong-typed view throws during binding instead of leaving the field
 * null.
 */
package com.edu.quyuansu.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.quyuansu.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingDialog_ViewBinding implements Unbinder {

    @UiThread
    public LoadingDialog_ViewBinding(LoadingDialog target, View view) {
        target.spinKit = Utils.findRequiredViewAsType(view, R.id.spinKit, "field 'spinKit'", SpinKitView.class);
        target.textLoadingText = Utils.findRequiredViewAsType(view, R.id.textLoadingText, "field 'textLoadingText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
