/*
 * Stand-in for the Polyv live SDK (socket message), served by no registry here.
 */
package com.easefun.polyv.cloudclass.model;

/** A chat socket message with its event name. */
public class PolyvSocketMessageVO {
    private final String message;
    private final String event;

    public PolyvSocketMessageVO(String message, String event) {
        this.message = message;
        this.event = event;
    }
}
