/*
 * Sets or resets a password in one of two modes, chosen from the launching intent. First-login
 * mode applies when isForgot is false and the account's isFirst is 1; it asks only for the new
 * password twice. SMS mode also needs a phone number and a code. Input is checked locally, the
 * password is MD5-hashed, and the request goes to AuthViewModel together with a LoadingDialog.
 * Outcomes arrive as LiveBus events observed in releaseMemory(). These hide the dialog, finish the
 * activity, log in again after a reset, start the 60-second code countdown, or offer registration
 * for an unknown number.
 */
package com.edu.quyuansu.auth;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.Md5Util;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.viewmodel.AuthViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dialogs.LoadingDialog;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.CountDownHelper;

import java.util.HashMap;

public class ResetPwdActivity extends BaseLifecycleActivity<AuthViewModel> {
    TextView skip;
    TextView confirm;
    LinearLayout smsLayout;
    TextView tipsError;
    TextView resetPwd;
    TextView resetPwdTips;
    EditText inputPhoneNum;
    TextView resetGetSmsCode;
    EditText inputPwd;
    EditText inputPwd2;
    EditText inputSms;
    View view1;
    View view2;
    TextView textFirstTip;

    /**
     * Taken from the "isForgot" intent extra; when true it forces SMS mode whatever accountInfo
     * holds.
     */
    private boolean isForgot;
    /**
     * The optional "account" extra; when it is null, initView shows the SMS layout.
     */
    private AccountInfo accountInfo;
    /**
     * Holds the latest countdown so onDestroy can cancel it.
     */
    private CountDownHelper smsTimer;
    /**
     * Created lazily and shared by password submission and code requests; the getSmsComplete
     * handler nulls it, so the next show builds a new one.
     */
    private LoadingDialog loadingDialog;

