/*
 * Thin wrappers around Gson that create a new Gson instance on every call. Some return null on
 * failure, while others let Gson's exceptions reach the caller.
 */
package com.edu.quyuansu.util;

import com.edu.quyuansu.beans.ProvinceInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class JsonUtil {
    /**
     * Any parse error is swallowed and returns null, so callers cannot tell bad input from a JSON
     * null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the Class overload, this one lets Gson's exceptions propagate.
     */
    public static <T> T fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        // HTML escaping is off, so characters such as < > and = are written literally instead of
        // as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(obj);
    }

    public static <A> A convert(Object obj, Class<A> clazz) {
        try {
            Gson gson = new Gson();
            // Converts by serializing obj and parsing the text as clazz, so fields are matched by
            // their JSON names.
            String json = gson.toJson(obj);
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ProvinceInfo> parseProvinceList(String json) {
        Gson gson = new Gson();
        ProvinceInfo[] provinces = gson.fromJson(json, ProvinceInfo[].class);
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(provinces);
    }
}
