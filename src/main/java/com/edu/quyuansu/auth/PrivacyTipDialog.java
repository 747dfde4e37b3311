/*
 * Shows a dialog that cannot be cancelled, whose body text gets three clickable, accent-coloured
 * ranges. Each range opens CommonWebActivity with a different "type" extra. initView reads the
 * text already in textContent and writes back a spanned copy, so the field must be bound before
 * initView runs. The agree and reject views reach onClick. Agreeing goes to resultListener with a
 * null result and refusing goes to dismissListener; neither branch dismisses the dialog itself.
 */
package com.edu.quyuansu.auth;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.easefun.polyv.linkmic.R;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.base.BaseDialog;
import com.edu.quyuansu.common.CommonWebActivity;

public class PrivacyTipDialog extends BaseDialog {
    public PrivacyTipDialog(@NonNull Context context) {
        this(context, 0);
    }

    public PrivacyTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Tapping outside and the back key are both disabled, so the agree and reject views are
        // the only way out of the dialog.
        setCanceledOnTouchOutside(false);
        getWindow().setDimAmount(0.2f);
        setCancelable(false);
        setWidthRatio(0);
    }

    @Override
    public void initView() {
        // The builder starts from the text set in the layout, so the span offsets below are
        // character positions in that text. If the layout string changes, the offsets must move
        // with it, and an end past the text length makes setSpan throw.
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(textContent.getText());
        // Each range gets two spans: a ClickableSpan for the tap and a ForegroundColorSpan for the
        // colour. SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing when text is inserted at
        // either edge.
        str.setSpan(new ClickableSpan() {//可点击的文本
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), CommonWebActivity.class).putExtra("type", "学得慧用户协议"));
            }
        }, 63, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Util.getColor(getContext(), R.color.colorAccent)), 63, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //可点击文本的颜色

        // Ends are exclusive, so the three ranges 63–72, 73–79 and 80–90 leave the characters at
        // 72 and 79 plain between them.
        str.setSpan(new ClickableSpan() {//可点击的文本
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), CommonWebActivity.class).putExtra("type", "学得慧隐私政策"));
            }
        }, 73, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Util.getColor(getContext(), R.color.colorAccent)), 73, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //可点击文本的颜色

        str.setSpan(new ClickableSpan() {//可点击的文本
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), CommonWebActivity.class).putExtra("type", "学得慧儿童保护政策"));
            }
        }, 80, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Util.getColor(getContext(), R.color.colorAccent)), 80, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //可点击文本的颜色


        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the ranges would only be coloured.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        textContent.setText(str);
    }

    @Override
    public int getLayoutId() {
        return com.edu.quyuansu.R.layout.layout_privacy_tip_dialog;
    }

    TextView textContent;

    /**
     * Views other than text_agree and text_reject fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.edu.quyuansu.R.id.text_agree:
                if (resultListener != null) {
                    resultListener.onResult(null);
                }
                break;
            case com.edu.quyuansu.R.id.text_reject:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
        }
    }
}
