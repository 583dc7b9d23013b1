/*
 * Save writes an object under its runtime class name, so get with the parent class does not find
 * an instance of a subclass. Saving again replaces the entry, and writes are applied
 * asynchronously.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yang.base.base.BaseApp;

/**
 * Keeps one object per class as JSON in SharedPreferences, keyed by the class name.
 */
public final class SPClassUtil {

    private static final String FILE_NAME = "base_sp_class";
    private static final Gson GSON = new Gson();

    private SPClassUtil() {
    }

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Object obj) {
        // A null object is ignored rather than clearing the entry.
        if (obj == null) {
            return;
        }
        sp().edit().putString(obj.getClass().getName(), GSON.toJson(obj)).apply();
    }

    public static <T> T get(Class<T> cls) {
        String json = sp().getString(cls.getName(), null);
        // An absent entry gives null.
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public static void clear(Class<?> cls) {
        sp().edit().remove(cls.getName()).apply();
    }
}
