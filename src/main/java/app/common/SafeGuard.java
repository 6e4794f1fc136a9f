/*
 * Registers an activity lifecycle listener. Each time an activity is created, it asks
 * DeviceSafety.checker whether the process is being debugged and, if so, throws a
 * SecurityException so that creation fails. Activities created before startGuard runs are not
 * checked, and each call adds one more listener.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import security.DeviceSafety;

/**
 * Keeps the start-up debugger check in force after start: each new screen checks again, since a
 * debugger can attach to a running process.
 */
public final class SafeGuard {

    private SafeGuard() {
    }

    public static void startGuard(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (DeviceSafety.checker.isDebugged()) {
                    // Thrown on the main thread inside the lifecycle callback; nothing here
                    // catches it.
                    throw new SecurityException("系统处于被调试状态");
                }
            }

            // The remaining hooks are empty but required by the interface.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
