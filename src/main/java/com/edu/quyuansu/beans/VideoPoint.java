package com.edu.quyuansu.beans;

/**
 * A mark on the replay's seek bar, at a position in milliseconds.
 */
public class VideoPoint {
    /**
     * An int of milliseconds reaches at most 2147483647 ms, about 596 hours or 24.8 days.
     */
    private int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
