/*
 * Feeds the live chat's RecyclerView from a list of ChatTypeItem held by reference. The owner
 * changes that list and sends the notify calls itself. MessageHolderFactory creates each row's
 * holder from the item's type, so every type must be one of the three constants. Binding then
 * takes one of two paths: a custom-event view, or the holder's normal message path.
 */
package com.edu.quyuansu.live.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.PolyvBaseRecyclerViewAdapter;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;

import java.util.List;

/**
 * The chat list: each item is received (0), sent (1) or a tip (2), as MessageHolderFactory makes
 * their rows. A custom event shows the view its holder makes for it in place of a message.
 */
public class PolyvChatListAdapter extends PolyvBaseRecyclerViewAdapter<ClickableViewHolder> {
    public static final int TYPE_RECEIVE = 0;
    public static final int TYPE_SEND = 1;
    public static final int TYPE_TIPS = 2;

    private final List<ChatTypeItem> items;

    public PolyvChatListAdapter(List<ChatTypeItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type stored on the item, which tells onCreateViewHolder which of the three
        // row kinds to make.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public ClickableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageHolderFactory.createHolder(viewType, parent.getContext(), parent, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ClickableViewHolder holder, int position) {
        Object object = items.get(position).object;
        // Looked up before branching: the index of a custom view left in this recycled holder,
        // negative if there is none.
        int custom = holder.findReuseChildIndex("custom");
        if (object instanceof PolyvCustomEvent) {
            PolyvCustomEvent event = (PolyvCustomEvent) object;
            // A recycled holder may still hold another row's content, so the container is emptied
            // before the new custom view is added and tagged "custom".
            holder.contentContainer.removeAllViews();
            holder.processCustomMessage(event, position);
            IPolyvCustomMessageBaseItemView view = holder.createItemView(event);
            view.setTag("custom");
            holder.contentContainer.addView(view);
            view.processMessage(event, position);
        } else {
            // A holder reused from a custom-event row still carries that view; removing it keeps
            // it from showing beside the normal message.
            if (custom >= 0) {
                holder.contentContainer.removeViewAt(custom);
            }
            holder.processNormalMessage(object, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A message of the list and the kind of row that shows it. */
    public static class ChatTypeItem {
        public final Object object;
        public final int type;

        public ChatTypeItem(Object object, int type) {
            this.object = object;
            this.type = type;
        }
    }
}
