package com.edu.quyuansu.dsbridge;

/**
 * What a page's handler answers to DWebView.callHandler.
 */
public interface OnReturnValue<T> {
    /**
     * retValue is the page's "data" as parsed JSON, passed unchecked. A T that does not match
     * fails where the value is used.
     */
    void onValue(T retValue);
}
