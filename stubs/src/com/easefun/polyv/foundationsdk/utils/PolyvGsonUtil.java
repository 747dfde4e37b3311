/*
 * Stand-in for the Polyv live SDK (JSON), served by no registry here.
 */
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

/** JSON to objects. */
public final class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    private PolyvGsonUtil() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }
}
