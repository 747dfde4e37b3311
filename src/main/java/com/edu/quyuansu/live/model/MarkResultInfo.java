/*
 * Serializable record of one mark result: the mark text, its image link, the customer and subnode
 * ids as strings, and an int mark id. Each has a plain getter and setter with no validation.
 */
package com.edu.quyuansu.live.model;

import java.io.Serializable;

public class MarkResultInfo implements Serializable {


    private String mark;

    private String customerId;

    private String subnodeId;

    /**
     * When it is never set, markId reads as 0, while the unset String fields read as null.
     */
    private int markId;


    /**
     * Fixed stream id; keep it unchanged so instances serialized with this value still
     * deserialize.
     */
    private static final long serialVersionUID = 9109139543072921555L;


    public String getCustomerId() {
        return customerId;
    }

    public String getMark() {
        return mark;
    }

    /**
     * 图片链接
     */
    private String markImageUrl;

    public int getMarkId() {
        return markId;
    }

    public String getMarkImageUrl() {
        return markImageUrl;
    }

    public String getSubnodeId() {
        return subnodeId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkId(int markId) {
        this.markId = markId;
    }

    public void setMarkImageUrl(String markImageUrl) {
        this.markImageUrl = markImageUrl;
    }

    public void setSubnodeId(String subnodeId) {
        this.subnodeId = subnodeId;
    }
}
