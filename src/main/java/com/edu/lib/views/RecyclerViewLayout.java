package com.edu.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A frame that holds one XRecyclerView filling it; callers set it up through the public field.
 */
public class RecyclerViewLayout extends FrameLayout {

    public XRecyclerView recyclerView;

    public RecyclerViewLayout(Context context) {
        // Goes through the two-argument constructor so the list is created either way.
        this(context, null);
    }

    public RecyclerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code, so the public field is set as soon as the constructor returns.
        recyclerView = new XRecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
