package push.register;

import android.content.Context;

/**
 * Stand-in for the Huawei push registration of the vendor push SDK (not served by any registry).
 * This host has no Huawei push service, so registering gives no device token.
 */
public final class HuaweiPushSetup {
    private HuaweiPushSetup() {
    }

    public static void register(Context context) {
    }
}
