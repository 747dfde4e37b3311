/*
 * Issues the auth network calls (password change, SMS code requests, SMS and password login,
 * password reset, token refresh) and turns each reply into named events through post(). These are
 * the names that screens such as SmsVerifyActivity observe on LiveBus. Each call runs through
 * RxSchedulers.ioMainTransformer() and subscribes an ApiCallBack whose overrides choose which
 * events fire on success, completion and failure. Subscriptions go to addDisposable. For every
 * call except refreshToken, they are also kept in disposableMap under their completion event name
 * until onComplete removes them.
 */
package com.edu.quyuansu.auth.repository;

import io.reactivex.disposables.Disposable;

import com.edu.lib.http.BaseResponse;
import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.auth.model.RefreshTokenInfo;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.util.RxSchedulers;

import java.util.HashMap;

public class AuthRepository extends ApiRepository {
    /**
     * Keyed by completion event name, so a second call with the same key replaces the first entry
     * before it completes. requestSmsCode and requestSmsCodeForLogin both use "getSmsComplete".
     */
    public HashMap<String, Disposable> disposableMap = new HashMap<>(20);

    public AuthRepository() {
        super();
    }

    /**
     * The token is passed apart from the body. Success posts the response data as "setPwdSuccess",
     * failure toasts and posts the message as "setPwdFail", and completion posts "setPwdComplete".
     */
    public void setPassword(String token, HashMap<String, Object> params) {
        apiService.changePassword(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>(){

                    @Override
                    protected void success(BaseResponse<String> data) {
                        post("setPwdSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        // The entry is removed before the event is posted, so observers of the
                        // completion event run after the call is already untracked.
                        disposableMap.remove("setPwdComplete");
                        post("setPwdComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, error);
                        post("setPwdFail", error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableMap.put("setPwdComplete", d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * On success this toasts, saves the current time in milliseconds under "loginGetCodeTime" in
     * shared preferences and posts the whole response, not just its data, as "getSmsSuccess".
     * Failure only toasts and posts no event.
     */
    public void requestSmsCode(HashMap<String, Object> params) {
        apiService.sendSms(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>(){
                    @Override
                    protected void success(BaseResponse<String> data) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, Util.getString(BaseApplication.application, R.string.sms_send_success));
                        SharePreferenceHelper.saveValue(BaseApplication.application, "loginGetCodeTime", System.currentTimeMillis());
                        post("getSmsSuccess", data);
                    }

                    @Override
                    public void onComplete() {
                        // The base onComplete runs first, then the call is untracked and
                        // "getSmsComplete" is posted; that is the event SmsVerifyActivity uses to
                        // close its loading dialog.
                        super.onComplete();
                        disposableMap.remove("getSmsComplete");
                        post("getSmsComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        disposableMap.put("getSmsComplete", d);
                        super.onSubscribe(d);
                    }
                });
    }

    /**
     * Success posts the AccountInfo as "smsLoginSuccess". Failure runs the base onFail first and
     * then posts the message as "smsLoginFail", which SmsVerifyActivity shows in loginFailTip.
     */
    public void smsLogin(HashMap<String, Object> params) {
        apiService.smsLogin(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<AccountInfo>>(){

                    @Override
                    protected void success(BaseResponse<AccountInfo> data) {
                        post("smsLoginSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        disposableMap.remove("smsLoginComplete");
                        post("smsLoginComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        post("smsLoginFail", error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableMap.put("smsLoginComplete", d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Success posts the AccountInfo under the key "pwdLingSuccess", so observers must subscribe to
     * that exact name. Failure only toasts.
     */
    public void passwordLogin(HashMap<String, Object> params) {
        apiService.login(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<AccountInfo>>() {

                    @Override
                    protected void success(BaseResponse<AccountInfo> data) {
                        post("pwdLingSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        disposableMap.remove("pwdLoginComplete");
                        post("pwdLoginComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableMap.put("pwdLoginComplete", d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Calls the sendForgetSms endpoint but posts the same "getSmsSuccess" and "getSmsComplete"
     * events as requestSmsCode, so an observer cannot tell the two apart. The callback's
     * noAccount() case becomes a "noAccount" event.
     */
    public void requestSmsCodeForLogin(HashMap<String, Object> params) {
        apiService.sendForgetSms(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {

                    @Override
                    protected void success(BaseResponse<String> data) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, Util.getString(BaseApplication.application, R.string.sms_send_success));
                        SharePreferenceHelper.saveValue(BaseApplication.application, "loginGetCodeTime", System.currentTimeMillis());
                        post("getSmsSuccess", data);
                    }

                    @Override
                    public void noAccount() {
                        post("noAccount", null);
                    }

                    @Override
                    public void onComplete() {
                        disposableMap.remove("getSmsComplete");
                        post("getSmsComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableMap.put("getSmsComplete", d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Success posts the response data as "forgetPasswordSuccess" and completion posts
     * "forgetPasswordComplete"; failure only toasts.
     */
    public void forgetPassword(HashMap<String, Object> params) {
        apiService.forgetPassword(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>(){

                    @Override
                    protected void success(BaseResponse<String> data) {
                        post("forgetPasswordSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        disposableMap.remove("forgetPasswordComplete");
                        post("forgetPasswordComplete", null);
                    }

                    @Override
                    protected void onFail(String error) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableMap.put("forgetPasswordComplete", d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Success posts the RefreshTokenInfo as "refreshTokenSuccess".
     */
    public void refreshToken(String token) {
        apiService.refreshToken(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<RefreshTokenInfo>>(){
                    @Override
                    protected void success(BaseResponse<RefreshTokenInfo> data) {
                        post("refreshTokenSuccess", data.getData());
                    }

                    // An empty override, so whatever the base ApiCallBack does in logout() is
                    // skipped for this call.
                    @Override
                    protected void logout() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Not tracked in disposableMap, and no completion or failure event is
                        // posted; only success is reported.
                        addDisposable(d);
                    }
                });
    }

}
