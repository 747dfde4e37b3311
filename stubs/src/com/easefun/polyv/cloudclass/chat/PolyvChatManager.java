/*
 * Stand-in for the Polyv live SDK (chat connection; the chat server is not rebuilt), served by no registry here.
 */
package com.easefun.polyv.cloudclass.chat;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room connection. No chat server can be had here, so the room lives in the process: what
 * this device sends comes back to its listeners as the server echoes it, and a run (a test, the
 * shell) plays the rest of the room through deliver(). Listeners are told on the main thread.
 */
public class PolyvChatManager {
    public static final int STATUS_LOGINING = 1;
    public static final int STATUS_LOGINSUCCESS = 2;
    public static final int STATUS_DISCONNECT = 3;

    private static final PolyvChatManager INSTANCE = new PolyvChatManager();

    public String userType;
    public String userId;
    private String nick;
    private boolean connected;
    private int nextId = 1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PolyvConnectStatusListener> statusListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener> messageListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener2> messageListeners2 = new ArrayList<>();

    public static PolyvChatManager getInstance() {
        return INSTANCE;
    }

    /** The live account the room belongs to: the room here is the same for every account. */
    public void setAccountId(String accountId) {
    }

    public void addConnectStatusListener(PolyvConnectStatusListener listener) {
        statusListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addNewMessageListener(PolyvNewMessageListener2 listener) {
        messageListeners2.add(listener);
    }

    public void login(String userId, String roomId, String nick) {
        this.userId = userId;
        this.nick = nick;
        status(STATUS_LOGINING);
        connected = true;
        status(STATUS_LOGINSUCCESS);
    }

    public String getNick() {
        return nick;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sends a text to the room; the server echoes it as a SPEAK event of this user. */
    public void sendChatMessage(String text) {
        if (!connected) {
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nick", nick);
        user.addProperty("userType", userType);
        JsonArray objects = new JsonArray();
        objects.add(text);
        JsonObject speak = new JsonObject();
        speak.addProperty("id", "m" + nextId++);
        speak.add("user", user);
        speak.add("objects", objects);
        deliver(speak.toString(), "SPEAK");
    }

    /** Sends an event of the app's own over the socket: only the teacher's side, not here, reads them. */
    public void sendScoketMessage(String event, Object message) {
    }

    /** A message of the room reaches this device, as the server would send it. */
    public void deliver(String message, String event) {
        if (!connected) {
            return;
        }
        main.post(() -> {
            for (PolyvNewMessageListener l : new ArrayList<>(messageListeners)) {
                l.onNewMessage(message, event);
            }
            for (PolyvNewMessageListener2 l : new ArrayList<>(messageListeners2)) {
                l.onNewMessage(message, event, "message");
            }
        });
    }

    public void disconnect() {
        connected = false;
        status(STATUS_DISCONNECT);
    }

    /** Leaves the room and forgets its listeners. */
    public void destroy() {
        connected = false;
        for (PolyvNewMessageListener l : messageListeners) {
            l.onDestroy();
        }
        for (PolyvNewMessageListener2 l : messageListeners2) {
            l.onDestroy();
        }
        statusListeners.clear();
        messageListeners.clear();
        messageListeners2.clear();
    }

    private void status(int status) {
        for (PolyvConnectStatusListener l : new ArrayList<>(statusListeners)) {
            main.post(() -> l.onConnectStatusChange(status, null));
        }
    }
}
