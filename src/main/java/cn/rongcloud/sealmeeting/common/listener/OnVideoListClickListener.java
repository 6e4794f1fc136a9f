package cn.rongcloud.sealmeeting.common.listener;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

/**
 * Single and double taps on a video tile of the member list.
 */
public interface OnVideoListClickListener {
    default void onClickVideoItem(int position) {
    }

    void onDoubleClickVideoItem(int position, MeetingRoomUserInfo meetingRoomUserInfo);
}
