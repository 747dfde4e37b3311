/*
 * A two-button dialog that shows the permission tip layout and forwards cancel and confirm taps to
 * listeners set by the caller. Neither button dismisses the dialog itself, so each listener has to
 * close it when needed, and a button with no listener does nothing.
 */
package com.edu.quyuansu.splash.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.edu.quyuansu.R;

/**
 * 权限被拒绝时的提示：去设置中打开，或取消
 */
public class PermissionTipDialog extends Dialog {
    private CancelListener cancelListener;
    private View.OnClickListener confirmListener;

    public PermissionTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tip);
        // Listeners are read at tap time, so setters called before or after show both take effect.
        findViewById(R.id.text_cancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        findViewById(R.id.text_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The cancel callback takes no view, unlike the confirm listener.
     */
    public interface CancelListener {
        void onCancel();
    }
}
