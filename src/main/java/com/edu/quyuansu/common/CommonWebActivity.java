/*
 * Web screen that loads a fixed instruction page into a DWebView. When the page signals it is
 * ready, the screen sends back the page type taken from the launching Intent. It fills in the
 * hooks of BaseWebLifecycleActivity: the layout, the status bar colour, the view bound from the
 * layout, and the URL. It supplies no view model.
 */
package com.edu.quyuansu.common;

import com.edu.quyuansu.R;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseWebLifecycleActivity;
import com.edu.quyuansu.beans.CommonPageTypeInfo;
import com.edu.quyuansu.beans.JsCommunicationInfo;
import com.edu.quyuansu.dsbridge.DWebView;

public class CommonWebActivity extends BaseWebLifecycleActivity {
    // Assigned by CommonWebActivity_ViewBinding
    DWebView webView;

    private String pageType;

    @Override
    public void closeActivity(JsCommunicationInfo resultData) {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Read after the base initView; it is null when the Intent carries no type extra, and
        // pageInit then sends a null page type.
        pageType = getIntent().getStringExtra("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected DWebView createWebView() {
        return webView;
    }

    @Override
    protected AbsViewModel createViewModel() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "https://web.learning-portal.example/html5/instruction.html";
    }

    @Override
    public void pageInit(JsCommunicationInfo resultData) {
        CommonPageTypeInfo commonPageTypeInfo = new CommonPageTypeInfo();
        commonPageTypeInfo.setPageType(pageType);
        // The page receives command code 10011 with its description and the page-type payload. The
        // empty callback ignores whatever value the page returns.
        webView.callHandler("syncDispatchCommandToWeb", new Object[]{buildJsResponse("10011", "普通说明页初始化", commonPageTypeInfo)}, retValue -> {
        });
    }
}
