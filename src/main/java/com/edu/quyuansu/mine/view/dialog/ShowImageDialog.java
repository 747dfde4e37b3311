/*
 * Shows a full-width bottom sheet with camera, photo and cancel entries. The camera entry calls
 * the listener's onConfirm and the photo entry its onCancel, and both then close the dialog.
 * Cancel closes it without calling the listener. The height follows the layout's content.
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

import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;

public class ShowImageDialog extends BaseRxDialog {

    /**
     * May stay null; choosing camera or photo then only closes the dialog.
     */
    private ActionListener listener;

    @Override protected int getLayoutId() {
        return 2131492959;
    }

    @Override protected void initView() {

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches by view id; the binding routes all three entries here.
     */
    protected void click(View view) {
        if (view.getId() == R.id.text_cancel) {
            dismiss();
        } else if (view.getId() == R.id.text_camera) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (view.getId() == R.id.text_photo) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent window background and bottom gravity place the layout as a sheet along the
        // screen's lower edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.windowAnimations = 2131689669;
        lay.gravity = Gravity.BOTTOM;
        window.setAttributes(lay);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onStart() {
        // Full width, with the height wrapping the content.
        getDialog().getWindow()
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }
}
