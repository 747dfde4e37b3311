package com.edu.quyuansu.live.message;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;

/**
 * A text this device sent to the chat, shown on the sending side once the room has it.
 */
public class LocalSpeakMessage extends PolyvBaseHolder {
    private final String nick;

    public LocalSpeakMessage(String nick, CharSequence text) {
        this.nick = nick;
        // The text is held as the holder's objects. nick is "" when ChatViewLayout has no chat
        // manager.
        setObjects(text);
    }

    public String getNick() {
        return nick;
    }
}
