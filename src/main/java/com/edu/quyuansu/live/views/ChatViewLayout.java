/*
 * Keeps the live chat's rows and sends the user's text. Incoming messages arrive on the event bus
 * as NewMessageEvent and are parsed by event name. Plain messages are appended at once; own
 * speech, kicks, refusals and removals are posted as tasks to run on the UI thread. messageList
 * and messageDataList stay aligned index for index, so every add and removal touches both lists
 * and notifies the adapter. Both bus subscriptions last until release() clears them.
 */
package com.edu.quyuansu.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvKickEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.modle.PolyvCustomQBean;
import com.easefun.polyv.commonui.utils.PolyvChatEventBus;
import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.edu.quyuansu.R;
import com.edu.quyuansu.live.LiveChatHost;
import com.edu.quyuansu.live.adapters.PolyvChatListAdapter;
import com.edu.quyuansu.live.message.LocalSpeakMessage;
import com.edu.quyuansu.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The live class's chat: the messages of the room and the input to send one. It hears the chat
 * manager through the UI module's relay (ConnectStatusEvent, NewMessageEvent) and gets the manager
 * from its LiveChatHost. A replay has no chat: enterPlaybackMode hides the input.
 */
public class ChatViewLayout extends FrameLayout {
    /**
     * This is the adapter's own list, so any change to it needs a matching notify call.
     */
    final List<PolyvChatListAdapter.ChatTypeItem> messageList = new ArrayList<>();
    /** The messages in the order of messageList, to find one by its id. */
    final List<Object> messageDataList = new ArrayList<>();
    final PolyvChatListAdapter chatAdapter = new PolyvChatListAdapter(messageList);
    /**
     * Either the host's manager or the shared instance; the code below checks it for null before
     * each use.
     */
    PolyvChatManager chatManager;
    /** Told when the room put this user out: nothing can be sent any more. */
    KickCallback kickCallback = this::disableInput;

