/*
 * Stand-in for the Polyv live SDK (a chat picture event), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;
import com.easefun.polyv.cloudclass.chat.PolyvChatImage;

import java.util.List;

/** A picture sent to the chat. */
public class PolyvChatImgEvent extends PolyvBaseHolder {
    private List<ValuesBean> values;

    public List<ValuesBean> getValues() {
        return values;
    }

    public static class ValuesBean extends PolyvChatImage {
    }
}
