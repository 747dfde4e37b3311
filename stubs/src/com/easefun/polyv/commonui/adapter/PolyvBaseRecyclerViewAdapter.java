/*
 * Stand-in for the Polyv live SDK (chat list adapter base), served by no registry here.
 */
package com.easefun.polyv.commonui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows report clicks on their pictures and resend buttons. */
public abstract class PolyvBaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private OnItemClickListener imageClickListener;
    private OnItemClickListener resendClickListener;

    public OnItemClickListener getImageClickListener() {
        return imageClickListener;
    }

    public void setImageClickListener(OnItemClickListener listener) {
        imageClickListener = listener;
    }

    public OnItemClickListener getResendClickListener() {
        return resendClickListener;
    }

    public void setResendClickListener(OnItemClickListener listener) {
        resendClickListener = listener;
    }
}
