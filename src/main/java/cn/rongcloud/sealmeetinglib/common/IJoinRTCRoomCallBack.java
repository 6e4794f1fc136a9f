/*
 * Join result: on success, onJoinSuccess with the room, then onJoinedMemberList; on failure,
 * onJoinFail alone.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;

import java.util.List;

public interface IJoinRTCRoomCallBack {
    void onJoinSuccess(RCRTCRoom room);

    void onJoinFail(RTCErrorCode code);

    void onJoinedMemberList(List<MemberListUserInfo> data);
}
