package sdk;

import android.content.Context;

import app.startup.StartupGuard;

/**
 * Starts the outside SDKs once per process (App at start, SDKManager after privacy consent);
 * StartupGuard lets only the first call through.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
        StartupGuard.start();
    }
}
