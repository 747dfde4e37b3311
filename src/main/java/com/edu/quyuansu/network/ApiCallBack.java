/*
 * Supplies the app's default reactions to API callback cases: a logout case clears the token and
 * opens login, a new-exclusive case is broadcast on LiveBus, and an already-paid order shows a
 * toast.
 */
package com.edu.quyuansu.network;

import android.content.Intent;

import com.edu.lib.http.AbsCallBack;
import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.event.LiveBus;

public class ApiCallBack<T> extends AbsCallBack<T> {

    @Override
    protected void logout() {
        LiveBus.getInstance().postValue("logout", null);
        final AccountInfo accountInfo = BaseApplication.getAccountInfo();
        // The token is set to an empty string rather than null and saved back before LoginActivity
        // starts, so later readers of the account info see it as cleared.
        accountInfo.setToken("");
        BaseApplication.setAccountInfo(accountInfo);
        BaseApplication.getCurrentActivity().startActivity(new Intent(BaseApplication.getCurrentActivity(), LoginActivity.class));
    }

    @Override
    protected void newExclusive() {
        LiveBus.getInstance().postValue("newExclusive", "");
    }

    @Override
    protected void success(T success) {
        // Fails loudly if a subclass does not override success.
        throw new AbstractMethodError();
    }

    @Override
    protected void onFail(String errorMsgRes) {

    }

    @Override
    public void orderAlreadyPay(String msg) {
        ToastUtil.INSTANCE.showToast(BaseApplication.application, msg);
    }
}
