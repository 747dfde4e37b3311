/*
 * Pairs an order status code with a payment status code in a Serializable bean with a fixed
 * serialVersionUID and no further logic; both are ints that default to 0.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

public class OrderStatusInfo implements Serializable{

    private final static long serialVersionUID = 3315276421307361182L;
    private int orderStatus;
    private int payStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
