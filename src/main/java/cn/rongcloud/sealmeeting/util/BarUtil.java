package cn.rongcloud.sealmeeting.util;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

/**
 * Shows or hides the status bar of the call screen.
 */
public class BarUtil {
    public static void init(Application app) {
        // nothing to prepare: the bar is set per activity
    }

    public static void setStatusBarVisibility(Activity activity, boolean visibility) {
        if (visibility) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
