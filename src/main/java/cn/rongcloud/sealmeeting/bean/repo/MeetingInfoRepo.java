/*
 * Holds one meeting's details together with recording data: the same fields as JoinMeetingRepo,
 * plus a list of record file URLs, a record start value and a record status. Every member is a
 * plain getter or setter, so values come back exactly as stored. Unlike JoinMeetingRepo, this
 * class is not Serializable.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MeetingInfoRepo {

    /**
     * creatorId, id, number, password and subject are null until set.
     */
    private String creatorId;
    /**
     * enableLive and both force-close flags default to false.
     */
    private boolean enableLive;
    private long endDt;
    private String id;
    private boolean joinForceCloseCamera;
    private boolean joinForceCloseMic;
    private String number;
    private String password;
    /**
     * The setter stores the given list reference without copying, so later changes to that list
     * are seen through getRecordFileUrls. It is null, not empty, until set.
     */
    private List<String> recordFileUrls;
    /**
     * recordStartDt and recordStatus default to 0 when never set, the same as the plain start, end
     * and status fields below.
     */
    private long recordStartDt;
    private int recordStatus;
    private long startDt;
    private int status;
    private String subject;

    public String getCreatorId() {
        return creatorId;
    }

    public long getEndDt() {
        return endDt;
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

    public List<String> getRecordFileUrls() {
        return recordFileUrls;
    }

    public long getRecordStartDt() {
        return recordStartDt;
    }

    public int getRecordStatus() {
        return recordStatus;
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

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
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

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecordFileUrls(List<String> recordFileUrls) {
        this.recordFileUrls = recordFileUrls;
    }

    public void setRecordStartDt(long recordStartDt) {
        this.recordStartDt = recordStartDt;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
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
