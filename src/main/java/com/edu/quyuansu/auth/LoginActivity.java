/*
 * Handles both login modes on one screen, switching between the SMS and password layouts. Requests
 * go through the view model, and results arrive as LiveBus posts observed in releaseMemory. Those
 * posts dismiss the loading dialog, start the resend countdown and open SMS verification, or store
 * the account and close. initView resumes the countdown from the stored time of the last code
 * request.
 */
package com.edu.quyuansu.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.utils.Md5Util;
import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.viewmodel.AuthViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.common.CommonWebActivity;
import com.edu.quyuansu.dialogs.LoadingDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.CountDownHelper;

import java.util.HashMap;

/**
 * 登录：手机号 + 短信验证码（默认），或账号 + 密码
 */
public class LoginActivity extends BaseLifecycleActivity<AuthViewModel> {
    /**
     * SmsVerifyActivity answers this after a successful SMS login.
     */
    private static final int REQUEST_SMS_VERIFY = 1000;
    /**
     * ResetPwdActivity answers this with the phone when the phone has no account yet.
     */
    private static final int REQUEST_FORGOT = 1003;
    private static final long SMS_INTERVAL = 60 * 1000L;

    EditText inputPhoneNum;
    TextView smsLoginGetCode;
    TextView smsLogin;
    TextView smsLoginTips;
    TextView tipsError;
    TextView smsPwLogin;
    ConstraintLayout smsLayout;
    TextView textPwdLogin;
    TextView textPwdTip;
    EditText editAccount;
    EditText editPassword;
    TextView textErrorTip;
    TextView btLogin;
    TextView textSmsLogin;
    TextView textPassword;
    ConstraintLayout pwdLayout;
    ImageView imageBack;

