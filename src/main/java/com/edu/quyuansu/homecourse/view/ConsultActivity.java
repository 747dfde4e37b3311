/*
 * Hosts the course-consultation web page and talks to it through the DWebView's
 * "syncDispatchCommandToWeb" handler. Each message is built by buildJsResponse with a numeric
 * command code. "10014" hands the page the token passed in by the caller, "10010" sends a fresh
 * token after the user logs in again, and "10015" reports the hardware Back key. The page's own
 * requests arrive in the overridden handlers consultInit, loginAgain and closeActivity.
 */
package com.edu.quyuansu.homecourse.view;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseWebLifecycleActivity;
import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.beans.TokenInfo;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.event.LiveBus;

public class ConsultActivity extends BaseWebLifecycleActivity {
    DWebView webView;
    private String token;

    @Override
    protected void initView() {
        super.initView();
        // When CourseDetailActivity.consultCourse starts this screen, the token already carries
        // the "Bearer " prefix. It is null if the extra is absent and is then sent as null.
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected String getUrl() {
        return "https://web.coursesite.example/html5/consult.html";
    }

    @Nullable
    @Override
    protected AbsViewModel createViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    protected DWebView createWebView() {
        return webView;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    public void consultInit(JsCommunicationInfo dataInfo) {
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setToken(token);
        // The page's reply is not used; the empty callback only satisfies callHandler.
        webView.callHandler("syncDispatchCommandToWeb",
                new Object[]{buildJsResponse("10014", "选课咨询初始化", tokenInfo)}, s -> {

        });
    }

    @Override
    public void loginAgain(JsCommunicationInfo data) {
        // A later call replaces the observers of an earlier one, so each login refreshes the page once.
        LiveBus.getInstance().getLiveData("smsLoginSuccess").removeObservers(this);
        LiveBus.getInstance().getLiveData("pwdLingSuccess").removeObservers(this);
        // The page gets the new token only when checkToken(false) passes. The token is read from
        // the stored account and not from the intent, whose token predates the login.
        LiveBus.getInstance().getLiveData("smsLoginSuccess").observe(this, o -> {
            if (checkToken(false)) {
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setToken("Bearer " + BaseApplication.getAccountInfo().getToken());
                webView.callHandler("syncDispatchCommandToWeb",
                        new Object[]{buildJsResponse("10010", "刷新token，重新加载", tokenInfo)}, s -> {

                });
            }
        });
        LiveBus.getInstance().getLiveData("pwdLingSuccess").observe(this, o -> {
            if (checkToken(false)) {
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setToken("Bearer " + BaseApplication.getAccountInfo().getToken());
                webView.callHandler("syncDispatchCommandToWeb",
                        new Object[]{buildJsResponse("10010", "刷新token，重新加载", tokenInfo)}, s -> {

                });
            }
        });
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void closeActivity(JsCommunicationInfo dataInfo) {
        finish();
    }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back is consumed and forwarded to the page as "10015", so the key never finishes the
       // activity by itself; the page decides, and it can close the screen through closeActivity.
       if(keyCode==KeyEvent.KEYCODE_BACK){
           webView.callHandler("syncDispatchCommandToWeb", new Object[]{buildJsResponse("10015", "app物理键","")}, s -> {
           });
           return true;
       }
       return super.onKeyDown(keyCode, event);
   }
}