    protected void back() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    protected void skip() {
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, writing that failure's message to
     * tipsError: both passwords filled, both equal, at least 6 characters, then in SMS mode phone
     * filled, phone valid and code filled. For example, "12345" typed twice passes the first two
     * checks and fails on length.
     */
    protected void submitPassword() {
        //必填项校验
        if (TextUtils.isEmpty(inputPwd.getText().toString()) || TextUtils.isEmpty(inputPwd2.getText().toString())) {
            tipsError.setText(R.string.pwd_tip_input_empty);
            return;
        }
        //两次密码校验
        if (!inputPwd.getText().toString().equals(inputPwd2.getText().toString())) {
            tipsError.setText(R.string.pwd_tip_two_not_same);
            return;
        }
        if (inputPwd.getText().toString().length() < 6) {
            tipsError.setText(R.string.password_auth_not_long_enough);
            return;
        }
        // Same test as in bindTextWatchers: phone and code are checked only when resetting a
        // forgotten password or when the account is not on its first login.
        if (isForgot || (accountInfo != null && 1 != accountInfo.getUserInfo().getIsFirst())) {
            String mobile = inputPhoneNum.getText().toString();
            //手机号必填校验
            if (TextUtils.isEmpty(mobile)) {
                tipsError.setText(R.string.sms_auth_input_empty);
                return;
            }
            //手机号格式校验
            if (!Util.isMobileNO(mobile)) {
                tipsError.setText(R.string.sms_auth_wrong);
                return;
            }
            //验证码校验
            if (TextUtils.isEmpty(inputSms.getText().toString())) {
                tipsError.setText(R.string.toast_get_sms_code_tips);
                return;
            }
        }
        // Clears any earlier message before sending, since each failing branch above returns with
        // its message still showing.
        tipsError.setText("");
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // A forgotten-password reset sends phone, code and hash; otherwise the hash is applied to
        // the existing accountInfo. In both cases only the MD5 of the password is passed.
        if (isForgot) {
            viewModel.resetPassword(inputPhoneNum.getText().toString(), inputSms.getText().toString(), Md5Util.md5(inputPwd.getText().toString()), loadingDialog);
        } else {
            viewModel.setPassword(accountInfo, Md5Util.md5(inputPwd.getText().toString()), loadingDialog);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, if one was started, when the activity is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    @Override
    protected AuthViewModel createViewModel() {
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }


    /**
     * Handles only the confirm and get-code views; skip and back are wired straight to skip() and
     * back().
     */
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm) {
            submitPassword();
        } else if (id == R.id.reset_get_sms_code) {
            // Nothing is sent unless the phone passes validatePhone, which reports problems by
            // toast rather than in tipsError.
            if (validatePhone()) {
                HashMap<String, Object> map = new HashMap<>(2);
                map.put("phone", inputPhoneNum.getText().toString());
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show();
                viewModel.sendSmsCode(map, loadingDialog);
            }
        }
    }

    @Override
    protected void releaseMemory() {
        // Each LiveBus key is observed with this activity as owner. The "Complete" events only
        // close the loading dialog, while the "Success" events act on the result.
        LiveBus.getInstance().getLiveData("setPwdComplete").observe(this, a -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
        LiveBus.getInstance().getLiveData("setPwdSuccess").observe(this, a -> {
            finish();
        });
        LiveBus.getInstance().getLiveData("forgetPasswordComplete").observe(this, a -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
        LiveBus.getInstance().getLiveData("forgetPasswordSuccess").observe(this, a -> {
            // After a successful reset, it logs in straight away with the typed phone and the same
            // MD5 hash, passing no loading dialog, and then closes.
            viewModel.passwordLogin(inputPhoneNum.getText().toString(), Md5Util.md5(inputPwd.getText().toString()), null);
            finish();
        });
        LiveBus.getInstance().getLiveData("getSmsComplete").observe(this, a -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // Unlike the other completion handlers, this one also drops the dialog reference,
                // so the next request builds a fresh LoadingDialog.
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
        LiveBus.getInstance().getLiveData("getSmsSuccess").observe(this, a -> {
            // 60 * 1000L gives 60000 ms, which the countdown's 1000 ms interval turns into
            // per-second ticks.
            startSmsCountdown(60 * 1000L);
        });
        // Confirming the prompt returns result code 1003 with the typed phone in the "phone"
        // extra, then finishes.
        LiveBus.getInstance().getLiveData("noAccount").observe(this, a -> {
            new SingleContentTipDialog().setContent("该手机号未注册，是否现在为您注册?")
                    .setCancelText("稍后再说")
                    .setConfirmText("确定")
                    .setConfirmListener(() -> {
                        Intent intent = new Intent();
                        intent.putExtra("phone", inputPhoneNum.getText().toString());
                        setResult(1003, intent);
                        finish();
                    }).show(getSupportFragmentManager(), null);
        });
    }

    @Override
    protected void initView() {
        // accountInfo may be absent. First-login mode needs isForgot false, a non-null account and
        // user info, and isFirst equal to 1.
        accountInfo = (AccountInfo) getIntent().getSerializableExtra("account");
        isForgot = getIntent().getBooleanExtra("isForgot", false);
        if (!isForgot && accountInfo != null && accountInfo.getUserInfo() != null && 1 == accountInfo.getUserInfo().getIsFirst()) {
            skip.setVisibility(View.VISIBLE);
            skip.setText(getResources().getString(R.string.reset_pwd_later_tips));
            // First-login mode hides the SMS row, the phone field, view1 and view2, and shows the
            // first-time hint, so only the two password fields remain.
            smsLayout.setVisibility(View.GONE);
            inputPhoneNum.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            textFirstTip.setVisibility(View.VISIBLE);
        } else {
            // The phone field is prefilled from the application's stored account, not from the
            // intent's accountInfo.
            inputPhoneNum.setText(BaseApplication.getAccountInfo().getUserInfo().getPhone());
        }

        // Watchers are added after the prefill above, so setting that text does not trigger
        // updateConfirmButton.
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        // Phone and code watchers are added only in SMS mode; the two password watchers are added
        // in both modes.
        if (isForgot || (accountInfo != null && 1 != accountInfo.getUserInfo().getIsFirst())) {
            inputPhoneNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateConfirmButton();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            inputSms.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateConfirmButton();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables confirm with the normal background once every required field is non-empty: both
     * passwords in first-login mode, plus phone and code otherwise. It checks only for emptiness;
     * submitPassword does the real validation.
     */
    private void updateConfirmButton() {
        if (accountInfo != null && 1 == accountInfo.getUserInfo().getIsFirst()) {
            if (!TextUtils.isEmpty(inputPwd.getText().toString()) && !TextUtils.isEmpty(inputPwd2.getText().toString())) {
                confirm.setBackgroundResource(R.drawable.bg_btn_login_normal);
                confirm.setEnabled(true);
            } else {
                confirm.setBackgroundResource(R.drawable.bg_btn_login_disable);
                confirm.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(inputPhoneNum.getText().toString()) && !TextUtils.isEmpty(inputSms.getText().toString())
                    && !TextUtils.isEmpty(inputPwd.getText().toString()) && !TextUtils.isEmpty(inputPwd2.getText().toString())) {
                confirm.setBackgroundResource(R.drawable.bg_btn_login_normal);
                confirm.setEnabled(true);
            } else {
                confirm.setBackgroundResource(R.drawable.bg_btn_login_disable);
                confirm.setEnabled(false);
            }
        }

    }

    protected void startSmsCountdown(long time) {
        // Ticks every 1000 ms, keeping the button unclickable and showing the seconds left;
        // onFinish restores the label and makes it clickable again.
        smsTimer = new CountDownHelper(time, 1000, new CountDownHelper.TickListener() {
            @Override
            public void onTick(int second) {
                resetGetSmsCode.setClickable(false);
                resetGetSmsCode.setText("重新获取(" + second + "s)");
            }

            @Override
            public void onFinish() {
                resetGetSmsCode.setText("获取验证码");
                resetGetSmsCode.setClickable(true);
            }
        });
        smsTimer.start();
    }

    /**
     * Returns false after a toast for an empty or malformed number; Util.isMobileNO decides what
     * counts as a valid format.
     */
    private boolean validatePhone() {
        String mobile = inputPhoneNum.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.INSTANCE.showToast(this, Util.getString(this, R.string.sms_auth_input_empty));
            return false;
        }
        //手机号格式校验
        if (!Util.isMobileNO(mobile)) {
            ToastUtil.INSTANCE.showToast(this, Util.getString(this, R.string.sms_auth_wrong));
            return false;
        }
        return true;
    }
}
