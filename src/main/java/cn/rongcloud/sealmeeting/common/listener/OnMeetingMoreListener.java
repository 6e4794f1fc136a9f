package cn.rongcloud.sealmeeting.common.listener;

import android.view.View;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

/**
 * The "more" button of a member row.
 */
public interface OnMeetingMoreListener {
    void onClickMore(View view, MeetingRoomUserInfo meetingRoomUserInfo);
}
