package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * A member's role in the meeting, as kept by MeetingRoomUserInfo.
 */
public enum IdentityType {
}
