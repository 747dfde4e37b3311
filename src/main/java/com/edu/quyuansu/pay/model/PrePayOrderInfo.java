/*
 * Groups the several pay numbers of one pre-pay order with third-party status text, channel and
 * pay type codes, a notify address and an int pay status. Every field except payStatus is a
 * String, none are validated, and toString joins them all in declaration order.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it and makes earlier serialized instances unreadable.
 */
public class PrePayOrderInfo implements Serializable {
    private String bizPayNo;//业务支付单号
    private String psPayNo;//平台支付单号
    private String tdPayNo;//第三方支付订单号
    private String originPayNo;//原支付流水号
    private String tdPayStatus;//第三方支付状态
    private String tdPayStatusMsg;//第三方支付状态信息
    private String tdPayRemark;//支付备注信息
    /**
     * Held as one String; this class does not parse or split it.
     */
    private String payInfo;//支付信息
    private String notifyUrl;//异步通知地址
    private String travelInfo;//行程信息
    private String payChannelId;//支付渠道id
    private String payTypeCode;//支付方式
    /**
     * An int defaulting to 0, while tdPayStatus is text, so the two statuses need separate
     * handling, and 0 also means unset.
     */
    private int payStatus;//支付状态

    /**
     * Getters and setters are sorted alphabetically rather than in field order, so look up
     * accessors by name.
     */
    public String getBizPayNo() {
        return bizPayNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOriginPayNo() {
        return originPayNo;
    }

    public String getPayChannelId() {
        return payChannelId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public String getPsPayNo() {
        return psPayNo;
    }

    public String getTdPayNo() {
        return tdPayNo;
    }

    public String getTdPayRemark() {
        return tdPayRemark;
    }

    public String getTdPayStatus() {
        return tdPayStatus;
    }

    public String getTdPayStatusMsg() {
        return tdPayStatusMsg;
    }

    public String getTravelInfo() {
        return travelInfo;
    }

    public void setBizPayNo(String bizPayNo) {
        this.bizPayNo = bizPayNo;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOriginPayNo(String originPayNo) {
        this.originPayNo = originPayNo;
    }

    public void setPayChannelId(String payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setPsPayNo(String psPayNo) {
        this.psPayNo = psPayNo;
    }

    public void setTdPayNo(String tdPayNo) {
        this.tdPayNo = tdPayNo;
    }

    public void setTdPayRemark(String tdPayRemark) {
        this.tdPayRemark = tdPayRemark;
    }

    public void setTdPayStatus(String tdPayStatus) {
        this.tdPayStatus = tdPayStatus;
    }

    public void setTdPayStatusMsg(String tdPayStatusMsg) {
        this.tdPayStatusMsg = tdPayStatusMsg;
    }

    public void setTravelInfo(String travelInfo) {
        this.travelInfo = travelInfo;
    }

    /**
     * Lists every field in declaration order. Null values print as 'null' inside quotes, and
     * payStatus prints unquoted as a number.
     */
    @Override
    public String toString() {
        return "PrePayOrderInfo{" +
                "bizPayNo='" + bizPayNo + '\'' +
                ", psPayNo='" + psPayNo + '\'' +
                ", tdPayNo='" + tdPayNo + '\'' +
                ", originPayNo='" + originPayNo + '\'' +
                ", tdPayStatus='" + tdPayStatus + '\'' +
                ", tdPayStatusMsg='" + tdPayStatusMsg + '\'' +
                ", tdPayRemark='" + tdPayRemark + '\'' +
                ", payInfo='" + payInfo + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", travelInfo='" + travelInfo + '\'' +
                ", payChannelId='" + payChannelId + '\'' +
                ", payTypeCode='" + payTypeCode + '\'' +
                ", payStatus=" + payStatus +
                '}';
    }
}
