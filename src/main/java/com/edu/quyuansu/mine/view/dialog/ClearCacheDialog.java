/*
 * Shows a small centered confirmation with cancel and confirm buttons. Cancel closes it, while
 * confirm calls the listener's onConfirm and does not close the dialog itself.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;

public class ClearCacheDialog extends BaseRxDialog {

    private ConfirmListener listener;

    @Override protected int getLayoutId() {
        return 2131492950;
    }

    @Override protected void initView() {

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.text_cancel) {
            dismiss();
        } else if (id == R.id.text_confirm) {
            listener.onConfirm();
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of 0.2 darkens what is behind the dialog only slightly.
        window.setDimAmount(0.2f);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.gravity = Gravity.CENTER;
        window.setAttributes(lay);
        // Taps outside the dialog leave it open.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onStart() {
        // A fixed box of 300 by 146 dp, converted to pixels by Util.dp2px.
        getDialog().getWindow()
            .setLayout(Util.dp2px(getContext(), 300),
                Util.dp2px(getContext(), 146));
        super.onStart();
    }

    /**
     * Callback for the confirm button; it takes no arguments.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
