// Stand-in for the handwriting SDK's AppConfig (com.almetix.iapprevision, not served): the app id
// is the package name; no stamp text is configured here.
package com.almetix.iapprevision;

import android.content.Context;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public String getText() {
        return "";
    }
}
