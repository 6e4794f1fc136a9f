package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Launcher badge with the app's unread count, through the Huawei and Honor launchers' badge
 * providers; other launchers keep no count.
 */
public final class ResourceHelper {

    static final String HUAWEI_BADGE = "content://com.huawei.android.launcher.settings/badge/";
    static final String HONOR_BADGE = "content://com.hihonor.android.launcher.settings/badge/";

    private ResourceHelper() {
    }

    /** Shows count on the launcher icon (iconRes is the icon the badge belongs to). */
    public static void reserved(Context context, int count, int iconRes) {
        setBadge(context, HUAWEI_BADGE, count);
        setBadge(context, HONOR_BADGE, count);
    }

    static void setBadge(Context context, String uri, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launch.getComponent().getClassName());
        extra.putInt("badgenumber", count);
        try {
            context.getContentResolver().call(Uri.parse(uri), "change_badge", null, extra);
        } catch (Exception e) {
            // this launcher has no badge provider
        }
    }
}
