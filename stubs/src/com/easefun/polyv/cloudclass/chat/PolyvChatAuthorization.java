/*
 * Stand-in for the Polyv live SDK (sender role), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/** A sender's role name and its colours. */
public class PolyvChatAuthorization {
    private final String actor;
    private final String fColor;
    private final String bgColor;

    public PolyvChatAuthorization(String actor, String fColor, String bgColor) {
        this.actor = actor;
        this.fColor = fColor;
        this.bgColor = bgColor;
    }

    public String getActor() {
        return actor;
    }

    public String getfColor() {
        return fColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
