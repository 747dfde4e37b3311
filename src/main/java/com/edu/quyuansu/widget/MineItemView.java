/*
 * Builds one row of the "mine" page in code: a 15sp title read from android:text, followed by a
 * small badge that stays hidden until updateBadge shows it. Padding is 16dp on both sides, and the
 * row is centered vertically and clickable.
 */
package com.edu.quyuansu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;

/**
 * “我的”页的一行：标题（android:text）和一个未读角标
 */
public class MineItemView extends LinearLayout {
    private final TextView badge;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Util.dp2px(context, 16);
        setPadding(padding, 0, padding, 0);
        // Reads only android:text; the TypedArray is recycled right after the value is taken, as
        // the framework requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        title.setTextColor(Util.getColor(context, R.color.color_333333));
        title.setTextSize(15);
        // Width 0 with weight 1 gives the title all space left over, pushing the badge to the
        // right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        badge = new TextView(context);
        badge.setBackgroundResource(R.drawable.bg_badge);
        badge.setTextColor(Util.getColor(context, R.color.white));
        badge.setTextSize(11);
        badge.setGravity(Gravity.CENTER);
        // Fixed 18dp height and at least 18dp width, so short text still gets a badge at least as
        // wide as it is tall.
        badge.setMinWidth(Util.dp2px(context, 18));
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, Util.dp2px(context, 18)));
        setClickable(true);
    }

    /**
     * Text is set on every call, including when hiding, so each show needs the text passed again.
     */
    public void updateBadge(boolean show, String text) {
        badge.setText(text);
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
