/*
 * Android Handler base that refers to its target only through a weak reference.
 */
package com.edu.lib.base;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class BaseHandler<T> extends Handler {

    WeakReference<T> reference;

    public BaseHandler(T t) {
        this.reference = new WeakReference<>(t);
    }
}
