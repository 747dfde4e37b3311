/*
 * Issues the order, payment, logistics and teacher-info requests through the inherited apiService
 * and reports each outcome by calling post with a fixed string key and a payload. Every request
 * goes through RxSchedulers.ioMainTransformer, so network work runs on an io thread and every
 * callback below runs on the Android main thread. Most methods post a key ending in Success with
 * the response's data, then a key ending in Complete with null from onComplete, while failures
 * mostly show a toast. Each callback built here hands its Disposable to addDisposable, but
 * getOrderStatusWith leaves the subscription to the caller's callback. Receivers depend on the
 * exact key strings, so renaming one disconnects its listener.
 */
package com.edu.quyuansu.order;

import com.edu.lib.http.BaseResponse;
import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.pay.model.ExpressMessageInfo;
import com.edu.quyuansu.pay.model.OrderInfo;
import com.edu.quyuansu.pay.model.OrderListInfo;
import com.edu.quyuansu.pay.model.OrderStatusInfo;
import com.edu.quyuansu.pay.model.PrePayOrderInfo;
import com.edu.quyuansu.pay.model.TeacherDetailInfo;
import com.edu.quyuansu.util.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class OrderPresenter extends ApiRepository {

    /**
     * 获取订单列表
     *
     * @param token
     */
    public void getOrderList(String token) {
        // The token is passed straight to the service, and the payload posted on success is the
        // List<OrderListInfo> unwrapped from BaseResponse.
        apiService.getMyOrderList(token)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<OrderListInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<OrderListInfo>> data) {
                        post("getOrderListSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        // The Complete key carries a null payload and only marks that the stream
                        // finished.
                        post("getOrderListComplete", null);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The server's msg is dropped in favour of a fixed toast text, unlike
                        // generateOrder, which shows msg itself.
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "获取订单列表失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs first, so ApiCallBack's own subscribe handling is
                        // kept before the Disposable is registered through addDisposable.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 生成订单
     *
     * @param token
     * @param params
     */
    public void generateOrder(String token, HashMap<String, Object> params) {
        // params is passed to the service unchanged. This method has no Complete key, so listeners
        // only hear about success through the created OrderInfo.
        apiService.generateOrder(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<OrderInfo>>() {
                    @Override
                    protected void success(BaseResponse<OrderInfo> data) {
                        post("generateOrderSuccess", data.getData());
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Shows the server-provided message as is. This override does not call
                        // super.onFail, so ApiCallBack's default failure handling is skipped for
                        // this request.
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, msg);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * 获取订单状态
     */
    public void getOrderStatus(String token, HashMap<String, Object> params) {
        // Sends the same request as getOrderStatusWith, but results go out as post keys instead of
        // to a caller-supplied callback.
        apiService.getOrderStatus(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<OrderStatusInfo>>() {
                    @Override
                    protected void success(BaseResponse<OrderStatusInfo> data) {
                        post("getOrderStatusSuccess", data.getData());
                    }
                    @Override
                    public void onComplete() {
                        post("getOrderStatusComplete", null);
                    }
                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "查询订单状态失败");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    // This empty override means that whatever ApiCallBack.logout does by default
                    // does not happen for this status query.
                    @Override
                    protected void logout() {
                    }

                });
    }

    /**
     * 获取订单状态
     */
    public void getOrderStatusWith(String token, HashMap<String, Object> params, ApiCallBack apiCallBack) {
        // The caller's ApiCallBack receives every event directly, and nothing here registers its
        // Disposable. The parameter is a raw type, so the callback's generic type is not checked
        // against BaseResponse<OrderStatusInfo>.
        apiService.getOrderStatus(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(apiCallBack);
    }

    /**
     * 取消订单
     *
     * @param token
     * @param params
     */
    public void cancelOrder(String token, HashMap<String, Object> params) {
        apiService.cancelOrder(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<String>>() {
                    @Override
                    protected void success(BaseResponse<String> data) {
                        // This is the only method that posts the whole BaseResponse<String> rather
                        // than data.getData(), so its success listener must unwrap the response
                        // itself.
                        post("cancelOrderSuccess", data);
                    }

                    @Override
                    public void onComplete() {
                        post("cancelOrderComplete", null);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // super.onFail runs before the fixed toast, so ApiCallBack's default
                        // failure handling still happens here, unlike in getOrderList and
                        // getOrderDetail.
                        super.onFail(msg);
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "订单取消失败");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取订单详情
     *
     * @param token
     * @param params
     */
    public void getOrderDetail(String token, HashMap<String, Object> params) {
        apiService.getMyOrderDetail(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<OrderListInfo>>() {
                    @Override
                    protected void success(BaseResponse<OrderListInfo> data) {
                        // Posts a single OrderListInfo, the same type used for entries in the
                        // order list.
                        post("getOrderDetailSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        post("getOrderDetailComplete", null);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, "获取订单信息失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * 获取物流信息
     *
     * @param token
     * @param params
     */
    public void getTrackInfo(String token, HashMap<String, Object> params) {
        // Posts only a success key and has no Complete key. Failures show the server's msg.
        apiService.getTrackInfo(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<ExpressMessageInfo>>() {
                    @Override
                    protected void success(BaseResponse<ExpressMessageInfo> data) {
                        post("getTrackInfoSuccess", data.getData());
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 提交预付订单
     *
     * @param token
     * @param params
     */
    public void submitPrePayOrder(String token, HashMap<String, Object> params, final String payType, final boolean refresh) {
        // The callback captures refresh and payType, and these two values decide which
        // Success/Complete key pair gets posted.
        apiService.submitPay(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<PrePayOrderInfo>>() {
                    @Override
                    protected void success(BaseResponse<PrePayOrderInfo> data) {
                        // refresh takes precedence over payType. A refresh posts refreshQrSuccess
                        // whatever the pay type, and payType is not read at all in that case.
                        if (refresh) {
                            post("refreshQrSuccess", data.getData());
                        } else {
                            // Without refresh, ali-app and wx-app each get their own key, while
                            // both qrc types share preOrderSubmitSuccess. For example, payType
                            // wx-qrc posts preOrderSubmitSuccess and then preOrderSubmitComplete.
                            // Any other payType posts nothing, and a null payType throws here
                            // because equals is called on it.
                            if (payType.equals("ali-app")) {
                                post("aliPreOrderSubmitSuccess", data.getData());
                            } else if (payType.equals("wx-app")) {
                                post("wxPreOrderSubmitSuccess", data.getData());
                            } else if (payType.equals("ali-qrc") || payType.equals("wx-qrc")) {
                                post("preOrderSubmitSuccess", data.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Repeats the branching in success, so each Success key is followed by its
                        // matching Complete key.
                        if (refresh) {
                            post("refreshQrComplete", null);
                        } else {
                            if (payType.equals("ali-app")) {
                                post("aliPreOrderSubmitComplete", null);
                            } else if (payType.equals("wx-app")) {
                                post("wxPreOrderSubmitComplete", null);
                            } else if (payType.equals("ali-qrc") || payType.equals("wx-qrc")) {
                                post("preOrderSubmitComplete", null);
                            }
                        }
                    }

                    // The server's message tells the payment screen's user why no payment opens.
                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        ToastUtil.INSTANCE.showToast(BaseApplication.application, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void orderNotFound() {
                        // Overrides ApiCallBack's orderNotFound hook, so that case reaches
                        // listeners as the orderNotFound key with a null payload.
                        post("orderNotFound", null);
                    }
                });
    }

    public void getTeacherDetail(HashMap<String, Object> params) {
        // Takes no token; only the params map goes to getTeacherInfo.
        apiService.getTeacherInfo(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<TeacherDetailInfo>>() {
                    @Override
                    protected void success(BaseResponse<TeacherDetailInfo> data) {
                        post("getTeacherDetailSuccess", data.getData());
                    }

                    @Override
                    public void onComplete() {
                        post("getTeacherDetailComplete", null);
                    }

                    // This empty onFail means a failed teacher lookup shows no toast and posts
                    // nothing from here.
                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
