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
    public void a(Object object, int position) {
        if (a("message") < 0) {
            View messageView = View.inflate(e, R.layout.polyv_item_chat_message_layout, null);
            messageView.setTag("message");
            b.addView(messageView);
        }
        TextView tipMessage = a(R.id.tv_tip_message);
        tipMessage.setText(String.valueOf(object));
    }

    @Override
    public void a(PolyvCustomEvent object, int position) {
    }

    @Override
    public <T> IPolyvCustomMessageBaseItemView a(PolyvCustomEvent<T> customEvent) {
        return ItemViewFactory.createTipItemView(customEvent.getEVENT(), e);
    }
}
