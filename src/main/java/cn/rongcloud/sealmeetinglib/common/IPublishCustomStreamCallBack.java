/*
 * Outcome of publishing a custom video stream, success or error code.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface IPublishCustomStreamCallBack {
    void onSuccess();

    void onError(RTCErrorCode code);
}
