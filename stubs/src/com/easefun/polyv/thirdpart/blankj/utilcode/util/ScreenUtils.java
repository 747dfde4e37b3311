/*
 * Stand-in for the Polyv SDK's copy of Blankj's ScreenUtils (com.easefun.polyv.thirdpart, served by no
 * registry here): the screen's size in pixels.
 */
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
