package com.edu.quyuansu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;

/**
 * 筛选条件：文字和一个下拉箭头
 */
public class DropDownItemView extends LinearLayout {
    private final TextView textContent;
    private final ImageView imageDropDown;

    public DropDownItemView(Context context) {
        this(context, null);
    }

    public DropDownItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Util.dp2px(context, 10);
        setPadding(padding, 0, padding, 0);
        textContent = new TextView(context);
        textContent.setTextSize(13);
        textContent.setSingleLine(true);
        textContent.setTextColor(Util.getColor(context, R.color.color_333333));
        addView(textContent);
        imageDropDown = new ImageView(context);
        LayoutParams params = new LayoutParams(Util.dp2px(context, 8), Util.dp2px(context, 8));
        params.leftMargin = Util.dp2px(context, 4);
        imageDropDown.setImageResource(R.drawable.drop_down);
        addView(imageDropDown, params);
        // Clickable, so the view takes taps and shows pressed state for its click listener.
        setClickable(true);
    }

    public void setItemContent(String content) {
        textContent.setText(content);
    }

    /**
     * Takes a color resource id, not a color value; Util.getColor resolves it.
     */
    public void setItemTextColor(int colorRes) {
        textContent.setTextColor(Util.getColor(getContext(), colorRes));
    }

    public void setDropDown(int drawableRes) {
        imageDropDown.setImageResource(drawableRes);
    }
}
