/*
 * Answers, per message, whether that toast should be shown.
 */
package app.toast;

import w3.ToastMessage;

public interface ToastFilter {
    boolean shouldShow(ToastMessage message);
}
