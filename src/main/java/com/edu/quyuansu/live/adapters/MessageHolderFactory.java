/*
 * Builds the chat list's view holder for a view type defined in PolyvChatListAdapter. It inflates
 * the matching receive, send or tips layout into parent and hands the adapter to the holder. Any
 * type other than the three known ones falls back to a tips holder, so the method never returns
 * null.
 */
package com.edu.quyuansu.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.edu.quyuansu.R;
import com.edu.quyuansu.live.viewholder.PolyvReceiveMessageHolder;
import com.edu.quyuansu.live.viewholder.PolyvSendMessageHolder;
import com.edu.quyuansu.live.viewholder.PolyvTipsMessageHolder;

public class MessageHolderFactory {
    public static ClickableViewHolder createHolder(int viewType, Context context, ViewGroup parent, PolyvChatListAdapter adapter){
        ClickableViewHolder baseViewHolder = null;
        switch (viewType) {
            case PolyvChatListAdapter.TYPE_RECEIVE:
                // attachToRoot is false because RecyclerView attaches holder views itself, and
                // attaching here would add the view twice.
                baseViewHolder = new PolyvReceiveMessageHolder(
                        LayoutInflater.from(context).inflate(R.layout.polyv_message_receive_view, parent, false), adapter);
                break;
            case PolyvChatListAdapter.TYPE_SEND:
                baseViewHolder = new PolyvSendMessageHolder(
                        LayoutInflater.from(context).inflate(R.layout.polyv_message_send_view, parent, false), adapter);
                break;
            case PolyvChatListAdapter.TYPE_TIPS:
                baseViewHolder = new PolyvTipsMessageHolder(
                        LayoutInflater.from(context).inflate(R.layout.polyv_message_tips_view, parent, false), adapter);
                break;
            // An unrecognized view type is shown with the tips layout instead of failing.
            default:
                baseViewHolder = new PolyvTipsMessageHolder(
                        LayoutInflater.from(context).inflate(R.layout.polyv_message_tips_view, parent, false), adapter);
                break;
        }

        return baseViewHolder;
    }
}
