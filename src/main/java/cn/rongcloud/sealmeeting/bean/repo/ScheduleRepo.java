/*
 * Holds one scheduled meeting's details: the fields shared with JoinMeetingRepo plus host id,
 * speaker id and a locked flag, but none of MeetingInfoRepo's recording fields. All members are
 * plain getters and setters with no checks, so any combination of values can be stored.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class ScheduleRepo {

    /**
     * creatorId, id, number, password and subject are null until their setters run.
     */
    private String creatorId;
    private boolean enableLive;
    private long endDt;
    /**
     * hostId and speakerId are separate fields that may hold the same or different values. Both
     * are null until set.
     */
    private String hostId;
    private String id;
    private boolean joinForceCloseCamera;
    private boolean joinForceCloseMic;
    /**
     * locked defaults to false, like enableLive and the two force-close flags.
     */
    private boolean locked;
    private String number;
    private String password;
    private String speakerId;
    /**
     * startDt and endDt default to 0, and nothing checks that endDt follows startDt.
     */
    private long startDt;
    /**
     * status is an int that defaults to 0 and is not interpreted here.
     */
    private int status;
    private String subject;

    public String getCreatorId() {
        return creatorId;
    }

    public long getEndDt() {
        return endDt;
    }

    public String getHostId() {
        return hostId;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getPassword() {
        return password;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public long getStartDt() {
        return startDt;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isEnableLive() {
        return enableLive;
    }

    public boolean isJoinForceCloseCamera() {
        return joinForceCloseCamera;
    }

    public boolean isJoinForceCloseMic() {
        return joinForceCloseMic;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoinForceCloseCamera(boolean joinForceCloseCamera) {
        this.joinForceCloseCamera = joinForceCloseCamera;
    }

    public void setJoinForceCloseMic(boolean joinForceCloseMic) {
        this.joinForceCloseMic = joinForceCloseMic;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
