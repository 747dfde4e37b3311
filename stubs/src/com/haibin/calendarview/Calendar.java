/*
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, served by no registry here): one day
 * of the month grid, with the marks ("schemes") put on it. The app calls its members by their short
 * names: j/d/b read year, month and day, f/c/a set them, d(int) sets the mark colour, a(Scheme) adds a
 * mark, m/n tell whether it is today and in the month shown.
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

    public int j() {
        return year;
    }

    public int d() {
        return month;
    }

    public int b() {
        return day;
    }

    public void f(int year) {
        this.year = year;
    }

    public void c(int month) {
        this.month = month;
    }

    public void a(int day) {
        this.day = day;
    }

    public void d(int color) {
        schemeColor = color;
    }

    public void a(Scheme scheme) {
        schemes.add(scheme);
    }

    public boolean m() {
        return currentDay;
    }

    public boolean n() {
        return currentMonth;
    }

    /** The day as "yyyyMMdd", the key of CalendarView.setSchemeDate's map. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
