/*
 * Callback for one request: onSuccess with no data, or onError with an integer code and message.
 */
package cn.rongcloud.sealmeetinglib.listener;

public interface OnControlDeviceRequestListener {
    void onSuccess();

    void onError(int errorCode, String error);
}
