/*
 * Binds one chat message from another user into a reused list row. processNormalMessage sends
 * PolyvSpeakEvent, PolyvChatImgEvent and PolyvTAnswerEvent objects, and the speak and image
 * history forms, through bindMessage. That method copies the sender's fields and either text or
 * image data out of the object, then hands them to bindMessageView to fill the avatar, nick, role
 * tag and content. Custom events only set the nick and role tag through bindUser, and their item
 * view comes from ItemViewFactory. The message layout is inflated into contentContainer on the
 * first normal bind and reused afterwards, so the content view fields stay null until then.
 */
package com.edu.quyuansu.live.viewholder;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.businesssdk.sub.gif.GifSpanTextView;
import com.easefun.polyv.cloudclass.chat.PolyvChatAuthorization;
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.easefun.polyv.commonui.utils.imageloader.PolyvImageLoader;
import com.easefun.polyv.commonui.widget.PolyvCircleProgressView;
import com.edu.quyuansu.R;
import com.edu.quyuansu.live.adapters.PolyvChatListAdapter;
import com.edu.quyuansu.live.adapters.itemview.ItemViewFactory;
import com.edu.quyuansu.live.theme.ThemeColors;
import com.edu.quyuansu.live.views.ChatViewLayout;

/**
 * 接收到的消息的viewholder
 */
public class PolyvReceiveMessageHolder extends ClickableViewHolder<Object, PolyvChatListAdapter> {

    // <editor-fold defaultstate="collapsed" desc="控件">

    // 基础控件
    public ImageView avatarView;
    public TextView roleTagText;
    public TextView nickText;

    public GifSpanTextView contentText;
    public ImageView imageView;
    public PolyvCircleProgressView progressView;

    /**
     * Sender fields are stored on the holder and overwritten on each bind of a known message type,
     * so they can still hold the previous row's sender between binds.
     */
    private String userType;
    private String actor;
    private String nick;
    private String pic;

    // </editor-fold>

    public PolyvReceiveMessageHolder(View itemView, PolyvChatListAdapter listAdapter) {
        super(itemView, listAdapter);

        // Avatar, role tag and nick live in the row's own layout, so they are looked up once per
        // holder; the content views are looked up later, after their layout is inflated.
        initBaseViews();
    }

    /**
     * 初始化基础控件
     */
    private void initBaseViews() {
        // 基础控件
        avatarView = parentView.findViewById(R.id.plv_chatroom_iv_avatar);
        roleTagText = $(R.id.plv_chatroom_tv_roletag);
        nickText = $(R.id.plv_chatroom_tv_nick);
    }

    /**
     * 初始化聊天内容控件
     */
    private void initContentViews() {
        // Runs only just after plv_chat_item_message is added to contentContainer, because these
        // ids exist only inside that layout.
        contentText = $(R.id.plv_chatroom_tv_content);
        imageView = $(R.id.plv_chatroom_iv_image);
        progressView = $(R.id.plv_chatroom_progress_view);
    }

    @Override
    public void processNormalMessage(Object object, int position) {
        bindMessage(object, position);
    }

    @Override
    public void processCustomMessage(PolyvCustomEvent object, int position) {
        // Custom events bind only the sender's nick and role tag here; the avatar is not set on
        // this path.
        bindUser(object.getUser());
    }

    @Override
    public <T> IPolyvCustomMessageBaseItemView createItemView(PolyvCustomEvent<T> customEvent) {
        return ItemViewFactory.createItemView(customEvent.getEVENT(), context);
    }

