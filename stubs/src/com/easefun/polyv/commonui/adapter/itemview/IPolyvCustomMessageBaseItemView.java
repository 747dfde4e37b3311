/*
 * Stand-in for the Polyv live SDK (custom chat item view), served by no registry here.
 */
package com.easefun.polyv.commonui.adapter.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view of a custom chat event: initView() builds it once, processMessage(model, position) binds it. */
public abstract class IPolyvCustomMessageBaseItemView<T> extends FrameLayout {
    public IPolyvCustomMessageBaseItemView(Context context) {
        this(context, null);
    }

    public IPolyvCustomMessageBaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IPolyvCustomMessageBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public abstract void initView();

    public abstract void processMessage(T model, int position);

    /** The id of the app's drawable of that name. */
    public int getDrawResourceID(String drawableName) {
        return getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
    }
}
