/*
 * Stores settings in one preferences file. put picks the editor method from the value's runtime
 * type and get picks the getter from the default's type, so a value must be read back with a
 * default of the type it was stored with.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.yang.base.base.BaseApp;

/**
 * Key-value settings in one SharedPreferences file; values are read with the default's type.
 */
public final class SPUtil {

    private static final String FILE_NAME = "base_sp";

    private SPUtil() {
    }

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A null value removes the key.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text and comes back as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // Reading a key stored with another type, such as a Long read with an Integer default,
        // makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // With a null or untyped default, the stored value is returned as saved, or the default
        // when the key is absent.
        return sp.contains(key) ? sp.getAll().get(key) : defaultValue;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
