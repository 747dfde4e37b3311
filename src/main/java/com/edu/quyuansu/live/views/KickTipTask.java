package com.edu.quyuansu.live.views;

import android.app.Activity;

import com.easefun.polyv.cloudclass.chat.event.PolyvKickEvent;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;

/**
 * Shows the kicked-from-chat tip only for a kick event whose user id equals the chat manager's
 * user id. chatManager.userId must be non-null, and the layout's context must be an Activity.
 */
class KickTipTask implements Runnable {
    final ChatViewLayout chatLayout;
    final PolyvKickEvent event;

    KickTipTask(ChatViewLayout layout, PolyvKickEvent kickEvent) {
        this.chatLayout = layout;
        this.event = kickEvent;
    }

    @Override
    public void run() {
        // only the kicked user gets the tip
        if (this.chatLayout.chatManager.userId.equals(this.event.getUser().getUserId())) {
            PolyvBaseActivity.showKickTips((Activity)this.chatLayout.getContext(), "您已被管理员踢出聊天室！");
        }
    }
}
