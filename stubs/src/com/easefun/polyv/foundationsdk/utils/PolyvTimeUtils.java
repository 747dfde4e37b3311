/*
 * Stand-in for the Polyv live SDK (time text), served by no registry here.
 */
package com.easefun.polyv.foundationsdk.utils;

/** Player times as text. */
public final class PolyvTimeUtils {
    private PolyvTimeUtils() {
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String generateTime(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
