/*
 * An abstract RxJava Observer that sorts each emitted value and each error into hooks that a
 * subclass overrides. onNext acts only on values that are BaseResponse: status "0" goes to
 * success, the status strings named below go to their own hooks, and any other status goes to
 * onFail with the server message. onError first calls onComplete, then sends an HTTP 403 to logout
 * and every other error to onFail with the ErrorTool text.
 */
package com.edu.lib.http;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.net.ConnectException;

import retrofit2.HttpException;

/**
 * <B>Description:</B><br>
 * 自定义BaseObserver, 对返回的结果进行预处理. 状态码为0的时候,回调success方法, <br>
 * 其余状态码分别交给对应的方法处理
 */
public abstract class AbsCallBack<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 抽象方法,状态码为0时回调返回的结果
     *
     * @param result T
     */
    protected abstract void success(T result);

    /**
     * 抽象方法,请求失败时回调错误信息
     *
     * @param msg String
     */
    protected abstract void onFail(String msg);

    protected void logout() {
    }

    //10001 账号在别处登录
    protected void newExclusive() {
    }


    public void noAccount() {
    }

    public void orderNotFound() {
    }

    public void orderAlreadyPay(String msg) {
    }

    /**
     * RxJava calls either onError or onComplete, never both, so this calls onComplete by hand to
     * run a subclass's completion work on the error path as well.
     */
    @Override
    public void onError(Throwable e) {
        onComplete();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // This checks the HTTP status, not the body status, so a 403 reaches logout while a
            // 500 reaches onFail.
            if (httpException.code() == TOKEN_CODE) {
                logout();
            } else {
                onFail(ErrorTool.errorMessage(e));
            }
        } else if (e instanceof ConnectException) {

            onFail(ErrorTool.errorMessage(e));
        } else {

            onFail(ErrorTool.errorMessage(e));
        }


    }

    @Override
    public void onNext(T o) {
        // A value that is not a BaseResponse matches no branch and is dropped without any
        // callback.
        if (o instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) o;
            // Statuses are compared as strings, so the status must be exactly "0" to count as
            // success.
            if (baseResponse.getStatus().equals(STATUS)) {
                success(o);
            } else if (baseResponse.getStatus().equals(NO_ACCOUNT)) {
                noAccount();
            } else if (baseResponse.getStatus().equals(ORDER_NOT_FOUND)) {
                orderNotFound();
            } else if (baseResponse.getStatus().equals(NEW_EXCLUSIVE)) {
                //登录异地处理
                newExclusive();
            } else if (baseResponse.getStatus().equals(ORDER_ALREADY_PAY)) {
                // This is the only hook that is passed the server message; the other status hooks
                // get no arguments.
                orderAlreadyPay(baseResponse.getMessage());
            } else {

                onFail(baseResponse.getMessage());
            }
        }

    }


    private static final String STATUS = "0";
    //10001    账号在别处登录
    private static final String NEW_EXCLUSIVE = "10001";
    //4005 订单号不存在
    private static final String ORDER_NOT_FOUND = "4005";
    //4001 订单已支付
    private static final String ORDER_ALREADY_PAY = "4001";

    //没有账号处理
    private static final String NO_ACCOUNT = "90009";
    private static final int FAIL = -1;
    private static final int TOKEN_CODE = 403;
}
