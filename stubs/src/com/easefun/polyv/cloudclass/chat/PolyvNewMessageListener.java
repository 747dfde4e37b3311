/*
 * Stand-in for the Polyv live SDK (chat message listener), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/** Told of each chat message: its JSON and its event name. */
public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
