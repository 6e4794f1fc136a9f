package app.common;

import android.util.Log;

/**
 * Writes app events to the log.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }
}
