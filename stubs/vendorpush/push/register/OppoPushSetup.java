package push.register;

import android.content.Context;

/**
 * Stand-in for the Oppo push registration of the vendor push SDK (not served by any registry).
 * This host has no Oppo push service, so registering gives no device token.
 */
public final class OppoPushSetup {
    private OppoPushSetup() {
    }

    public static void register(Context context) {
    }
}
