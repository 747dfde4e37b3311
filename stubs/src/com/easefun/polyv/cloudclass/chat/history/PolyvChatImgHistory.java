/*
 * Stand-in for the Polyv live SDK (a chat picture of the history), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.history;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;
import com.easefun.polyv.cloudclass.chat.PolyvChatImage;

/** A chat picture of the room's history. */
public class PolyvChatImgHistory extends PolyvBaseHolder {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean extends PolyvChatImage {
    }
}
