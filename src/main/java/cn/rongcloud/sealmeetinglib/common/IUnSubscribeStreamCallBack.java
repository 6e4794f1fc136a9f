/*
 * Outcome of a stream unsubscription request, success or error code.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface IUnSubscribeStreamCallBack {
    void unSubscribeSuccess();

    void unSubscribeFail(RTCErrorCode code);
}
