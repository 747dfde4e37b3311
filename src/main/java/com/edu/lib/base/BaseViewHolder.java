/*
 * ViewHolder that caches child-view lookups by resource id, with helpers that cast the cached view
 * to common widget types.
 */
package com.edu.lib.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private View itemView;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    private SparseArray<View> viewSparseArray = new SparseArray<>();

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int resId) {
        // A null result is also stored, so an id that is not in the row is searched again on every
        // call and yields null.
        View view = viewSparseArray.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            viewSparseArray.put(resId, view);
        }
        return (V) view;
    }

    public TextView getTextView(int resId) {
        // If the id refers to another widget type, the cast throws ClassCastException.
        return (TextView) getView(resId);
    }

    public ImageView getImageView(int resId) {
        return (ImageView) getView(resId);
    }

    public Button getButton(int resId) {
        return (Button) getView(resId);
    }

    public void setText(int resId, String text) {
        TextView view = getTextView(resId);
        view.setText(text);
    }
}
