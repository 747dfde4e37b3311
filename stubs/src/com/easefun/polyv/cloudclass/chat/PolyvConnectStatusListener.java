/*
 * Stand-in for the Polyv live SDK (chat connection listener), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

import androidx.annotation.Nullable;

/** Told when the chat connection changes: PolyvChatManager's STATUS_* values. */
public interface PolyvConnectStatusListener {
    void onConnectStatusChange(int status, @Nullable Throwable t);
}
