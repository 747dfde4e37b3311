/*
 * Stand-in for the Polyv live SDK (chat message listener with the socket listen name), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

/** Like PolyvNewMessageListener, with the socket channel the message came on. */
public interface PolyvNewMessageListener2 {
    void onNewMessage(String message, String event, String socketListen);

    void onDestroy();
}
