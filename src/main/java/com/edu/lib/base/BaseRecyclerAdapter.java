/*
 * Generic RecyclerView adapter over a list passed in by the caller. Subclasses supply a layout id
 * for each view type and fill each row in bindData. The base inflates rows with an inflater built
 * once from the context and wraps each one in a BaseViewHolder. On every bind it installs a row
 * click handler that reports to whichever of the two optional listeners is set.
 */
package com.edu.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is stored as given, and getItemCount and getItem read it directly, so the list's
     * current contents decide what is shown.
     */
    protected List<T> data;
    protected Context mContext;

    public BaseRecyclerAdapter(List<T> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        // The inflater is built once here, so a usable context must be passed in before any rows
        // are created.
        layoutInflater = LayoutInflater.from(mContext);
    }

    private LayoutInflater layoutInflater;

    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }


    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected OnItemClickListenerWithData onItemClickListenerWithData;

    public void setOnItemClickListenerWithData(OnItemClickListenerWithData onItemClickListenerWithData) {
        this.onItemClickListenerWithData = onItemClickListenerWithData;
    }

    public interface OnItemClickListenerWithData<T> {
        void onItemClickListener(T t);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        bindData(holder, position, data.get(position));
        // Each rebind replaces the row's previous click listener. Both fields are read at click
        // time, so either listener can be set after binding.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.getItemView(), position);
                }
                if (onItemClickListenerWithData != null) {
                    onItemClickListenerWithData.onItemClickListener(getItem(position));
                }
            }
        });
    }

    public abstract void bindData(BaseViewHolder holder, int position, T t);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row unattached so RecyclerView can add it itself, while the
        // parent still supplies the layout params.
        View view = layoutInflater.inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    public abstract int getLayoutId(int viewType);
}
