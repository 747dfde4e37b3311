package com.edu.quyuansu.live.views;

import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent;

/**
 * Takes the message id carried by a remove-content event and asks the chat layout's removeMessage
 * to delete that message.
 */
class RemoveContentTask implements Runnable {
    final ChatViewLayout chatLayout;
    final PolyvRemoveContentEvent event;

    RemoveContentTask(ChatViewLayout layout, PolyvRemoveContentEvent removeEvent) {
        this.chatLayout = layout;
        this.event = removeEvent;
    }

    @Override
    public void run() {
        String id = this.event.getId();
        this.chatLayout.removeMessage(id);
    }
}
