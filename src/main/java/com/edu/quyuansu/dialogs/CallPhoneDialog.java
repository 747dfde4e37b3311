/*
 * Shows the hotline and either opens the dialer with it or simply closes. onCreateView makes the
 * window background transparent before the base inflates the layout, and onStart fixes the width
 * at 300dp with the height wrapping its content. click dismisses the dialog in every case,
 * including after dialing.
 */
package com.edu.quyuansu.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;

/**
 * 客服热线：拨打或关闭
 */
public class CallPhoneDialog extends BaseRxDialog {
    public static final String HOTLINE = "400-800-1234";

    TextView textPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void initView() {
        textPhone.setText(HOTLINE);
    }

    protected void click(View view) {
        if (view.getId() == R.id.call_confirm) {
            // The dashes are removed before dialing, so "400-800-1234" becomes tel:4008001234.
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE.replace("-", ""))));
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        getDialog().getWindow().setLayout(Util.dp2px(getContext(), 300f), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }
}
