package cn.rongcloud.sealmeeting.util;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click is allowed only when the given time has passed since the last
 * allowed one.
 */
public class ButtonDelayUtil {
    private static final long NORMAL_DELAY = 500;
    private static long lastClickTime;

    public static synchronized boolean isAllow(long delay) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < delay) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isNormalClick() {
        return isAllow(NORMAL_DELAY);
    }
}
