/*
 * Serializable holder for an unread message count and a flag for whether new messages exist. Both
 * have plain accessors, and neither value is checked.
 */
package com.edu.quyuansu.mine.model;

import java.io.Serializable;

/**
 * 未读消息数量及是否有新消息
 */
public class MessageCountInfo implements Serializable {

    private static final long serialVersionUID = 2384813395878621960L;

    private int count;// 未读消息数量

    private boolean hasNew;// 是否有新消息

    public int getCount() {
        return count;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
