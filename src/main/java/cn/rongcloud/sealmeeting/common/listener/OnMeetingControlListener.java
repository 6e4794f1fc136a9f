package cn.rongcloud.sealmeeting.common.listener;

import android.view.View;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

/**
 * The set-top, microphone and camera buttons of a member row; selected is the button's state
 * before the click.
 */
public interface OnMeetingControlListener {
    void onClickSetTop(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected);

    void onClickSpeak(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected);

    void onClickCamera(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected);
}
