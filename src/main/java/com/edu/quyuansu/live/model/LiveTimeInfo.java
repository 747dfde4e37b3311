/*
 * Serializable holder for four long times of a live session: the live start time, the live time,
 * the request time and the server start time. Each has a plain getter and setter, and nothing
 * checks or converts between them.
 */
package com.edu.quyuansu.live.model;

import java.io.Serializable;

public class LiveTimeInfo implements Serializable {

    public long getLiveStartTime() {
        return liveStartTime;
    }

    private long liveStartTime;

    public long getLiveTime() {
        return liveTime;
    }

    private long liveTime;

    public long getRequestTime() {
        return requestTime;
    }

    private long requestTime;

    public long getStartServerTime() {
        return startServerTime;
    }

    private long startServerTime;

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setStartServerTime(long startServerTime) {
        this.startServerTime = startServerTime;
    }
}
