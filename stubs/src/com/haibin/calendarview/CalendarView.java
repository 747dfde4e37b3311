/*
 * Stand-in for CalendarView (com.haibin:calendarview, served by no registry here): one month at a time
 * drawn by the month view named in the layout's month_view attribute, days marked through
 * setSchemeDate, and the listeners told of a chosen day and of a new month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, as the stub keeps no date range; the real view calls it for a chosen
         * day outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today;
    private int year;
    private int month;
    Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
        String monthViewClass = null;
        for (int index = 0; attrs != null && index < attrs.getAttributeCount(); index++) {
            if ("month_view".equals(attrs.getAttributeName(index))) {
                monthViewClass = attrs.getAttributeValue(index);
            }
        }
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | NullPointerException e) {
            // Matched by bare attribute name; a missing value throws, where the real view falls
            // back to a default month view.
            throw new IllegalStateException("month_view must name a MonthView", e);
        }
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Marks the days of the map's values (keyed by Calendar.toString()). */
    public final void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        monthView.invalidate();
    }

    /** To today's month, today chosen. */
    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(today.getYear(), today.getMonth(), today);
    }

    /** To the next month. */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, null);
    }

    /** To the previous month. */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, null);
    }

    /**
     * All three scrolls ignore smoothScroll and switch at once; the real view can animate it.
     */
    private void showMonth(int newYear, int newMonth, Calendar chosen) {
        boolean changed = newYear != year || newMonth != month;
        year = newYear;
        month = newMonth;
        if (changed && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        select(chosen != null ? chosen : day(year, month, 1), false);
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    boolean isMarked(Calendar calendar) {
        return schemes.containsKey(calendar.toString());
    }

    /** The 42 days of the grid: the month shown, from the Sunday of its first week. */
    List<Calendar> monthDays() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        // Weeks always start on Sunday here; the real view lets the layout choose.
        cursor.add(java.util.Calendar.DAY_OF_MONTH, 1 - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>(42);
        for (int index = 0; index < 42; index++) {
            days.add(day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1, cursor.get(java.util.Calendar.DAY_OF_MONTH)));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Calendar day(int y, int m, int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        calendar.currentMonth = m == month;
        calendar.currentDay = today != null && y == today.getYear() && m == today.getMonth() && d == today.getDay();
        return calendar;
    }
}
