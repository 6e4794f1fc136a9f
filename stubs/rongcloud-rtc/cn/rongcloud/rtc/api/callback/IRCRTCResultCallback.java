// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultCallback<T> {
    public void onSuccess(T result) {
        onSuccess();
    }

    /** The form for callers that take no result. */
    public void onSuccess() {
    }

    public abstract void onFailed(RTCErrorCode errorCode);
}
