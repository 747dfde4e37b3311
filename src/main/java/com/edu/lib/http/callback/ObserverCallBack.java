/*
 * Callback pair that reports a typed result on success or an ApiException on failure.
 */
package com.edu.lib.http.callback;

import com.edu.lib.http.api.ApiException;

/**
 * 接口回调
 */
public interface ObserverCallBack<T> {
    void onSuccess(T t);
    void onFail(ApiException e);
}
