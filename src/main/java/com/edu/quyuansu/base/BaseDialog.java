package com.edu.quyuansu.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * A plain dialog: its layout, bound views, then initView(). widthRatio is its width as a share of the
 * screen; with 0 it takes fixedWidth by fixedHeight (each 0 meaning "as its content").
 */
public abstract class BaseDialog extends Dialog {

    protected float widthRatio = 0.8f;
    protected int fixedWidth;
    protected int fixedHeight;
    protected ResultListener resultListener;
    protected DismissListener dismissListener;

    public BaseDialog(@NonNull Context context) {
        // Theme 0 gives the default dialog theme.
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId must be overridden by every dialog that is shown, because the default 0 is
        // not a layout.
        setContentView(getLayoutId());
        // After setContentView, so the views to bind exist.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The ratio wins over the fixed sizes: 0.8 of a 1080 px wide screen gives 864 px, with the
        // height following the content.
        if (widthRatio > 0) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(fixedWidth > 0 ? fixedWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                    fixedHeight > 0 ? fixedHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Last, so subclasses find their views bound and the size already set.
        initView();
    }

    /**
     * The dialog's layout; every dialog that is shown gives its own.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    /**
     * Takes effect only if set before the first show, since onCreate applies the size; 0 or less
     * switches to fixedWidth and fixedHeight.
     */
    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setOnRightClickListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setOnLeftClickListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface ResultListener {
        void onResult(Object result);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
