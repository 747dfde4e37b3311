/*
 * Holds app-wide theme colors, each starting as the brand color #00D090. The fields are public and
 * not final, so any code can reassign them at runtime.
 */
package com.edu.quyuansu.live.theme;

import android.graphics.Color;

public class ThemeColors {

// 品牌色的常量
    private static final int brandColor = Color.parseColor("#00D090");

    // 公共主要颜色
    public static int primaryColor = brandColor;

    // 公共次要颜色
    public static int secondaryColor = brandColor;

    // 公共强调颜色
    public static int accentColor = brandColor;

    // 公共高亮颜色
    public static int highlightColor = brandColor;

}
