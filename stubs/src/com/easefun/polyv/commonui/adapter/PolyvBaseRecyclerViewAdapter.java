/*
 * Stand-in for the Polyv live SDK (chat list adapter base), served by no registry here.
 */
package com.easefun.polyv.commonui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows report clicks on their pictures and resend buttons, to listeners the app may give. */
public abstract class PolyvBaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /** None here: the app's chat gives no picture listener. */
    public OnItemClickListener getImageClickListener() {
        return null;
    }

    /** None here: the app's chat gives no resend listener. */
    public OnItemClickListener getResendClickListener() {
        return null;
    }
}
