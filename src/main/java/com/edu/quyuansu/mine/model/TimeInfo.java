/*
 * Serializable pair of a last-modified time held as a long and a flag telling whether a change is
 * allowed. Each has a plain getter and setter, with no validation.
 */
package com.edu.quyuansu.mine.model;

import java.io.Serializable;

/**
 * 时间变更信息
 */
public class TimeInfo implements Serializable {

    private static final long serialVersionUID = 7775848496326121066L;

    private long last_modify_date;

    private boolean canChange;

    public long getLast_modify_date() {
        return last_modify_date;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setLast_modify_date(long last_modify_date) {
        this.last_modify_date = last_modify_date;
    }
}
