/*
 * Holds the relative endpoint paths used in the service annotations; they must stay compile-time
 * constants, because annotation values have to be constants.
 */
package cn.rongcloud.sealmeetinglib.lib;

class MeetingLibUrl {
    /**
     * There is no leading slash, so Retrofit resolves each path against the client's base URL
     * instead of against the host root.
     */
    public static final String USER_LOGIN = "user/login";
    public static final String MEETING_CONTROL_INFO = "meetings/{meetingId}";
    public static final String UPDATE_MEETING_LOCK_STATUS = "meetings/{meetingId}/lockStatus";
    public static final String KICK_USER = "meetings/{meetingId}/kick";
    public static final String SET_SPEAKER = "meetings/{meetingId}/setSpeaker";
    public static final String UN_SET_SPEAKER = "meetings/{meetingId}/unSetSpeaker";
    public static final String TRANSFER_HOST = "meetings/{meetingId}/transferHost";
    public static final String START_SHARE_RESOURCE = "meetings/{meetingId}/shareResource/start";
    public static final String END_SHARE_RESOURCE = "meetings/{meetingId}/shareResource/end";
    public static final String DEVICE_CONTROL = "meetings/{meetingId}/deviceControl";
    public static final String DEVICE_CONTROL_ACCEPT = "meetings/{meetingId}/deviceControl/accept";
    public static final String DEVICE_CONTROL_REJECT = "meetings/{meetingId}/deviceControl/reject";
    public static final String MEETING_END = "meetings/{meetingId}/end";

    public MeetingLibUrl() {}
}
