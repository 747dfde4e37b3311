/*
 * Shows a small progress dialog with an optional line of text under the spinner. setMessage only
 * stores the text, and initView reads it, so a message set after initView has run is not shown.
 * The two-argument constructor applies the window settings, and the one-argument constructor
 * passes theme 0 through to it.
 */
package com.edu.quyuansu.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu.quyuansu.base.BaseDialog;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingDialog extends BaseDialog {
    SpinKitView spinKit;
    TextView textLoadingText;
    private String message;

    public LoadingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    @Override
    public void initView() {
        // A null or empty message hides the label with GONE, so it takes no space; any other text
        // makes it visible and shows it.
        if (TextUtils.isEmpty(message)) {
            textLoadingText.setVisibility(View.GONE);
        } else {
            textLoadingText.setVisibility(View.VISIBLE);
            textLoadingText.setText(message);
        }
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setWidthRatio(0f);
        // A faint 0.1 dim sits behind the dialog, and touching outside it does not close it.
        getWindow().setDimAmount(0.1f);
        setCanceledOnTouchOutside(false);
    }
}
