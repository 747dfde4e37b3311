/*
 * Contract a host implements to give chat code the session id, unread-count updates, selection
 * state, chat manager, containers and danmu sending.
 */
package com.edu.quyuansu.live;

import android.view.ViewGroup;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

public interface LiveChatHost {
    String getSessionId();

    void addUnreadChat(int unReadChat);

    boolean isSelectedChat();

    ViewGroup getChatEditContainer();

    PolyvChatManager getChatManager();

    ViewGroup getImageViewerContainer();

    void sendDanmu(CharSequence message);
}
