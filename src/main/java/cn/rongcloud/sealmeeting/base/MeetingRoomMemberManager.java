package cn.rongcloud.sealmeeting.base;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The call screen's list of room members, kept for the time the user is in a meeting.
 */
public class MeetingRoomMemberManager {
    private static final MeetingRoomMemberManager INSTANCE = new MeetingRoomMemberManager();

    private List<MeetingRoomUserInfo> userInfoList;

    public static MeetingRoomMemberManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        userInfoList = new ArrayList<>();
    }

    public void unInit() {
        userInfoList = null;
    }

    public List<MeetingRoomUserInfo> getUserInfoList() {
        return userInfoList;
    }
}
