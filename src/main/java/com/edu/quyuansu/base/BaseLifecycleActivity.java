package com.edu.quyuansu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.edu.lib.network.NetworkState;
import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.auth.model.AccountInfo;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate: layout, view binding, status bar colour, view model, then
 * initView(), the LiveBus observers (releaseMemory() and initObserve()) and initData().
 */
public abstract class BaseLifecycleActivity<VM extends AbsViewModel> extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // After setContentView so the bound fields find their views.
        ButterKnife.bind(this);
        // getStatusBarColor gives a resource id, which is resolved here.
        getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        // Made before initView so initView and the observers can use it; it may be null, as
        // MainActivity returns.
        viewModel = createViewModel();
        initView();
        // Before initData, so the observers are in place before any request reports back.
        releaseMemory();
        initObserve();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract VM createViewModel();

    /**
     * Where the screens register their LiveBus observers; runs once, after initView().
     */
    protected void releaseMemory() {
    }

    protected void initObserve() {
    }

    protected void initData() {
    }

    /**
     * A colour resource id.
     */
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    protected void hideSystemBars() {
        // With sticky immersive the bars come back on a swipe and hide again by themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Whether an account with a token is stored; without one, opens the login screen when asked to.
     */
    protected boolean checkToken(boolean gotoLogin) {
        AccountInfo accountInfo = BaseApplication.getAccountInfo();
        // An account with an empty token counts as logged out.
        boolean hasToken = accountInfo != null && !TextUtils.isEmpty(accountInfo.getToken());
        if (!hasToken && gotoLogin) {
            // Opening login does not stop the caller, which still gets false.
            startActivity(new Intent(this, LoginActivity.class));
        }
        return hasToken;
    }

    protected boolean checkNetwork() {
        // A null state, before any change is reported, counts as online.
        if (NetworkState.NETWORK_NONE.equals(BaseApplication.networkState)) {
            ToastUtil.INSTANCE.showToast(this, "无法连接至网络");
            return false;
        }
        return true;
    }
}
