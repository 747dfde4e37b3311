/*
 * Shows a banner's web page in full: initView reads the BannerInfo passed under the "banner"
 * extra, puts its description in the title bar and loads its href into the bound DWebView. Links
 * tapped inside the page load in the same view, and a tap on the back image in the bar finishes
 * the activity.
 */
package com.edu.quyuansu.homecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BannerDetailActivity extends BaseLifecycleActivity {
    TextView textBarTitle;
    DWebView webView;
    private BannerInfo bannerInfo;

    protected void click(View v) {
        int id = v.getId();
        if (id == R.id.imageBarBack) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Without a "banner" extra nothing is set up, so the screen keeps its empty title and
        // blank web view.
        bannerInfo = (BannerInfo) getIntent().getSerializableExtra("banner");
        if (bannerInfo != null) {
            textBarTitle.setText(Util.getNotNullStr(bannerInfo.getDescription()));
            // The com.tencent.smtt WebViewClient below keeps every navigation inside this view.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);//  使用当前WebView处理跳转
                    return true;//true表示此事件在此处被处理，不需要再广播
                }
            });
            webView.loadUrl(bannerInfo.getHref());
        }
    }

    @Nullable
    @Override
    protected AbsViewModel createViewModel() {
        // This screen keeps no view model, so none is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }
}
