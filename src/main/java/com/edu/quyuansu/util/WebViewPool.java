/*
 * Keeps a small static stack of ready-made DWebView instances, so a page can get a configured web
 * view without building one on demand. preloadWebView fills the stack during main-loop idle time,
 * up to two views, and obtainWebView pops one or builds a new one when the stack is empty. Each
 * view wraps the application context in a MutableContextWrapper, so it can exist before any
 * activity and is rebound to the requesting context when handed out.
 */
package com.edu.quyuansu.util;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.dsbridge.DWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Stack;

public class WebViewPool {

    private static final Stack<DWebView> pool = new Stack<>();

    private DWebView createWebView() {
        // obtainWebView later casts this MutableContextWrapper and sets its base context, so a
        // pooled view holds only the application context while it waits.
        DWebView webView = new DWebView(new MutableContextWrapper(BaseApplication.application));
        webView.setScrollBarSize(0);
        // The extension object can be null, so the extension's scroll bar settings are applied
        // only when it exists.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
            webView.getX5WebViewExtension().setScrollBarSize(0);
        }
        webView.setScrollbarFadingEnabled(false);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        // Loads an empty HTML document under a fixed base URL, so each view starts with an already
        // loaded page.
        webView.loadDataWithBaseURL("https://web.learning.example/html5/coursedetail.html", "", "text/html", "utf-8", null);
        return webView;
    }

    public static WebViewPool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WebViewPool() {

    }

    private static class InstanceHolder {
        private static final WebViewPool INSTANCE = new WebViewPool();
    }

    /**
     * 预缓存WebView
     */
    public void preloadWebView() {
        //利用Looper的IdleHandler机制，在空闲的时候预缓存一个WebView，池中最多2个
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // The size check runs when the idle handler fires, and this is the only place
                // views are pushed, so the pool never holds more than two.
                if (pool.size() < 2) {
                    pool.push(createWebView());
                }
                // Returning false removes the handler after one run, so each preloadWebView call
                // adds at most one view. Looper.myQueue uses the calling thread's queue, so that
                // thread must have a Looper.
                return false;
            }
        });
    }

    /**
     * 获取WebView
     *
     * @param context 当前请求页面所属的context
     */
    public DWebView obtainWebView(Context context) {
        // When the pool is empty, a view is built immediately on the calling thread.
        if (pool == null || pool.isEmpty()) {
            DWebView webView = createWebView();
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            return webView;
        } else {
            // The stack is last-in first-out, and popped views are not put back into the pool
            // here.
            DWebView webView = pool.pop();
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            return webView;
        }
    }
}
