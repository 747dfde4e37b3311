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
import com.easefun.polyv.commonui.utils.e.c_2;
import com.easefun.polyv.commonui.widget.PolyvCircleProgressView;

/**
 * A chat row: a the resend button, b the message container, c the row, d the adapter, e the
 * context. Subclasses bind a message, a(M, position), or a custom event.
 */
public abstract class ClickableViewHolder<M, Q extends RecyclerView.Adapter> extends RecyclerView.ViewHolder {
    public View a;
    public ViewGroup b;
    public View c;
    public Q d;
    public Context e;

    public ClickableViewHolder(View itemView, Q adapter) {
        super(itemView);
        c = itemView;
        d = adapter;
        e = itemView.getContext();
        // the row layouts name them message_container and iv_resend
        b = itemView.findViewById(e.getResources().getIdentifier("message_container", "id", e.getPackageName()));
        a = itemView.findViewById(e.getResources().getIdentifier("iv_resend", "id", e.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V a(int id) {
        return (V) c.findViewById(id);
    }

    /** The index in b of the child tagged so, -1 when none is. */
    public int a(String tag) {
        for (int i = 0; i < b.getChildCount(); i++) {
            if (tag.equals(b.getChildAt(i).getTag())) {
                return i;
            }
        }
        return -1;
    }

    /** Sizes a picture's view to the picture, at most half the row wide. */
    public void a(int width, int height, ImageView view) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int max = Math.max(1, e.getResources().getDisplayMetrics().widthPixels / 2);
        float scale = Math.min(1f, (float) max / width);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        view.setLayoutParams(params);
    }

    /** Loads a picture of the chat into view; it is uploaded already, so progress stays as the row set it. */
    public void a(String url, int position, PolyvCircleProgressView progress, ImageView view) {
        c_2.a().a(e, url, view);
    }

    public abstract void a(M message, int position);

    public abstract void a(PolyvCustomEvent event, int position);

    public abstract <T> IPolyvCustomMessageBaseItemView a(PolyvCustomEvent<T> event);
}
