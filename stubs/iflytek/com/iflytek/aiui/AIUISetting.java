// Stand-in for iFlytek AIUI's AIUISetting (com.iflytek.aiui, not served): members the app calls. The
// stand-in writes no SDK log.
package com.iflytek.aiui;

public final class AIUISetting {
    private AIUISetting() {
    }

    public enum LogLevel {
        debug
    }

    public static boolean isLogPrintable(LogLevel level) {
        return false;
    }
}
