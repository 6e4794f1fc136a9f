/*
 * Static logging helpers that share one enabled flag: when it is set, logException prints the
 * throwable's stack trace, and logInfo and logDebug query AIUISetting for the debug log level; the
 * other methods accept their arguments and do nothing.
 */
package com.iflytek.aiui.pro;

import com.iflytek.aiui.AIUISetting;

public class AiuiLogger {

	private static String tag = "AIUILog";
	/**
	 * Checked by logInfo, logDebug and logException before they act; it starts true.
	 */
	private static boolean enabled = true;

	public static void logInfo(String msg) {
		if (enabled) {
			AIUISetting.isLogPrintable(AIUISetting.LogLevel.debug);
		}
	}

	public static void logDebug(String tag, String msg) {
		if (enabled) {
			AIUISetting.isLogPrintable(AIUISetting.LogLevel.debug);
		}
	}

	public static void logError(String tag, String msg, Throwable e) {
	}

	public static void logException(Throwable e) {
		if (enabled) {
			e.printStackTrace();
		}
	}

	public static void logWarn(String msg) {
	}

	public static void logTrace(String tag, String msg) {
	}

	public static void logWarnThrowable(String tag, String msg, Throwable e) {
	}

	public static void logNotice(String msg) {
	}

	public static void logFine(String tag, String msg) {
	}

	public static void logVerbose(String tag, String msg) {
	}

	public static void logErrorMessage(String tag, String msg) {
	}
}
