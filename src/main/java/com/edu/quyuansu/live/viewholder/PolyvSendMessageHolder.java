/*
 * Binds one message sent by the local user into a reused list row. The first normal bind inflates
 * plv_chat_item_message_send into contentContainer and looks up its views. Each bind then shows
 * either the text view or the image view with its progress and resend controls, based on the
 * message type. Local speak messages and speak history render an escaped nick and text; question
 * messages show their first object as plain text; local images load from a file path and reflect
 * send progress or failure; image history loads from its upload URL. Custom events only hide the
 * resend button.
 */
package com.edu.quyuansu.live.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.easefun.polyv.businesssdk.sub.gif.GifSpanTextView;
import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage;
import com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.cloudclass.chat.send.img.PolyvSendLocalImgEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.easefun.polyv.commonui.utils.imageloader.PolyvImageLoader;
import com.easefun.polyv.commonui.widget.PolyvCircleProgressView;
import com.edu.quyuansu.R;
import com.edu.quyuansu.live.adapters.PolyvChatListAdapter;
import com.edu.quyuansu.live.adapters.itemview.ItemViewFactory;
import com.edu.quyuansu.live.message.LocalSpeakMessage;

/**
 * 发送的消息的viewholder
 */
public class PolyvSendMessageHolder extends ClickableViewHolder<Object, PolyvChatListAdapter> {

    // <editor-fold defaultstate="collapsed" desc="控件">

    // 聊天内容区域
    public GifSpanTextView contentText;
    public ImageView imageView;
    public PolyvCircleProgressView progressView;


    // </editor-fold>

    public PolyvSendMessageHolder(View itemView, PolyvChatListAdapter listAdapter) {
        // The content views are not looked up here; they are assigned in initViews once the
        // message layout is inflated.
        super(itemView, listAdapter);
    }

    /**
     * 初始化聊天内容控件
     */
    private void initViews() {
        contentText = $(R.id.plv_chatroom_tv_content);
        imageView = $(R.id.plv_chatroom_iv_image);
        progressView = $(R.id.plv_chatroom_progress_view);
    }

    @Override
    public void processNormalMessage(Object object, int position) {
        bindMessage(this, object, position);
    }

    @Override
    public void processCustomMessage(PolyvCustomEvent object, int position) {
        // For custom events, only the resend button is hidden; the content comes from the item
        // view that ItemViewFactory creates.
        resendMessageButton.setVisibility(View.GONE);
    }

    @Override
    public <T> IPolyvCustomMessageBaseItemView createItemView(PolyvCustomEvent<T> customEvent) {
        return ItemViewFactory.createItemView(customEvent.getEVENT(), context);
    }

    /**
     * 绑定消息
     *
     */
    private void bindMessage(final PolyvSendMessageHolder itemViewHolder, Object readable, final int position) {
        // The "message" tag shows whether this reused row already holds the content layout, so the
        // layout is inflated and its views looked up only once.
        if (findReuseChildIndex("message") < 0) {
            View messageView = View.inflate(context, R.layout.plv_chat_item_message_send, null);
            messageView.setTag("message");
            contentContainer.addView(messageView);

            initViews();
        }
        final PolyvSendMessageHolder viewHolder = itemViewHolder;
        // The bound position is written on every bind, including reuse.
        viewHolder.progressView.setTag(position);

        // Local-send images and image history share the image layout; every other type uses the
        // text layout. Both start with resend hidden, and only a failed local send turns it back
        // on below.
        boolean isLocalImg = readable instanceof PolyvSendLocalImgEvent;
        if (!isLocalImg && !(readable instanceof PolyvChatImgHistory)) {
            viewHolder.resendMessageButton.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.progressView.setVisibility(View.GONE);
            viewHolder.contentText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.resendMessageButton.setVisibility(View.GONE);
            viewHolder.contentText.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.getImageClickListener() != null) {
                        adapter.getImageClickListener().onClick(viewHolder.imageView, position);
                    }
                }
            });
            // The resend listener is set for both image kinds, but the button becomes visible only
            // on a failed local send.
            viewHolder.resendMessageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.getResendClickListener() != null) {
                        adapter.getResendClickListener().onClick(viewHolder.resendMessageButton, position);
                    }
                }
            });
        }

        if (readable instanceof LocalSpeakMessage) {
            LocalSpeakMessage message = (LocalSpeakMessage) readable;
            // Only getObjects()[0] is shown, with the nick in amber and the text in grey, both
            // escaped so they show as typed. For example, nick "Ann" and text "hi" render "Ann:hi".
            String messageObj = "<font color='#ffc020'>" + TextUtils.htmlEncode(String.valueOf(message.getNick())) +
                    ":</font><font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(message.getObjects()[0])) + "</font>";

            viewHolder.contentText.setText(Html.fromHtml(messageObj));
        } else if (isLocalImg) {
            PolyvSendLocalImgEvent sendLocalImgEvent = (PolyvSendLocalImgEvent) readable;

            viewHolder.resendMessageButton.setVisibility(sendLocalImgEvent.isSendFail() ? View.VISIBLE : View.GONE);
            // Progress shows only while the send has neither succeeded nor failed; for example, an
            // upload at 40 that is still in flight shows a ring at 40, and a success or failure
            // hides it.
            viewHolder.progressView.setVisibility((sendLocalImgEvent.isSendSuccess() || sendLocalImgEvent.isSendFail()) ? View.GONE : View.VISIBLE);
            viewHolder.progressView.setProgress(sendLocalImgEvent.getSendProgress());

            fitChatImgWH(sendLocalImgEvent.getWidth(), sendLocalImgEvent.getHeight(), viewHolder.imageView);
            // A local send loads its image from the device file path, not from a URL.
            PolyvImageLoader.getInstance().loadImage(parentView.getContext(), sendLocalImgEvent.getImageFilePath(), viewHolder.imageView);
        } else if (readable instanceof PolyvQuestionMessage) {
            PolyvBaseHolder message = (PolyvQuestionMessage) readable;

            // objects[0] is cast to CharSequence and set as-is, without HTML parsing, so the cast
            // throws ClassCastException if it is any other type.
            viewHolder.contentText.setText((CharSequence) message.getObjects()[0]);
        } else if (readable instanceof PolyvSpeakHistory) {
            PolyvSpeakHistory message = (PolyvSpeakHistory) readable;
            // Same amber nick and grey text layout as a local speak message, but the nick comes
            // from the history's user bean.
            String messageObj = "<font color='#ffc020'>" + TextUtils.htmlEncode(String.valueOf(message.getUser().getNick())) +
                    ":</font><font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(message.getObjects()[0])) + "</font>";

            viewHolder.contentText.setText(Html.fromHtml(messageObj));
        } else if (readable instanceof PolyvChatImgHistory) {
            PolyvChatImgHistory chatImgHistory = (PolyvChatImgHistory) readable;
            PolyvChatImgHistory.ContentBean contentBean = chatImgHistory.getContent();
            // Progress is hidden and reset to 0 so a reused row shows no stale send state before
            // loadNetImg runs.
            viewHolder.progressView.setVisibility(View.GONE);
            viewHolder.progressView.setProgress(0);

            // The float size is truncated to int before the image view is sized.
            fitChatImgWH((int) contentBean.getSize().getWidth(), (int) contentBean.getSize().getHeight(), viewHolder.imageView);
            loadNetImg(contentBean.getUploadImgUrl(), position, viewHolder.progressView, viewHolder.imageView);
        }

    }

}
