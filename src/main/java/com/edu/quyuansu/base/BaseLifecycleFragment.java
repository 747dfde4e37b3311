/*
 * Gives tab fragments a common view setup and a set of visibility hooks. Two signals track whether
 * the fragment is showing: onResume/onPause cover the host resuming or pausing, and
 * onHiddenChanged covers show/hide while resumed. shown() funnels both signals into lazyLoad and
 * the one-time onLazyLoad. Subclasses call checkLogin and checkNetwork as guards before work that
 * needs a token or a connection.
 */
package com.edu.quyuansu.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.edu.lib.network.NetworkState;
import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.auth.model.AccountInfo;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: view binding, view model, initView() then initListener(). lazyLoad()
 * runs each time the fragment shows (resumed and not hidden), onLazyLoad() the first time, and
 * onInvisible() when it stops showing.
 */
public abstract class BaseLifecycleFragment<VM extends AbsViewModel> extends Fragment {

    protected VM viewModel;
    private View rootView;
    /**
     * Set on the first shown() and never reset, not even in onCreateView, so onLazyLoad runs once
     * per fragment instance even if the view is rebuilt.
     */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        viewModel = createViewModel();
        initView();
        initListener();
        return rootView;
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract VM createViewModel();

    public void initListener() {
    }

    public void lazyLoad() {
    }

    public void onLazyLoad() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its host, so its first show is left to
        // onHiddenChanged.
        if (!isHidden()) {
            shown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment reports onInvisible here; a hidden one already reported it when
        // it was hidden.
        if (!isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show while paused is ignored, because onResume reports the current state once the
        // host resumes.
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onInvisible();
        } else {
            shown();
        }
    }

    private void shown() {
        // lazyLoad runs on every show; on the first show it runs before onLazyLoad.
        lazyLoad();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected View getRootView() {
        return rootView;
    }

    protected boolean checkLogin(boolean gotoLogin) {
        AccountInfo accountInfo = BaseApplication.getAccountInfo();
        boolean hasToken = accountInfo != null && !TextUtils.isEmpty(accountInfo.getToken());
        // A null account or an empty token both count as logged out; the login screen opens only
        // when the caller asks for it, and the result is false either way.
        if (!hasToken && gotoLogin) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
        return hasToken;
    }

    protected boolean checkNetwork() {
        // Only NETWORK_NONE blocks the work; any other state, including null, passes.
        if (NetworkState.NETWORK_NONE.equals(BaseApplication.networkState)) {
            ToastUtil.INSTANCE.showToast(getContext(), "无法连接至网络");
            return false;
        }
        return true;
    }
}
