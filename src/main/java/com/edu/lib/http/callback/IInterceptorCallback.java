/*
 * Supplies a list of OkHttp interceptors through a single getter.
 */
package com.edu.lib.http.callback;

import java.util.List;

import okhttp3.Interceptor;

/**
 * http 请求拦截器
 */
public interface IInterceptorCallback {
    List<Interceptor> getInterceptorList();
}
