package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * What a room member just did; carried by MeetingRoomUserInfo and the room events.
 */
public enum ActionType {
    USER_JOIN_ROOM,
    USER_QUIT_ROOM,
    USER_PUBLISH_RESOURCE,
    USER_UN_PUBLISH_RESOURCE,
    USER_REPEAT_PUBLISH_RESOURCE,
    USER_PUBLISH_CUSTOM_RESOURCE,
    USER_CHANGE_AUDIO,
    USER_CHANGE_VIDEO,
    USER_CHANGE_CAMERA,
    USER_CHANGE_NAME,
    USER_CHANGE_IDENTITY
}
