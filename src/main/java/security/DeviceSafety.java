package security;

import android.os.Debug;

import java.io.File;

/**
 * Root and debugger checks run by App at start.
 */
public final class DeviceSafety {

    public static final Checker checker = new Checker();

    private DeviceSafety() {
    }

    public static final class Checker {

        private static final String[] SU_PATHS = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};

        /** True when an su binary is found in one of the system binary folders. */
        public boolean isRooted() {
            for (String path : SU_PATHS) {
                if (new File(path + "su").exists()) {
                    return true;
                }
            }
            return false;
        }

        /** True when a debugger is attached or the process waits for one. */
        public boolean isDebugged() {
            return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        }
    }
}
