package cn.rongcloud.sealmeetinglib.common;

/**
 * Action codes of meeting notify messages; the whiteboard kinds double as the whiteboard type a
 * shared resource carries (1 HereWhite, 2 RongCloud).
 */
public enum MeetingNotifyAction {
    WHITE_CREATE_HERE_WHITE(1),
    WHITE_CREATE_RONGCLOUD_WHITE(2),
    MEETING_RESOURCE_START(1),
    MEETING_RESOURCE_STOP(2),
    MEETING_END(3);

    private final int code;

    MeetingNotifyAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
