package push.register;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push registration of the vendor push SDK (not served by any registry).
 * This host has no Xiaomi push service, so registering gives no device token.
 */
public final class XiaomiPushSetup {
    private XiaomiPushSetup() {
    }

    public static void register(Context context) {
    }
}
