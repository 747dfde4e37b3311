/*
 * Binds a tip row. A normal message becomes the text of an inflated tip layout. A custom event
 * gets its item view from ItemViewFactory, keyed by the event name.
 */
package com.edu.quyuansu.live.viewholder;

import android.view.View;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.edu.quyuansu.R;
import com.edu.quyuansu.live.adapters.PolyvChatListAdapter;
import com.edu.quyuansu.live.adapters.itemview.ItemViewFactory;

/**
 * A tip row of the chat (the room's notices): plain text, or the teacher's tip events.
 */
public class PolyvTipsMessageHolder extends ClickableViewHolder<Object, PolyvChatListAdapter> {

    public PolyvTipsMessageHolder(View itemView, PolyvChatListAdapter listAdapter) {
        super(itemView, listAdapter);
    }

    @Override
    public void processNormalMessage(Object object, int position) {
        // The tip layout is inflated once per holder and found again by its "message" tag on later
        // binds, so reusing the holder doesn't stack layouts.
        if (findReuseChildIndex("message") < 0) {
            View messageView = View.inflate(context, R.layout.polyv_item_chat_message_layout, null);
            messageView.setTag("message");
            contentContainer.addView(messageView);
        }
        TextView tipMessage = $(R.id.tv_tip_message);
        // String.valueOf prints any object's toString, and "null" for a null object.
        tipMessage.setText(String.valueOf(object));
    }

    @Override
    public void processCustomMessage(PolyvCustomEvent object, int position) {
    }

    @Override
    public <T> IPolyvCustomMessageBaseItemView createItemView(PolyvCustomEvent<T> customEvent) {
        return ItemViewFactory.createTipItemView(customEvent.getEVENT(), context);
    }
}