    private LoadingDialog loadingDialog;
    private CountDownHelper smsTimer;
    /**
     * "getSmsSuccess" is also posted for ResetPwdActivity's code: only this screen's own request opens SmsVerifyActivity.
     */
    private boolean smsRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected AuthViewModel createViewModel() {
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    @Override
    protected void initView() {
        showSmsLogin(true);
        // Time still to wait is the stored request time plus 60000 minus now. A request made 40 s
        // ago leaves 20000 ms, so the countdown resumes at 20 s; an older one gives zero or less
        // and the button stays enabled.
        long left = SharePreferenceHelper.getValue(this, "loginGetCodeTime", Long.class) + SMS_INTERVAL - System.currentTimeMillis();
        if (left > 0) {
            startSmsCountdown(left);
        }
    }

    @Override
    protected void releaseMemory() {
        // Posts of this key that this screen did not ask for are ignored; for its own, the flag is
        // reset first so a repeated post cannot open a second verify screen.
        LiveBus.getInstance().getLiveData("getSmsSuccess").observe(this, a -> {
            if (!smsRequested) {
                return;
            }
            smsRequested = false;
            startSmsCountdown(SMS_INTERVAL);
            // The phone is read from the field at success time and handed to the verify screen,
            // whose answer comes back through onActivityResult.
            startActivityForResult(new Intent(this, SmsVerifyActivity.class).putExtra("phone", inputPhoneNum.getText().toString()), REQUEST_SMS_VERIFY);
        });
        LiveBus.getInstance().getLiveData("getSmsComplete").observe(this, a -> {
            // Clearing the flag here means a later success post, without a new request, opens
            // nothing.
            smsRequested = false;
            dismissLoading();
        });
        LiveBus.getInstance().getLiveData("pwdLoginComplete").observe(this, a -> dismissLoading());
        // The posted value is the logged-in account; it is marked as logged in and stored as the
        // app's single account before the screen closes.
        LiveBus.getInstance().getLiveData("pwdLingSuccess").observe(this, a -> {
            AccountInfo accountInfo = (AccountInfo) a;
            accountInfo.setLogin(true);
            BaseApplication.setAccountInfo(accountInfo);
            finish();
        });
    }

    /**
     * Dispatches by view id; unknown ids are ignored.
     */
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.sms_login_get_code) {
            requestSmsCode();
        } else if (id == R.id.bt_login) {
            passwordLogin();
        } else if (id == R.id.sms_pw_login) {
            showSmsLogin(false);
        } else if (id == R.id.text_sms_login) {
            showSmsLogin(true);
        } else if (id == R.id.text_password) {
            // Opened as forgot-password; a REQUEST_FORGOT result carrying a phone brings the user
            // back to SMS login with that phone filled in.
            startActivityForResult(new Intent(this, ResetPwdActivity.class).putExtra("isForgot", true), REQUEST_FORGOT);
        } else if (id == R.id.layout_back) {
            finish();
        } else if (id == R.id.text_service_protocol) {
            openAgreement("学得慧用户协议");
        } else if (id == R.id.text_privacy_policy) {
            openAgreement("学得慧隐私政策");
        } else if (id == R.id.text_child_protect) {
            openAgreement("学得慧儿童保护政策");
        }
    }

    private void showSmsLogin(boolean sms) {
        // Exactly one layout is visible, and both error lines are cleared so a message from the
        // other mode does not linger.
        smsLayout.setVisibility(sms ? View.VISIBLE : View.GONE);
        pwdLayout.setVisibility(sms ? View.GONE : View.VISIBLE);
        tipsError.setText("");
        textErrorTip.setText("");
    }

    private void requestSmsCode() {
        String phone = inputPhoneNum.getText().toString();
        // Empty input and a badly formed number get separate messages; only a number that passes
        // Util.isMobileNO is sent.
        if (TextUtils.isEmpty(phone)) {
            tipsError.setText(R.string.sms_auth_input_empty);
            return;
        }
        if (!Util.isMobileNO(phone)) {
            tipsError.setText(R.string.sms_auth_wrong);
            return;
        }
        tipsError.setText("");
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("phone", phone);
        showLoading();
        // Set before the request so the success observer recognises the answer as this screen's.
        smsRequested = true;
        viewModel.sendLoginSmsCode(params);
    }

    private void passwordLogin() {
        String account = editAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            textErrorTip.setText(R.string.sms_auth_input_empty);
            return;
        }
        if (TextUtils.isEmpty(editPassword.getText().toString())) {
            textErrorTip.setText(R.string.pwd_tip_input_empty);
            return;
        }
        textErrorTip.setText("");
        showLoading();
        // The password is sent only as its MD5 hash; the plain text is never put in the request.
        viewModel.passwordLogin(account, Md5Util.md5(editPassword.getText().toString()), loadingDialog);
    }

    private void openAgreement(String type) {
        startActivity(new Intent(this, CommonWebActivity.class).putExtra("type", type));
    }

    private void showLoading() {
        // One dialog is made lazily and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new code can be asked for once a minute; the button counts down until then.
     */
    private void startSmsCountdown(long time) {
        // Cancelling the old timer keeps two timers from writing to the same button.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        // Stays disabled until onFinish, so no new code can be asked for during the countdown.
        smsLoginGetCode.setEnabled(false);
        smsTimer = new CountDownHelper(time, 1000, new CountDownHelper.TickListener() {
            @Override
            public void onTick(int second) {
                smsLoginGetCode.setText("重新获取(" + second + "s)");
            }

            @Override
            public void onFinish() {
                smsLoginGetCode.setText("获取验证码");
                smsLoginGetCode.setEnabled(true);
            }
        });
        smsTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A REQUEST_SMS_VERIFY result code means the SMS login went through, so this screen closes
        // too.
        if (resultCode == REQUEST_SMS_VERIFY) {
            finish();
        } else if (resultCode == REQUEST_FORGOT && data != null) {
            showSmsLogin(true);
            inputPhoneNum.setText(data.getStringExtra("phone"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no callback touches this screen's views after it is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