    private final RecyclerView chatList;
    private final EditText input;
    private final View inputLayout;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChatViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_chat_view, this);
        chatList = findViewById(R.id.recycler_chat);
        input = findViewById(R.id.edit_chat);
        inputLayout = findViewById(R.id.layout_chat_input);
        chatList.setLayoutManager(new LinearLayoutManager(context));
        chatList.setAdapter(chatAdapter);
        // The context itself must implement LiveChatHost; any other context, including a wrapper
        // around a host, falls back to PolyvChatManager.getInstance().
        chatManager = context instanceof LiveChatHost ? ((LiveChatHost) context).getChatManager() : PolyvChatManager.getInstance();
        findViewById(R.id.text_send).setOnClickListener(v -> send());
        disposables.add(PolyvChatEventBus.get().toObservable(NewMessageEvent.class).subscribe(this::onMessage));
        disposables.add(PolyvChatEventBus.get().toObservable(ConnectStatusEvent.class).subscribe(this::onStatus));
    }

    /** Teachers, assistants and managers show with the login avatar. */
    public static boolean isSpecialType(String userType) {
        // Null or any other type gives false, because the constants are the receivers of equals.
        return "teacher".equals(userType) || "assistant".equals(userType) || "manager".equals(userType);
    }

    private void send() {
        String text = input.getText().toString().trim();
        // Whitespace-only text is dropped, and nothing is sent while disconnected; in that case
        // the input keeps its text, since the clear below isn't reached.
        if (TextUtils.isEmpty(text) || chatManager == null || !chatManager.isConnected()) {
            return;
        }
        // Nothing is added to the list here; this user's text comes back as a SPEAK and is handled
        // in onMessage.
        chatManager.sendChatMessage(text);
        input.setText("");
    }

    private void onMessage(NewMessageEvent event) {
        // Both the JSON and the event name are needed to choose a type and parse into it.
        if (event.message == null || event.event == null) {
            return;
        }
        switch (event.event) {
            case "SPEAK":
                PolyvSpeakEvent speak = PolyvGsonUtil.fromJson(PolyvSpeakEvent.class, event.message);
                // Own speech is recognised by user id; with no chatManager, every SPEAK is shown
                // as received.
                if (chatManager != null && TextUtils.equals(chatManager.userId, speak.getUser().getUserId())) {
                    post(new SpeakEventTask(this, speak));
                } else {
                    add(speak, PolyvChatListAdapter.TYPE_RECEIVE);
                }
                break;
            case "CHAT_IMG":
                add(PolyvGsonUtil.fromJson(PolyvChatImgEvent.class, event.message), PolyvChatListAdapter.TYPE_RECEIVE);
                break;
            case "T_ANSWER":
                add(PolyvGsonUtil.fromJson(PolyvTAnswerEvent.class, event.message), PolyvChatListAdapter.TYPE_RECEIVE);
                break;
            case "KICK":
                post(new KickTipTask(this, PolyvGsonUtil.fromJson(PolyvKickEvent.class, event.message)));
                break;
            case "LOGIN_REFUSE":
                post(new DisconnectTask(this));
                break;
            case "REMOVE_CONTENT":
                post(new RemoveContentTask(this, PolyvGsonUtil.fromJson(PolyvRemoveContentEvent.class, event.message)));
                break;
            case "REMOVE_HISTORY":
                post(new ClearChatTask(this));
                break;
            case "QMessage":
                // The TypeToken keeps the generic payload type, so the event's data parses as
                // PolyvCustomQBean rather than a plain map.
                add(JsonUtil.fromJson(event.message, new TypeToken<PolyvCustomEvent<PolyvCustomQBean>>() {
                }.getType()), PolyvChatListAdapter.TYPE_RECEIVE);
                break;
            case "DEFAULTTYPE":
                // This custom event is shown as a tip row instead of a received message.
                add(JsonUtil.fromJson(event.message, new TypeToken<PolyvCustomEvent<PolyvCustomerMessageEvent>>() {
                }.getType()), PolyvChatListAdapter.TYPE_TIPS);
                break;
            // Any other event name is ignored.
            default:
                break;
        }
    }

    private void onStatus(ConnectStatusEvent event) {
        // Only a disconnect adds a tip; other statuses change nothing.
        if (event.status == PolyvChatManager.STATUS_DISCONNECT) {
            add("聊天室连接已断开", PolyvChatListAdapter.TYPE_TIPS);
        }
    }

    private void add(Object message, int type) {
        // Both lists grow together, so index i means the same message in each. With three rows,
        // the new message lands at index 3, which is both notified and scrolled to.
        messageList.add(new PolyvChatListAdapter.ChatTypeItem(message, type));
        messageDataList.add(message);
        chatAdapter.notifyItemInserted(messageList.size() - 1);
        chatList.scrollToPosition(messageList.size() - 1);
    }

    /** This user's text, once the room has it. */
    void appendSpeakMessage(CharSequence text) {
        // With no manager the nick is empty, but the row is still added as sent.
        String nick = chatManager == null ? "" : chatManager.getNick();
        add(new LocalSpeakMessage(nick, text), PolyvChatListAdapter.TYPE_SEND);
    }

    /** Takes the message of that id out of the list. */
    void removeMessage(String id) {
        // A linear search from the oldest message that removes only the first match. Only
        // PolyvBaseHolder messages can match; an unknown id changes nothing.
        for (int i = 0; i < messageDataList.size(); i++) {
            Object message = messageDataList.get(i);
            if (message instanceof PolyvBaseHolder && TextUtils.equals(id, ((PolyvBaseHolder) message).getId())) {
                // Removed at the same index from both lists to keep them aligned, then the adapter
                // is told which row went.
                messageDataList.remove(i);
                messageList.remove(i);
                chatAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    private void disableInput() {
        input.setEnabled(false);
    }

    /** Puts the emoji's key at the cursor of the input; the flag is not used by this layout. */
    public void appendEmoji(String emoji, boolean unused) {
        // getSelectionStart is -1 when there is no cursor, so the emoji then goes at the start.
        // Otherwise it is inserted at the cursor without replacing any selected text.
        int start = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(start, emoji);
    }

    /** Shows or hides the host's emoji panel. */
    public void onEmojiButtonClick() {
        // Looked up from the root view because the panel lives in the host's layout; if it isn't
        // found, nothing happens.
        View panel = getRootView().findViewById(R.id.qys_btm_container);
        if (panel != null) {
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void onEmojiPanelClose() {
        input.requestFocus();
    }

    public void enterPlaybackMode() {
        inputLayout.setVisibility(View.GONE);
    }

    public void release() {
        // clear() disposes both bus subscriptions and leaves the container usable.
        disposables.clear();
    }

    interface KickCallback {
        void onKicked();
    }

    /** The chat connection changed: PolyvChatManager's STATUS_* values. */
    public static class ConnectStatusEvent {
        /**
         * Compared against PolyvChatManager.STATUS_DISCONNECT; throwable is not read in this code.
         */
        final int status;
        final Throwable throwable;

        public ConnectStatusEvent(int status, Throwable throwable) {
            this.status = status;
            this.throwable = throwable;
        }
    }

    /** A chat message: its JSON, its event name and the socket channel it came on. */
    public static class NewMessageEvent {
        final String message;
        final String event;
        /**
         * Carried with the message but not read in this code.
         */
        final String socketListen;

        public NewMessageEvent(String message, String event, String socketListen) {
            this.message = message;
            this.event = event;
            this.socketListen = socketListen;
        }
    }
}
