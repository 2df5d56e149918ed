/*
 * Wraps one private SharedPreferences file, reached through App.getContext() unless a context is
 * passed. Writing dispatches on the value's runtime type and reading on the default's type, so a
 * key must be read with a default of the same type it was written with. Doubles have no native
 * slot: put stores them as text and get parses them back.
 */
package com.evlador.library.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlador.library.app.App;

/**
 * The library's one key-value store (SharedPreferences "library_prefs"). put stores a String,
 * Integer, Long, Float or Boolean under its own type, anything else as its toString; get returns
 * the stored value typed like the default, or the default when the key is absent.
 */
public class PreferenceUtil {

    private static final String NAME = "library_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(App.getContext(), key, value);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs(App.getContext());
        // Checked first, so an absent key returns the default object itself, whatever its type.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Double) {
            // For example, put(key, 2.5) stored the string "2.5", which Double.valueOf turns back
            // into 2.5.
            return Double.valueOf(sp.getString(key, defaultValue.toString()));
        }
        return sp.getString(key, (String) defaultValue);
    }
}
