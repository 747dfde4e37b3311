/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, served by no registry here): a column
 * of items with the chosen one in the middle between two divider lines. A tap above the middle chooses
 * the item before, a tap below (or a click) the item after, and the listener hears the choice. Only
 * the members the app calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws up to five items around the current one and moves one item per tap or click; the library's
 * wheel also scrolls by dragging and flinging, which this stub ignores.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float lineSpacingMultiplier = 1.6f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        dividerPaint.setColor(Color.LTGRAY);
        setClickable(true);
    }

    /** In sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    /** Tells the listener the current item. */
    public final void onItemSelected() {
        if (listener != null) {
            // This stub calls the listener at once, inside the tap or click that moved the wheel,
            // while the library's WheelView posts this call to the listener about 200 ms later.
            listener.onItemSelected(currentItem);
        }
    }

    private void move(int step) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        int next = currentItem + step;
        if (cyclic) {
            next = (next % count + count) % count;
        } else {
            next = Math.max(0, Math.min(count - 1, next));
        }
        setCurrentItem(next);
        onItemSelected();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        move(1);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            move(event.getY() < getHeight() / 2f ? -1 : 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = textPaint.getTextSize() * lineSpacingMultiplier;
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, dividerPaint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            textPaint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float y = middle + offset * itemHeight + textPaint.getTextSize() / 3;
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2, y, textPaint);
        }
    }
}
