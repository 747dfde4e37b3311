/*
 * Shows the account and security screen. initView sets the title and, when checkToken(true)
 * passes, shows the stored account's phone number; otherwise it closes the screen. Taps routed to
 * click either close the screen or open ResetPwdActivity with isForgot set to true.
 * createViewModel returns null because no view model is used here.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.ResetPwdActivity;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;

/**
 * 账号与安全的界面
 */
public class AccountSafeActivity extends BaseLifecycleActivity {

    TextView textBarTitle;

    TextView textAccount;

    protected void click(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.layout_account:
                startActivity(new Intent(this, ResetPwdActivity.class).putExtra("isForgot", true));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected AbsViewModel createViewModel() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        textBarTitle.setText("账号与安全");

        if (checkToken(true)) {
            textAccount.setText(BaseApplication.getAccountInfo().getUserInfo().getPhone());
        } else {
            finish();
        }
    }
}
