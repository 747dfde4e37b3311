/*
 * Centered confirmation dialog with a message and one or two buttons, set up through chained
 * setters that only store values. initView copies the stored values into the bound views, so
 * values set after it runs are not shown. Cancel runs its listener and then dismisses; confirm
 * runs its listener but leaves the dialog open. The back key is handled according to
 * backDismissable, and touching outside never closes it.
 */
package com.edu.quyuansu.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;

public class SingleContentTipDialog extends BaseRxDialog {
    TextView textContent;
    TextView textCancel;
    TextView textConfirm;
    View viewEmpty;
    private ConfirmListener confirmListener;
    private String content;
    private CancelListener cancelListener;
    /**
     * Defaults to false, so the back key is swallowed unless a caller turns it on.
     */
    private boolean backDismissable;
    private boolean singleButton = false;
    private String confirmText;
    private String cancelText;

    @Override
    protected void initView() {
        textContent.setText(content);
        textCancel.setText(cancelText);
        textConfirm.setText(confirmText);
        // In single-button mode the spacer and the confirm button are hidden and cancel gets
        // another background, so cancel is left as the only button.
        if (singleButton) {
            viewEmpty.setVisibility(View.GONE);
            textConfirm.setVisibility(View.GONE);
            textCancel.setBackgroundResource(2131231191);
        }
        // Returning true consumes the key. With backDismissable false, back is consumed and the
        // dialog stays; with it true, back goes on to the default handling. Other keys are never
        // consumed.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return !backDismissable;
            }
            return false;
        });
    }

    public SingleContentTipDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    protected void click(View view) {
        switch (view.getId()) {
            // Unlike cancel, confirm does not call dismiss, so the dialog stays up until other
            // code closes it.
            case R.id.textConfirm:
                if (null != confirmListener) {
                    confirmListener.onConfirm();
                }
                break;
            case R.id.textCancel:
                // The cancel listener, if one is set, runs before the dialog is dismissed.
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The 0.2 dim and the centered gravity apply once the params are written back with
        // setAttributes.
        window.setDimAmount(0.2f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 2131492960;
    }

    @Override
    public void onStart() {
        // The window gets a fixed size from Util.dp2px for 300 by 146, whatever the length of the
        // content.
        getDialog().getWindow().setLayout(Util.dp2px(getContext(), 300f), Util.dp2px(getContext(), 146f));
        super.onStart();
    }

    public SingleContentTipDialog setBackDismissable(boolean backDismissable) {
        this.backDismissable = backDismissable;
        return this;
    }

    public SingleContentTipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SingleContentTipDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public SingleContentTipDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public SingleContentTipDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public SingleContentTipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
