/*
 * Checks text against a weighted length limit by adding one unit per char above 0x7f to the plain
 * char count, so "ab中" weighs 2 + 2 = 4.
 */
package com.edu.quyuansu.util;

import android.text.TextUtils;

/**
 * 加权长度：汉字等非 ASCII 字符计 2，其余计 1
 */
public class TextLengthUtil {

    /**
     * 非空，且加权长度不超过 max
     */
    public static boolean isLengthValid(String text, int max) {
        return !TextUtils.isEmpty(text) && text.length() + getExtraLength(text) <= max;
    }

    /**
     * 加权长度比字符数多出的部分，即非 ASCII 字符的个数
     */
    public static int getExtraLength(CharSequence text) {
        int extra = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane is two
            // chars and adds two.
            if (text.charAt(i) > 0x7f) {
                extra++;
            }
        }
        return extra;
    }
}
