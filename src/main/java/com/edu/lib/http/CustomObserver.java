/*
 * Adapts an RxJava Observer to an ObserverCallBack: each value goes to onSuccess, and an error is
 * turned into an ApiException by ExceptionManager and passed to onFail. Both end paths release the
 * Disposable saved in onSubscribe. A null callback means values and errors are dropped.
 */
package com.edu.lib.http;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.edu.lib.http.callback.ObserverCallBack;

public class CustomObserver<T> implements Observer<T> {
        private Disposable disposable;
        private ObserverCallBack<T> observerCallBack;
        public CustomObserver(ObserverCallBack<T> observerCallBack) {
            this.observerCallBack = observerCallBack;
        }
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }
        @Override
        public void onNext(T t) {
            if (observerCallBack != null){
                observerCallBack.onSuccess(t);
            }
        }
        @Override
        public void onError(Throwable e) {
            if(observerCallBack != null){
                observerCallBack.onFail(ExceptionManager.getApiException(e));
            }
            // The subscription is released after onFail has run, so the callback sees the error
            // first.
            dispose();
        }
        @Override
        public void onComplete() {
            dispose();
        }
        /**
         * The reference is set to null after disposing, so a second call, for example from a later
         * onComplete, does nothing.
         */
        private void dispose(){
            if(disposable!=null && !disposable.isDisposed()){
                disposable.dispose();
                disposable = null;
            }
        }
    }
