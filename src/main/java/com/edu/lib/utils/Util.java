/*
 * Unrelated static helpers over a Context or a View; none keeps state, and the readers return an
 * empty string instead of throwing when the source is missing.
 */
package com.edu.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class Util {

    /**
     * 手机号：1 开头的 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5 + 0.5 = 28
     * px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Null fails; the pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 9,
     * so a number starting 12 fails.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 读取 assets 中的文本文件，读不到时返回空字符串
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole file is read, so a multi-byte
            // character split across two buffers stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If no package info is found under this app's own name, the result is an empty
            // string.
            return "";
        }
    }

    /**
     * 把 view 当前的样子画进一张位图
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // createBitmap rejects a zero size, so a view not yet laid out gives a 1 by 1 bitmap
        // instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
