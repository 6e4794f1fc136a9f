/*
 * Reports the result of joining a meeting: control info or an error code, plus separate IM and RTC
 * success callbacks.
 */
package cn.rongcloud.sealmeetinglib.listener;

import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;

public interface OnJoinMeetingListener {
    void onSuccess(MeetingControlInfoRepo result);

    void onError(int errorCode, String error);

    void onIMSuccess(String uid);

    void onRTCSuccess(RCRTCRoom rtcRoom);
}
