/*
 * Reads and writes typed values in one private SharedPreferences file, picking the typed editor or
 * getter from the runtime class of the value or default. Writes use apply, so they land in memory
 * at once and on disk asynchronously.
 */
package cn.rongcloud.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared preferences of the meeting module; the type of the default picks the getter.
 */
public class SPUtil {
    /**
     * Every method opens this same file, so clear removes all keys written through this class.
     */
    private static final String FILE_NAME = "sealmeeting";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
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
            // Any other type, null included, is stored as String.valueOf text: null becomes
            // "null", a Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The default must have the type the key was written with; an int key read with a Long default
     * makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Strings and unlisted default types read as text; a null default gives null for a missing
        // key.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /** A text value; "" when the key is missing. */
    public static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putSet(Context context, String key, Set<String> set) {
        sp(context).edit().putStringSet(key, set).apply();
    }

    public static Set<String> getSet(Context context, String key) {
        // Copied because callers must not modify the set SharedPreferences returns.
        return new HashSet<>(sp(context).getStringSet(key, new HashSet<>()));
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
