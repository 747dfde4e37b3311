/*
 * Stand-in for the Polyv live SDK (chat row holder), served by no registry here.
 */
package com.easefun.polyv.commonui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.send.custom.PolyvCustomEvent;
import com.easefun.polyv.commonui.adapter.itemview.IPolyvCustomMessageBaseItemView;
import com.easefun.polyv.commonui.utils.imageloader.PolyvImageLoader;
import com.easefun.polyv.commonui.widget.PolyvCircleProgressView;

/**
 * A chat row: its resend button, message container, view, adapter and context. Subclasses bind a
 * message, processNormalMessage(M, position), or a custom event, processCustomMessage.
 */
public abstract class ClickableViewHolder<M, Q extends RecyclerView.Adapter> extends RecyclerView.ViewHolder {
    public View resendMessageButton;
    public ViewGroup contentContainer;
    public View parentView;
    public Q adapter;
    public Context context;

    public ClickableViewHolder(View itemView, Q adapter) {
        super(itemView);
        parentView = itemView;
        this.adapter = adapter;
        context = itemView.getContext();
        // the row layouts name them message_container and iv_resend
        contentContainer = itemView.findViewById(context.getResources().getIdentifier("message_container", "id", context.getPackageName()));
        resendMessageButton = itemView.findViewById(context.getResources().getIdentifier("iv_resend", "id", context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(int id) {
        return (V) parentView.findViewById(id);
    }

    /** The index in contentContainer of the child tagged so, -1 when none is. */
    public int findReuseChildIndex(String tag) {
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            if (tag.equals(contentContainer.getChildAt(i).getTag())) {
                return i;
            }
        }
        return -1;
    }

    /** Sizes a picture's view to the picture, at most half the row wide. */
    public void fitChatImgWH(int width, int height, ImageView view) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int max = Math.max(1, context.getResources().getDisplayMetrics().widthPixels / 2);
        float scale = Math.min(1f, (float) max / width);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        view.setLayoutParams(params);
    }

    /** Loads a picture of the chat into view; it is uploaded already, so progress stays as the row set it. */
    public void loadNetImg(String url, int position, PolyvCircleProgressView progress, ImageView view) {
        PolyvImageLoader.getInstance().loadImage(context, url, view);
    }

    public abstract void processNormalMessage(M message, int position);

    public abstract void processCustomMessage(PolyvCustomEvent event, int position);

    public abstract <T> IPolyvCustomMessageBaseItemView createItemView(PolyvCustomEvent<T> event);
}
