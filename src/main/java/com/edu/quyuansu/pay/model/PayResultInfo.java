/*
 * Holds the outcome of a payment: amount, order number, pay status and success time as text, plus
 * an int order status. It is a Serializable bean whose toString lists all five fields for logging.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

public class PayResultInfo implements Serializable{

    private final static long serialVersionUID = 6404176624975544754L;

    private String amount;
    private String orderNo;
    /**
     * Text here, while OrderStatusInfo and PrePayOrderInfo keep payStatus as an int, so values
     * cannot be compared across these classes without conversion.
     */
    private String payStatus;
    private String paySuccessTime;
    private int orderStatus;

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    /**
     * Prints the fields in a different order from their declarations; nulls appear as 'null'.
     */
    @Override
    public String toString() {
        return "PayResultInfo{" +
                "amount='" + amount + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", paySuccessTime='" + paySuccessTime + '\'' +
                ", orderStatus=" + orderStatus +
                '}';
    }
}
