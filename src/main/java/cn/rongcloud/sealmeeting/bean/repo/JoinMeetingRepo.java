/*
 * Holds one meeting's details: creator, id, number, password, subject, status, start and end
 * values, and three on/off flags. It only stores and returns values, with no checks. Because it is
 * Serializable, it can be written and rebuilt through Java object serialization, unlike the
 * similar MeetingInfoRepo and ScheduleRepo.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class JoinMeetingRepo implements Serializable {

    private String creatorId;
    private boolean enableLive;
    /**
     * endDt and startDt are plain longs that default to 0, and nothing here checks their order or
     * unit.
     */
    private long endDt;
    private String id;
    /**
     * Both force-close flags, like enableLive, default to false until set.
     */
    private boolean joinForceCloseCamera;
    private boolean joinForceCloseMic;
    private String number;
    private String password;
    private long startDt;
    /**
     * status defaults to 0, and its codes are not interpreted in this class.
     */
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
