/*
 * Stand-in for the Polyv live SDK (custom chat event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.send.custom;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/** A custom chat event: its name and its data. */
public class PolyvCustomEvent<T> extends PolyvBaseHolder {
    private String EVENT;
    private T data;

    public String getEVENT() {
        return EVENT;
    }

    public T getData() {
        return data;
    }
}
