/*
 * A fixed-size confirmation dialog with a message, a left cancel button and an optional right
 * confirm button. The chainable setters only store values, initView copies them onto the views
 * that CommonDoubleClickDialog_ViewBinding assigns, and onClick forwards taps to the inherited
 * listeners. Values set after initView runs are not applied, because no setter touches a view.
 */
package com.edu.quyuansu.live;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.base.BaseDialog;

public class CommonDoubleClickDialog extends BaseDialog {

    TextView textContent;
    TextView textCancel;
    TextView textConfirm;
    View emptyView;

    private String contentText;
    private String cancelText;
    private String confirmText;

    private boolean showConfirm = true;
    private boolean cancelable = true;

    public CommonDoubleClickDialog(@NonNull Context context) {
        super(context);
        // Tapping outside never closes the dialog; back-key cancelling is controlled separately
        // through setDismissible.
        setCanceledOnTouchOutside(false);
        widthRatio = 0;
        fixedWidth = Util.dp2px(context,300);
        fixedHeight = Util.dp2px(context,146);
    }

    public CommonDoubleClickDialog setLeftButtonText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    public void initView() {
        textContent.setText(contentText);
        textConfirm.setText(confirmText);
        textCancel.setText(cancelText);
        textConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // With the confirm button hidden, the spacer also goes and cancel gets its own background,
        // so it stands alone.
        if (!showConfirm) {
            emptyView.setVisibility(View.GONE);
            textConfirm.setVisibility(View.GONE);
            textCancel.setBackgroundResource(2131231191);
        }
        // Applied here rather than in setDismissible, so the flag only takes effect when initView
        // runs.
        setCancelable(cancelable);
    }

    @Override
    public int getLayoutId() {
        return 2131492951;
    }

    public CommonDoubleClickDialog setMessage(String content) {
        this.contentText = content;
        return this;
    }

    /**
     * Neither branch dismisses the dialog itself; closing is left to whoever handles the
     * listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // confirm button
            case 2131296956:
                if (resultListener != null) {
                    // Confirm carries no data, so the result is always null.
                    resultListener.onResult(null);
                }
                break;
            // cancel button
            case 2131296951:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        // The window is kept unfocusable while it appears, so showing it does not bring the hidden
        // navigation bar back.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        hideSystemUi(this.getWindow().getDecorView());
        // Focus is restored after the immersive flags are set, so the buttons can receive input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public CommonDoubleClickDialog setDismissible(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonDoubleClickDialog setRightButtonText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonDoubleClickDialog setRightButtonVisible(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

}
