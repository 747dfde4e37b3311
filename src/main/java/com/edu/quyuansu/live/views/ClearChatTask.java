/*
 * Clears both message lists of the chat layout, then notifies its adapter so the list redraws
 * empty.
 */
package com.edu.quyuansu.live.views;

class ClearChatTask implements Runnable {
    final ChatViewLayout chatLayout;

    ClearChatTask(ChatViewLayout layout) {
        this.chatLayout = layout;
    }

    @Override
    public void run() {
        this.chatLayout.messageList.clear();
        this.chatLayout.messageDataList.clear();
        this.chatLayout.chatAdapter.notifyDataSetChanged();
    }
}
