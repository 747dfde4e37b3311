/*
 * Serializable holder pairing an event name string with a payload of any type T. The getters and
 * setters only read and write the two fields, and toString prints both.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

public class EventMessageInfo<T> implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read stored instances after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -2307458767835031872L;
    private String event;
    private T data;

    public T getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "EventMessageInfo{" +
                "event='" + event + '\'' +
                ", data=" + data +
                '}';
    }
}
