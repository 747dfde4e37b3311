package com.edu.quyuansu;

import static org.robolectric.Shadows.shadowOf;

import com.edu.quyuansu.dsbridge.DWebView;

import java.lang.reflect.Method;

/**
 * Plays the server's page of a DWebView, which does not run under Robolectric: sends the page's
 * commands the way its script does (window._dsbridge.call) and reads what the app sent it.
 */
public final class Page {
    private Page() {
    }

    /** The page calls JsBridge.syncDispatchCommandToNative with its command JSON. */
    public static String send(DWebView webView, String commandJson) {
        try {
            // Fetches the object registered under "_dsbridge" from the shadow WebView, because no
            // script engine runs the page.
            Object bridge = shadowOf((android.webkit.WebView) webView.getView()).getJavascriptInterface("_dsbridge");
            Method call = bridge.getClass().getMethod("call", String.class, String.class);
            // The bridge's class need not be public. Without this, invoke can throw
            // IllegalAccessException.
            call.setAccessible(true);
            // The command is wrapped as {"data": ...}, the shape the page's script sends, and the
            // bridge's return string is passed through.
            return (String) call.invoke(bridge, "syncDispatchCommandToNative", "{\"data\":" + commandJson + "}");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last script the app ran in the page: a call of window._handleMessageFromNative. */
    public static String lastMessage(DWebView webView) {
        // Only the latest script is kept, so read it before the app sends another message.
        return shadowOf((android.webkit.WebView) webView.getView()).getLastEvaluatedJavascript();
    }

    public static String lastUrl(DWebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }
}
