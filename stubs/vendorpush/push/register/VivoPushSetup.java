package push.register;

import android.content.Context;

/**
 * Stand-in for the Vivo push registration of the vendor push SDK (not served by any registry).
 * This host has no Vivo push service, so registering gives no device token.
 */
public final class VivoPushSetup {
    private VivoPushSetup() {
    }

    public static void register(Context context) {
    }
}
