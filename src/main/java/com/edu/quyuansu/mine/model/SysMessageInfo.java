/*
 * Serializable record of one system message: creation and read times as longs, the message text,
 * an int read status and a string time type. Each has a plain getter and setter, and none is
 * validated.
 */
package com.edu.quyuansu.mine.model;

import java.io.Serializable;

public class SysMessageInfo implements Serializable{

    private static final long serialVersionUID = -7025914729274444145L;

    /**
     * SysMessageAdapter passes this value straight to DateFormatUtil when a row is bound.
     */
    private long createTime;

    private String message;

    private int readStatus;

    private long readTime;

    private String timeType;

    public long getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
