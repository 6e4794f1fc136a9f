package com.iflytek.idata.extension.logging;

/**
 * 调试日志类
 */
public class DebugLog {

    /**
     * Starts false, so by default every log method returns at once. All three methods check this
     * flag before building anything.
     */
    private static boolean enabled = false;

    /**
     * Info级别调试日志
     * 
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logInfo(String tag, String msg) {
        if (enabled)
            new StringBuilder().append("iData_").append(tag);
    }

    /**
     * Warning级别调试日志
     * 
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logWarning(String tag, String msg) {
        if (enabled)
            new StringBuilder().append("iData_").append(tag);
    }

    /**
     * Error级别调试日志
     * 
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logError(String tag, String msg) {
        if (enabled)
            new StringBuilder().append("iData_").append(tag);
    }

}
