package app.util;

import android.app.Activity;

/**
 * Whether an activity can still show things.
 */
public final class ActivityChecks {

    private ActivityChecks() {
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
