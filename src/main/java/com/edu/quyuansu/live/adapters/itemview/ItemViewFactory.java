/*
 * Picks the custom chat item view for an event type string. createItemView returns a question view
 * for "QMessage", and createTipItemView returns a tip view for "DEFAULTTYPE". Any other type,
 * including null because the constant is the receiver of equals, gets a blank view. That view
 * inflates the plain chat message layout and ignores every message.
 */
package com.edu.quyuansu.live.adapters.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.edu.quyuansu.R;

public class ItemViewFactory {
    public static IPolyvCustomMessageBaseItemView createItemView(String eventType, Context context){
        // The blank view is built first and replaced on a match, so a matching type also creates
        // one view that is discarded.
        IPolyvCustomMessageBaseItemView basePolyvCustomMessageView = newBlankItemView(context);
        if("QMessage".equals(eventType)) {
            basePolyvCustomMessageView = new PolyvCustomQMessageItemView(context);
        }
        return basePolyvCustomMessageView;
    }
    public static IPolyvCustomMessageBaseItemView createTipItemView(String eventType, Context context){
        IPolyvCustomMessageBaseItemView basePolyvCustomMessageView = newBlankItemView(context);
        if("DEFAULTTYPE".equals(eventType)){
            basePolyvCustomMessageView=new PolyvCustomTipMessageItemView(context);
        }
        return basePolyvCustomMessageView;
    }


    @NonNull
    private static  IPolyvCustomMessageBaseItemView newBlankItemView(Context context) {
        return new IPolyvCustomMessageBaseItemView(context) {

            @Override
            public void initView() {
                View.inflate(context, R.layout.polyv_item_chat_message_layout, this);
                TextView tipMessage = this.findViewById(R.id.tv_tip_message);
            }

            @Override
            public void processMessage(Object model, int position) {
            }
        };
    }

}
