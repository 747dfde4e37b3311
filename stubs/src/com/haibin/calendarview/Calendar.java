/*
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, served by no registry here): one day
 * of the month grid, with the marks ("schemes") put on it.
 */
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    /** A mark on a day. */
    public static class Scheme {
    }

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int color) {
        schemeColor = color;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** The day as "yyyyMMdd", the key of CalendarView.setSchemeDate's map. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
