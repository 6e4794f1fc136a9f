/*
 * Outcome of a stream subscription request, success or error code.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface ISubscribeStreamCallBack {
    void subscribeSuccess();

    void subscribeFail(RTCErrorCode code);
}
