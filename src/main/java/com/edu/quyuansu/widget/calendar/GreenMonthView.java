/*
 * Draws each day cell of the month grid: a filled circle behind the selected day, a small dot near
 * the bottom of days that carry a scheme, and the day number in a paint chosen by scheme,
 * selection and month. onPreviewHook sets circleRadius from the cell size. onDrawSelected,
 * onDrawScheme and onDrawText then read the base class's mItemWidth, mItemHeight and paints. All
 * scheme dots share one paint, which is recoloured on every call.
 */
package com.edu.quyuansu.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.easefun.polyv.linkmic.R;
import com.edu.lib.utils.Util;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class GreenMonthView extends MonthView {
    private int dotRadius;
    private int dotMargin;
    private int circleRadius;
    private Paint paint = new Paint();

    public GreenMonthView(Context context) {
        super(context);
        paint.setAntiAlias(true); // 设置抗锯齿，抗锯齿就是让形状更加平滑
        paint.setStyle(Paint.Style.FILL);
        dotRadius = dpToPx(context, 2); //设置小圆圈的半径，可根据需要更改
        paint.setColor(Util.getColor(getContext(), R.color.colorAccent)); //设置小圆圈的颜色，可根据需要更改

        // Dots sit 3 * dotMargin, that is 9 dp, above the bottom edge of the cell (see
        // onDrawScheme).
        dotMargin = dpToPx(getContext(), 3);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // circleRadius is only set in onPreviewHook, so the circle has radius 0 until that hook
        // has run.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the shorter cell side, with the integer division done first: a 60 x 50
        // cell gives 50 / 5 * 2 = 20 px, and any side under 5 px gives 0.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The colour has to be set on every call because the single paint is shared by all dots:
        // the help-text colour is used on the selected day and the accent colour everywhere else.
        if (isSelected(calendar)) {
            paint.setColor(Util.getColor(getContext(), R.color.text_help));
        } else {
            paint.setColor(Util.getColor(getContext(), R.color.colorAccent));
        }
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight - 3 * dotMargin;
        canvas.drawCircle(cx, cy, dotRadius, paint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar,
                     int x, int y, boolean isSelected, boolean isSchemeDate) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // A scheme date always uses mSchemeTextPaint, even when it is selected or today.
        // Otherwise, today wins over current-month and other-month.
        if (isSchemeDate) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSelectTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 +
        // 0.5 = 6 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
