/*
 * Stand-in for CalendarView's MonthView (com.haibin:calendarview, served by no registry here): draws
 * one month as a 6 x 7 grid through the subclass's hooks and reports a tapped day. Members as the
 * app's GreenMonthView uses them: p/q the cell height and width, r the text baseline; the paints i
 * (selected day), j (text of the selected day), k (text of a marked day), l (today), b (this month),
 * c (other months); the hooks a(…, isSelected) to draw the selection, a(…) to draw a mark,
 * a(…, isSelected, isSchemeDate) to draw the text, h() before drawing; b(day) tells whether it is
 * selected.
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

    protected int p;
    protected int q;
    protected float r;
    protected Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{j, k, l, b, c}) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        i.setColor(0xFF2F7BFF);
        j.setColor(Color.WHITE);
        k.setColor(0xFF333333);
        l.setColor(0xFF2F7BFF);
        b.setColor(0xFF333333);
        c.setColor(0xFFBBBBBB);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSchemeDate);

    protected void h() {
    }

    protected boolean b(Calendar calendar) {
        Calendar selected = calendarView.selected;
        return selected != null && selected.toString().equals(calendar.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, cellHeight * 6);
    }

    /** The cells' size, known once the view is laid out: a touch may come before the first draw. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        q = w / 7;
        p = h / 6;
        r = p / 2f + b.getTextSize() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        h();
        List<Calendar> days = calendarView.monthDays();
        for (int index = 0; index < days.size(); index++) {
            Calendar day = days.get(index);
            int x = (index % 7) * q;
            int y = (index / 7) * p;
            boolean selected = b(day);
            boolean marked = calendarView.isMarked(day);
            if (selected) {
                a(canvas, day, x, y, true);
            }
            if (marked) {
                a(canvas, day, x, y);
            }
            a(canvas, day, x, y, selected, marked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int index = (int) (event.getY() / p) * 7 + (int) (event.getX() / q);
            List<Calendar> days = calendarView.monthDays();
            if (index >= 0 && index < days.size()) {
                calendarView.select(days.get(index), true);
            }
        }
        return true;
    }
}
