/*
 * Converts objects to and from JSON with one shared Gson; fromJson takes a Type, so generic types
 * can be read.
 */
package com.yang.base.utils.request;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
