/*
 * Turns screen actions into OrderPresenter calls, each with a small parameter map.
 * refreshOrderStatus supplies its own callback and posts refreshOrderStatusSuccess and
 * refreshOrderStatusComplete itself. getTeacherDetail is the one call sent without an
 * authorization value.
 */
package com.edu.quyuansu.pay.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.order.OrderPresenter;
import com.edu.quyuansu.pay.model.OrderStatusInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Builds the order and payment requests for OrderPresenter; calls that take no token send the stored
 * account's one.
 */
public class OrderViewModel extends AbsViewModel<OrderPresenter> {

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected OrderPresenter createApi() {
        return new OrderPresenter();
    }

    /**
     * Reads the token on each call, so a login change between calls is picked up; the form matches
     * what the screens build themselves.
     */
    private static String bearer() {
        return "Bearer " + BaseApplication.getAccountInfo().getToken();
    }

    /**
     * Initial capacity 1, since the map holds one entry.
     */
    private static HashMap<String, Object> orderIdParam(String orderId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("orderId", orderId);
        return params;
    }

    /**
     * 报名：为这些课程下单
     */
    public void createCourseOrder(List<String> courseIds, boolean withMaterial) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("courseIds", courseIds);
        params.put("withMaterial", withMaterial);
        api.generateOrder(bearer(), params);
    }

    /**
     * 订单列表
     */
    public void loadOrderList() {
        api.getOrderList(bearer());
    }

    public void getOrderDetail(String orderId) {
        api.getOrderDetail(bearer(), orderIdParam(orderId));
    }

    public void cancelOrder(String orderId) {
        api.cancelOrder(bearer(), orderIdParam(orderId));
    }

    /**
     * 离开付款页时查询支付状态
     */
    public void confirmOrder(String auth, String orderId) {
        // Takes the token from the caller, unlike the calls above that read it here.
        api.getOrderStatus(auth, orderIdParam(orderId));
    }

    /**
     * 从支付应用返回后查询支付状态：refreshOrderStatusSuccess，然后 refreshOrderStatusComplete
     */
    public void refreshOrderStatus(String auth, String orderId) {
        // Success posts the response data as-is, and onComplete posts the complete event with a
        // null payload, so a listener can stop waiting.
        api.getOrderStatusWith(auth, orderIdParam(orderId), new ApiCallBack<BaseResponse<OrderStatusInfo>>() {
            @Override
            protected void success(BaseResponse<OrderStatusInfo> response) {
                LiveBus.getInstance().postValue("refreshOrderStatusSuccess", response.getData());
            }

            @Override
            public void onComplete() {
                LiveBus.getInstance().postValue("refreshOrderStatusComplete", null);
            }
        });
    }

    /**
     * 提交支付，orderAmount 为订单金额（元），提交时换算成分；refresh 为二维码页的轮询
     */
    public void createPayOrder(String auth, String appId, String timestamp, String orderId, String payType, String subject,
                               String orderAmount, long expireTime, String addressId, boolean refresh) {
        // orderAmount must parse as a number: parseDouble throws on null or non-numeric text
        // before any request is sent.
        HashMap<String, Object> params = new HashMap<>(8);
        params.put("appId", appId);
        params.put("timestamp", timestamp);
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("subject", subject);
        // The order amount is in yuan; the pay server takes fen, rounded, e.g. "0.29" gives "29".
        params.put("amount", (int) Math.round(Double.parseDouble(orderAmount) * 100) + "");
        params.put("expireTime", expireTime);
        params.put("addressId", addressId);
        // payType and refresh also go to the presenter outside the map; QrPayActivity passes
        // refresh true for its polls.
        api.submitPrePayOrder(auth, params, payType, refresh);
    }

    public void queryTrackInfo(String auth, String trackId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("trackId", trackId);
        api.getTrackInfo(auth, params);
    }

    public void getTeacherDetail(String teacherId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("teacherId", teacherId);
        // No authorization argument, unlike the other calls here.
        api.getTeacherDetail(params);
    }
}
