/*
 * Outcome of leaving the RTC room, success or error code.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface LeaveRoomCallBack {
    void leaveSuccess();

    void leaveFail(RTCErrorCode code);
}
