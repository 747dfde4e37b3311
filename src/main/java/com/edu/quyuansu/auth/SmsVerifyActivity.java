/*
 * Second step of SMS login: shows the phone number passed in the "phone" extra, runs a resend
 * countdown, and asks the AuthViewModel to log in with phone and code once the code view reports a
 * full entry. Results come back as LiveBus events. The two *Complete events close the shared
 * loading dialog, "smsLoginSuccess" stores the account and finishes with result 1000, and
 * "smsLoginFail" shows the server message. The countdown label calls click() to request a new
 * code, which also restarts the countdown, and onDestroy cancels the latest timer.
 */
package com.edu.quyuansu.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.viewmodel.AuthViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dialogs.LoadingDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.CountDownHelper;
import com.edu.quyuansu.widget.verifycode.VerifyCodeView;

import java.util.HashMap;

public class SmsVerifyActivity extends BaseLifecycleActivity<AuthViewModel> {

    // Views are bound by SmsVerifyActivity_ViewBinding.
    TextView verifyTips;

    VerifyCodeView verifyCodeView;

    TextView countdown;

    TextView loginFailTip;

    /**
     * Shared by the resend and login requests; it is created on first need and set to null after
     * each dismiss, so the next show() builds a fresh dialog.
     */
    private LoadingDialog loadingDialog;
    private String phone;

    private CountDownHelper countdownTimer;

    @Override
    protected AuthViewModel createViewModel() {
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_verify;
    }

    protected void back() {
        finish();
    }

    /**
     * Does nothing when no phone was passed. Otherwise it shows the dialog, restarts the countdown
     * at once (before the server answers) and hands the dialog to the view model.
     */
    protected void click() {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("phone", phone);
        if (!TextUtils.isEmpty(phone)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
            startCountdown();
            viewModel.sendSmsCode(params, loadingDialog);
        }

    }

    @Override
    protected void initView() {
        // Null if the extra is missing, in which case click() sends nothing.
        phone = getIntent().getStringExtra("phone");
        verifyTips.setText(getString(R.string.sms_has_send) + phone);
        // The screen opens with the resend label disabled, so it cannot be pressed until the
        // countdown's onFinish.
        startCountdown();
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteCallback() {
            @Override
            public void onComplete() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mContext);
                }
                loadingDialog.show();
                // getEditContent() supplies the entered code; the same dialog is handed along with
                // it.
                viewModel.loginBySmsCode(phone, verifyCodeView.getEditContent(), loadingDialog);
            }

            @Override
            public void onIncomplete() {

            }
        });
    }

    @Override
    protected void releaseMemory() {
        // Observed with this activity as LifecycleOwner, so each observer runs only while the
        // activity is started or resumed and is removed when it is destroyed.
        LiveBus.getInstance().getLiveData("getSmsComplete").observe(this, event -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });

        LiveBus.getInstance().getLiveData("smsLoginComplete").observe(this, event -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });

        // The payload is cast to AccountInfo. When isFirst equals 1, ResetPwdActivity is also
        // opened with the account, but the activity sets result 1000 and finishes in both cases.
        LiveBus.getInstance().getLiveData("smsLoginSuccess").observe(this, event -> {
            AccountInfo accountInfo = (AccountInfo) event;
            accountInfo.setLogin(true);
            BaseApplication.setAccountInfo(accountInfo);

            if (1 == accountInfo.getUserInfo().getIsFirst()) {
                startActivity(new Intent(mContext, ResetPwdActivity.class).putExtra("account", accountInfo));
            }

            setResult(1000);
            finish();
        });

        // The payload is the error string the repository posts with "smsLoginFail".
        LiveBus.getInstance().getLiveData("smsLoginFail").observe(this, event -> loginFailTip.setText((String) event));
    }

    protected void startCountdown() {
        // Greyed out while counting; onFinish restores bg_button and white text.
        countdown.setBackgroundResource(R.drawable.button_shape_disable);
        countdown.setTextColor(getResources().getColor(R.color.darkGray));
        // 60 * 1000 = 60000 and 1000 are handed to CountDownHelper; onTick writes the seconds it
        // reports into the label and keeps the label unclickable.
        countdownTimer = new CountDownHelper(60 * 1000, 1000, new CountDownHelper.TickListener() {
            @Override
            public void onTick(int sec) {
                countdown.setClickable(false);
                countdown.setText("重新获取(" + sec + "s)");
            }

            @Override
            public void onFinish() {
                countdown.setText("获取验证码");
                countdown.setClickable(true);
                countdown.setBackgroundResource(R.drawable.bg_button);
                countdown.setTextColor(mActivity.getResources().getColor(R.color.white));

            }
        });
        countdownTimer.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the timer from the latest startCountdown() is held here; the check covers the case
        // where none was created.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
