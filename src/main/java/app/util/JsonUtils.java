package app.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * JSON to and from objects with one shared Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** null for null text; throws JsonSyntaxException for text that is not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static void log(String json) {
        Log.d("JsonUtils", String.valueOf(json));
    }
}
