/*
 * Holds the String parameters for one payment request: app and partner ids, prepay id, nonce,
 * package value, sign and sign type, timestamp and trade type. It is a Serializable bean that
 * stores values as set, and its toString lists them for logging.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

public class WxPayInfo implements Serializable {
    private final static long serialVersionUID = -8719805553741218518L;

    private String appId;
    private String nonceStr;
    private String packageStr;//package 是 java 关键字，不可用
    private String partnerId;
    private String prepayId;
    /**
     * Set only through setSign; the class never computes it or checks it against the other fields.
     */
    private String sign;
    private String signType;
    /**
     * Kept as a String, so any numeric use needs parsing; the class neither fills it nor checks
     * it.
     */
    private String timeStamp;
    private String tradeType;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Prints the fields in an order unlike their declarations: app, partner, time, nonce, package
     * and sign fields first, then tradeType and prepayId last. The sign value is included in the
     * output.
     */
    @Override
    public String toString() {
        return "WxPayInfo{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", packageStr='" + packageStr + '\'' +
                ", signType='" + signType + '\'' +
                ", sign='" + sign + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", prepayId='" + prepayId + '\'' +
                '}';
    }
}
