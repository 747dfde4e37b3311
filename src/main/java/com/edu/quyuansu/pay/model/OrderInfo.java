/*
 * Holds just an order id and its expiry time as a Serializable bean. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and any field change alters it.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

public class OrderInfo implements Serializable{
    private long orderExpireTime;
    private String orderId;

    public long getOrderExpireTime() {
        return orderExpireTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderExpireTime(long orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
