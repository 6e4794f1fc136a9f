package cn.rongcloud.sealmeetinglib.bean.repo;

/**
 * Meeting control state from the meeting server: host and lock status (1 = locked).
 */
public class MeetingControlInfoRepo {
    private String hostId;
    private int lockStatus;
    private String speakerId;
    private String resourceShareExtra;

    public String getHostId() {
        return hostId;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public String getResourceShareExtra() {
        return resourceShareExtra;
    }
}