    /**
     * 绑定用户信息
     *
     */
    private void bindUser(PolyvCustomEvent.UserBean userBean) {
        // A null user returns without touching any view, so the nick and tag from the row's
        // previous bind stay visible.
        if (userBean == null) {
            return;
        }

        nickText.setText(userBean.getNick());

        PolyvCustomEvent.UserBean.AuthorizationBean authorization = userBean.getAuthorization();
        if (authorization != null) {
            // The custom-event bean exposes background colour before foreground, matching
            // setRoleTag's parameter order.
            setRoleTag(authorization.getActor(), authorization.getBgColor(), authorization.getFColor());
        } else {
            roleTagText.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定消息
     *
     */
    private void bindMessage(Object object, int position) {
        // A child tagged "message" marks that the content layout is already in this reused row;
        // inflating and tagging it only once keeps rebinding from stacking duplicate layouts.
        if (findReuseChildIndex("message") < 0) {
            View messageView = View.inflate(context, R.layout.plv_chat_item_message, null);
            messageView.setTag("message");
            contentContainer.addView(messageView);

            initContentViews();
        }
        // The position is written on every bind, including reuse, so the progress view always
        // carries the row it now shows.
        progressView.setTag(position);

        // Each known branch sets either content or imgUrl and leaves the other null;
        // bindMessageView chooses the text or the image layout by which one is non-null.
        String content = null, imgUrl = null;
        int imgHeight = 0, imgWidth = 0;
        PolyvChatAuthorization authorization = null;
        if (object instanceof PolyvSpeakEvent) {
            PolyvSpeakEvent message = (PolyvSpeakEvent) object;
            userType = message.getUser().getUserType();
            actor = message.getUser().getActor();
            nick = message.getUser().getNick();
            pic = message.getUser().getPic();
            // Only getObjects()[0] is shown, wrapped in grey; for example "hello" becomes <font
            // color = '#666666'>hello</font>, which is then appended after the nick prefix.
            content = "<font color = '#666666'>" + message.getObjects()[0].toString() + "</font>";

            PolyvSpeakEvent.UserBean.AuthorizationBean authorizationBean = message.getUser().getAuthorization();
            if (authorizationBean != null) {
                // PolyvChatAuthorization takes the foreground colour before the background;
                // bindMessageView reads them back by getter, so the swap from the bean's order is
                // intended here.
                authorization = new PolyvChatAuthorization(authorizationBean.getActor(), authorizationBean.getFColor(), authorizationBean.getBgColor());
            }
        } else if (object instanceof PolyvChatImgEvent) {
            PolyvChatImgEvent message = (PolyvChatImgEvent) object;
            userType = message.getUser().getUserType();
            actor = message.getUser().getActor();
            nick = message.getUser().getNick();
            pic = message.getUser().getPic();
            // Only the first uploaded image is used. Its float size is truncated to int, so 320.9
            // x 240.5 becomes 320 x 240.
            imgUrl = message.getValues().get(0).getUploadImgUrl();
            imgHeight = (int) message.getValues().get(0).getSize().getHeight();
            imgWidth = (int) message.getValues().get(0).getSize().getWidth();

            PolyvChatImgEvent.UserBean.AuthorizationBean authorizationBean = message.getUser().getAuthorization();
            if (authorizationBean != null) {
                authorization = new PolyvChatAuthorization(authorizationBean.getActor(), authorizationBean.getFColor(), authorizationBean.getBgColor());
            }
        } else if (object instanceof PolyvTAnswerEvent) {
            PolyvTAnswerEvent message = (PolyvTAnswerEvent) object;
            userType = message.getUser().getUserType();
            actor = message.getUser().getActor();
            nick = message.getUser().getNick();
            pic = message.getUser().getPic();
            // Unlike speak text, the answer content gets no font wrapper, so it shows in the
            // msgColor that bindMessageView sets on the text view.
            content = message.getObjects()[0].toString();

            PolyvTAnswerEvent.UserBean.AuthorizationBean authorizationBean = message.getUser().getAuthorization();
            if (authorizationBean != null) {
                authorization = new PolyvChatAuthorization(authorizationBean.getActor(), authorizationBean.getFColor(), authorizationBean.getBgColor());
            }
        } else if (object instanceof PolyvSpeakHistory) {
            PolyvSpeakHistory message = (PolyvSpeakHistory) object;
            userType = message.getUser().getUserType();
            actor = message.getUser().getActor();
            nick = message.getUser().getNick();
            pic = message.getUser().getPic();
            content = "<font color = '#666666'>" + message.getObjects()[0].toString() + "</font>";

            PolyvSpeakHistory.UserBean.AuthorizationBean authorizationBean = message.getUser().getAuthorization();
            if (authorizationBean != null) {
                authorization = new PolyvChatAuthorization(authorizationBean.getActor(), authorizationBean.getFColor(), authorizationBean.getBgColor());
            }
        } else if (object instanceof PolyvChatImgHistory) {
            PolyvChatImgHistory message = (PolyvChatImgHistory) object;
            userType = message.getUser().getUserType();
            actor = message.getUser().getActor();
            nick = message.getUser().getNick();
            pic = message.getUser().getPic();
            // History images carry a single content bean instead of a values list, but yield the
            // same URL and truncated size.
            imgUrl = message.getContent().getUploadImgUrl();
            imgHeight = (int) message.getContent().getSize().getHeight();
            imgWidth = (int) message.getContent().getSize().getWidth();

            PolyvChatImgHistory.UserBean.AuthorizationBean authorizationBean = message.getUser().getAuthorization();
            if (authorizationBean != null) {
                authorization = new PolyvChatAuthorization(authorizationBean.getActor(), authorizationBean.getFColor(), authorizationBean.getBgColor());
            }
        } else {
            // Any other type returns before any view is updated, leaving the row exactly as its
            // previous bind left it.
            return;
        }

        bindMessageView(this, userType, actor, nick, pic, content, imgUrl, imgHeight, imgWidth, authorization, position);
    }

    /**
     * 绑定消息的view
     *
     */
    private void bindMessageView(
            final PolyvReceiveMessageHolder viewHolder,
            String userType,
            String actor,
            String nick,
            String pic,
            String content,
            String imgUrl,
            int imgHeight,
            int imgWidth,
            PolyvChatAuthorization authorization,
            int position) {
        // The avatar loads only while an adapter is attached. Special user types fall back to the
        // login avatar and all others to the default viewer avatar, with the same drawable passed
        // for both fallback slots.
        if (adapter != null) {
            if (ChatViewLayout.isSpecialType(userType)) {
                PolyvImageLoader.getInstance().loadImageNoDiskCache(parentView.getContext(), pic, R.drawable.plv_ss_chatroom_riv_login_avatar, R.drawable.plv_ss_chatroom_riv_login_avatar, viewHolder.avatarView);
            } else {
                PolyvImageLoader.getInstance().loadImageNoDiskCache(parentView.getContext(), pic, R.drawable.plv_study_default_viewer_avatar, R.drawable.plv_study_default_viewer_avatar, viewHolder.avatarView);
            }
        }

        viewHolder.nickText.setText(nick);

        // Authorization wins over a bare actor. For example, actor "Tutor" and nick "Li" with no
        // authorization give a green "[Tutor] Li:" prefix and a blue tag with white text. With
        // neither, the tag is hidden and the prefix is a grey "Li:".
        String msgContentStart;
        if (authorization != null) {
            msgContentStart = "<font color='#00D090'>" + authorization.getActor() + " " + nick + ":</font>";
            setRoleTag(authorization.getActor(), authorization.getBgColor(), authorization.getfColor());
        } else if (!TextUtils.isEmpty(actor)) {
            msgContentStart = "<font color='#00D090'>[" + actor + "] " + nick + ":</font>";
            setRoleTag(actor, "#4A90E2", "#ffffff");
        } else {
            viewHolder.roleTagText.setVisibility(View.GONE);
            msgContentStart = "<font color='#C5C5C5'>" + nick + ":</font>";
        }
        int msgColor;
        // A switch on a String throws NullPointerException for null, so userType must be set by
        // every message type that reaches here.
        switch (userType) {
            case "teacher":
                msgColor = ThemeColors.primaryColor;
                break;
            case "assistant":
                msgColor = ThemeColors.accentColor;
                break;
            case "manager":
                msgColor = ThemeColors.secondaryColor;
                break;
            default:
                msgColor = ThemeColors.highlightColor;
                break;
        }
        // The colour applies only to text outside font tags; the prefix and the speak content
        // carry their own colours.
        viewHolder.contentText.setTextColor(msgColor);

        // When both content and imgUrl are null, no visibility is changed here, so the previous
        // bind's text or image layout remains.
        if (content != null) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.progressView.setVisibility(View.GONE);
            viewHolder.contentText.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(Html.fromHtml(msgContentStart + content));
        } else if (imgUrl != null) {
            viewHolder.contentText.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            // The listener checks the adapter and its click listener at click time, so a listener
            // registered after binding still receives the click with this bind's position.
            viewHolder.imageView.setOnClickListener(v -> {
                if (adapter != null && adapter.getImageClickListener() != null) {
                    adapter.getImageClickListener().onClick(viewHolder.imageView, position);
                }
            });
            viewHolder.progressView.setVisibility(View.GONE);
            // Progress is hidden and reset to 0 before the load, so a reused row never shows a
            // stale value from a previous image.
            viewHolder.progressView.setProgress(0);

            // The image view is sized from the message's width and height before the network load
            // starts.
            fitChatImgWH(imgWidth, imgHeight, viewHolder.imageView);
            loadNetImg(imgUrl, position, viewHolder.progressView, viewHolder.imageView);


        }
    }

    /**
     * Shows the tag in the colours given for it.
     */
    private void setRoleTag(String actor, String bgColor, String fColor) {
        roleTagText.setVisibility(View.VISIBLE);
        roleTagText.setText(actor);
        roleTagText.setTextColor(Color.parseColor(fColor));
        roleTagText.setBackgroundColor(Color.parseColor(bgColor));
    }


}
