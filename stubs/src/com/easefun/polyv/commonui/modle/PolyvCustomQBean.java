/*
 * Stand-in for the Polyv live SDK (question message data), served by no registry here.
 */
package com.easefun.polyv.commonui.modle;

/** The data of a "QMessage" custom event: its content type, which names its picture. */
public class PolyvCustomQBean {
    private int contentType;

    public int getContentType() {
        return contentType;
    }
}
