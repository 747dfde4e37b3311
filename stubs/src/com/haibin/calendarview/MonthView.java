/*
 * Stand-in for CalendarView's MonthView (com.haibin:calendarview, served by no registry here): draws
 * one month as a 6 x 7 grid through the subclass's hooks (onPreviewHook before drawing, then
 * onDrawSelected, onDrawScheme and onDrawText for each day) and reports a tapped day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mSelectTextPaint, mSchemeTextPaint, mCurDayTextPaint, mCurMonthTextPaint, mOtherMonthTextPaint}) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mSelectedPaint.setColor(0xFF2F7BFF);
        mSelectTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setColor(0xFF333333);
        mCurDayTextPaint.setColor(0xFF2F7BFF);
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFBBBBBB);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSchemeDate);

    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        Calendar selected = calendarView.selected;
        return selected != null && selected.toString().equals(calendar.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are a fixed 48dp tall here, where the real view takes the height from the layout's
        // calendar_height attribute.
        int cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, cellHeight * 6);
    }

    /** The cells' size, known once the view is laid out: a touch may come before the first draw. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        mTextBaseLine = mItemHeight / 2f + mCurMonthTextPaint.getTextSize() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        List<Calendar> days = calendarView.monthDays();
        for (int index = 0; index < days.size(); index++) {
            Calendar day = days.get(index);
            int x = (index % 7) * mItemWidth;
            int y = (index / 7) * mItemHeight;
            boolean selected = isSelected(day);
            boolean marked = calendarView.isMarked(day);
            if (selected) {
                // This stub always passes true and ignores the result; the real MonthView passes
                // whether the day is marked and draws the scheme of a selected day only when this
                // returns true.
                onDrawSelected(canvas, day, x, y, true);
            }
            if (marked) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, selected, marked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            List<Calendar> days = calendarView.monthDays();
            if (index >= 0 && index < days.size()) {
                calendarView.select(days.get(index), true);
            }
        }
        return true;
    }
}
