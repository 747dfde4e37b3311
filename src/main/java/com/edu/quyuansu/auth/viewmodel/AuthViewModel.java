package com.edu.quyuansu.auth.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.repository.AuthRepository;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.dialogs.LoadingDialog;

import java.util.HashMap;

/**
 * Login, SMS codes and passwords. The loading dialog is the caller's; the screens dismiss it on the
 * repository's *Complete keys.
 */
public class AuthViewModel extends AbsViewModel<AuthRepository> {

    public AuthViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AuthRepository createApi() {
        return new AuthRepository();
    }

    /**
     * The code for logging in by SMS; any phone may ask, a new one becomes an account at login.
     */
    public void sendLoginSmsCode(HashMap<String, Object> params) {
        api.requestSmsCode(params);
    }

    /**
     * The code sent to a registered phone (forgotten password, resending); an unregistered phone
     * posts "noAccount".
     */
    public void sendSmsCode(HashMap<String, Object> params, LoadingDialog loadingDialog) {
        api.requestSmsCodeForLogin(params);
    }

    public void loginBySmsCode(String phone, String code, LoadingDialog loadingDialog) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        params.put("code", code);
        api.smsLogin(params);
    }

    public void passwordLogin(String account, String md5Password, LoadingDialog loadingDialog) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("account", account);
        // Expects the already hashed password, as LoginActivity passes it.
        params.put("password", md5Password);
        api.passwordLogin(params);
    }

    public void resetPassword(String phone, String smsCode, String md5Password, LoadingDialog loadingDialog) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("phone", phone);
        params.put("code", smsCode);
        // A reset needs the phone, the SMS code and the new password's hash together.
        params.put("password", md5Password);
        api.forgetPassword(params);
    }

    public void setPassword(AccountInfo accountInfo, String md5Password, LoadingDialog loadingDialog) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("password", md5Password);
        // Sent as "Bearer " plus the token; accountInfo must not be null, and a null token becomes
        // the text "null".
        api.setPassword("Bearer " + accountInfo.getToken(), params);
    }
}
