/*
 * Describes one order in a list: its id, amount, status, pay time and pay type, expiry and
 * remaining time, whether it includes materials, and a list of OrderDetailInfo lines. The fields
 * are plain and unchecked, so the amount stays text and numeric fields read 0 until set.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;
import java.util.List;

public class OrderListInfo implements Serializable{

    private final static long serialVersionUID = -648248896870498046L;
    /**
     * Null until set; getDetail and setDetail share this reference without copying, so edits
     * through either reach the same list.
     */
    private List<OrderDetailInfo> detail;
    private String orderAmount;
    private long orderExpireTime;//支付过期时间
    private String orderId;
    /**
     * An int status code; 0 cannot be told apart from a status that was never set.
     */
    private int orderStatus;
    private long payTime;
    private String payType;
    /**
     * Stored separately from orderExpireTime, and no code here keeps the two consistent.
     */
    private long remainTime;
    private boolean withMaterial;//是否有教辅


    public List<OrderDetailInfo> getDetail() {
        return detail;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public long getOrderExpireTime() {
        return orderExpireTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public boolean isWithMaterial() {
        return withMaterial;
    }

    public void setDetail(List<OrderDetailInfo> detail) {
        this.detail = detail;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderExpireTime(long orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setWithMaterial(boolean withMaterial) {
        this.withMaterial = withMaterial;
    }
}
