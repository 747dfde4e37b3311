package com.edu.quyuansu.live.views;

import android.app.Activity;

import com.easefun.polyv.commonui.base.PolyvBaseActivity;

/**
 * Disconnects the layout's chat manager, runs its kick callback, then shows the kicked-from-chat
 * tip. The layout's context must be an Activity for the cast.
 */
class DisconnectTask implements Runnable {
    final ChatViewLayout chatLayout;

    DisconnectTask(ChatViewLayout layout) {
        this.chatLayout = layout;
    }

    @Override
    public void run() {
        this.chatLayout.chatManager.disconnect();
        this.chatLayout.kickCallback.onKicked();
        PolyvBaseActivity.showKickTips((Activity)this.chatLayout.getContext(), "您已被管理员踢出聊天室！");
    }
}
