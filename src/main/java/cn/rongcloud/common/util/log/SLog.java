/*
 * Forwards each level straight to android.util.Log with the same tag and message; init ignores its
 * context, so logging works without it.
 */
package cn.rongcloud.common.util.log;

import android.content.Context;
import android.util.Log;

/**
 * Meeting log: writes to logcat.
 */
public class SLog {

    public static void init(Context context) {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
