/*
 * Stand-in for the Polyv SDK's copy of Blankj's ConvertUtils (com.easefun.polyv.thirdpart, served by no
 * registry here): dp to pixels on the screen's density.
 */
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
