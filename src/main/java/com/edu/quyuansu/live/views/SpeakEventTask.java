package com.edu.quyuansu.live.views;

import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;

/**
 * Appends the first element of the speak event's objects array, cast to CharSequence, to the chat
 * layout as a spoken message.
 */
class SpeakEventTask implements Runnable {
    final PolyvSpeakEvent event;
    final ChatViewLayout chatLayout;

    SpeakEventTask(ChatViewLayout layout, PolyvSpeakEvent speakEvent) {
        this.chatLayout = layout;
        this.event = speakEvent;
    }

    @Override
    public void run() {
        this.chatLayout.appendSpeakMessage((CharSequence)this.event.getObjects()[0]);
    }
}
