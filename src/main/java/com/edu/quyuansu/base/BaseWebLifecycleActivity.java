/*
 * Hosts a server page in the subclass's DWebView and wires the page's commands to this screen.
 * initView registers a JsBridge for this activity, installs a client that forwards the
 * page-finished event to onPageFinished, and only then loads getUrl. Sharing is handled here for
 * every screen, by opening ShareChooseDialog with a WeChat API. The other commands do nothing
 * unless a subclass overrides them.
 */
package com.edu.quyuansu.base;

import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.beans.JsDataInfo;
import com.edu.quyuansu.dialogs.ShareChooseDialog;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.util.JsBridge;
import com.edu.quyuansu.util.JsonUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A screen showing a page of the server. The page's commands arrive through JsBridge at the
 * JsCommandListener methods below (empty unless a screen handles them); the screen answers with
 * callHandler("syncDispatchCommandToWeb", new Object[]{buildJsResponse(…)}, …).
 */
public abstract class BaseWebLifecycleActivity<VM extends AbsViewModel> extends BaseLifecycleActivity<VM>
        implements JsBridge.JsCommandListener {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void initView() {
        DWebView webView = createWebView();
        // A null namespace is stored as "", so a bare method name such as "share" has no dot and
        // DWebView.dispatch looks it up under "", which reaches this JsBridge.
        webView.addJavascriptObject(new JsBridge(this), null);
        // Replacing the client is what routes the finish event to the onPageFinished hook; a
        // subclass that sets its own client later loses that hook.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BaseWebLifecycleActivity.this.onPageFinished();
            }
        });
        // Loaded last, so the bridge and the client are already in place when the page starts
        // calling and finishes.
        webView.loadUrl(getUrl());
    }

    protected abstract DWebView createWebView();

    protected abstract String getUrl();

    protected void onPageFinished() {
    }

    /**
     * The message for the page, as JSON: {protocol, description, data}.
     */
    protected Object buildJsResponse(String protocol, String description, Object data) {
        JsCommunicationInfo<Object> info = new JsCommunicationInfo<>();
        info.setProtocol(protocol);
        info.setDescription(description);
        info.setData(data);
        // Returns the JSON string, typed as Object so it can go straight into callHandler's
        // argument array.
        return JsonUtil.toJson(info);
    }

    @Override
    public void share(JsCommunicationInfo jsCommunicationInfo) {
        // The message's data must already be a JsDataInfo, or the cast throws.
        new ShareChooseDialog()
                .setShareData((JsDataInfo) jsCommunicationInfo.getData())
                .setWxApi(WXAPIFactory.createWXAPI(this, WX_APP_ID))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void getCourseInfo(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void closeActivity(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void consultCourse(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void apply(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void live(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void playBack(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void loginAgain(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void pageInit(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void contactTeacher(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void initNode(JsCommunicationInfo jsCommunicationInfo) {
    }

    @Override
    public void consultInit(JsCommunicationInfo jsCommunicationInfo) {
    }
}
