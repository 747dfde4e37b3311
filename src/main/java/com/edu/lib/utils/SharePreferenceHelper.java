/*
 * Stores, reads, removes and clears typed values in one private SharedPreferences file named by
 * SHARED_PREFERENCES. Every write goes through commit, so it finishes on the calling thread before
 * the method returns. getValue picks the typed getter that matches the requested class and returns
 * a fixed default for absent keys.
 */
package com.edu.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 数据存储
 */
public class SharePreferenceHelper {
    public static final String SHARED_PREFERENCES = "QuYuanSu";

    /**
     * key存在则覆盖,不存在则添加
     */
    @SuppressLint("CommitPrefEdits")
    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences share = context.getSharedPreferences(SHARED_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor shareEditor = share.edit();
        // An empty key or a null value writes nothing. An unsupported type such as Double still
        // commits an empty edit, leaving the key unchanged.
        if (!TextUtils.isEmpty(key) && value != null) {
            if (value instanceof String) {
                shareEditor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                shareEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                shareEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                shareEditor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                shareEditor.putBoolean(key, (Boolean) value);
            }
            // commit writes synchronously and returns success, unlike apply, which writes in the
            // background.
            shareEditor.commit();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void deleteValue(Context context,String key){
        SharedPreferences share = context.getSharedPreferences(SHARED_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor shareEditor = share.edit();
        shareEditor.remove(key);
        shareEditor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void clearData(Context context){
        SharedPreferences share = context.getSharedPreferences(SHARED_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor shareEditor = share.edit();
        shareEditor.clear();
        shareEditor.commit();
    }


    public static <T> T getValue(Context context, String key, Class<T> targetClass) {
        SharedPreferences share = context.getSharedPreferences(SHARED_PREFERENCES,
                Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(key) || targetClass == null) {
            return null;
        }
        // Dispatch uses the simple class name, so int.class ("int") falls through to null while
        // Integer.class reads the value.
        String typeName = targetClass.getSimpleName();
        if ("String".equals(typeName)) {
            return (T) share.getString(key, null);
        } else if ("Integer".equals(typeName)) {
            // An absent key reads as -1 for Integer, Long and Float and as false for Boolean,
            // which looks the same as a stored -1 or false. A key stored with another type throws
            // ClassCastException.
            return (T) (Integer) share.getInt(key, -1);
        } else if ("Long".equals(typeName)) {
            return (T) (Long) share.getLong(key, -1);
        } else if ("Float".equals(typeName)) {
            return (T) (Float) share.getFloat(key, -1);
        } else if ("Boolean".equals(typeName)) {
            return (T) (Boolean) share.getBoolean(key, false);
        } else {
            return null;
        }
    }

}
