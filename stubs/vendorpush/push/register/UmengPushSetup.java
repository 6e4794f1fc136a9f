package push.register;

import android.content.Context;

/**
 * Stand-in for the Umeng push registration of the vendor push SDK (not served by any registry).
 * This host has no Umeng push service, so registering gives no device token.
 */
public final class UmengPushSetup {
    private UmengPushSetup() {
    }

    public static void init(Context context, int msgCode, String flavor) {
    }
}
