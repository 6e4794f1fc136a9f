package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A meeting of the user's history. formatTime is not sent by the server: the home screen sets it
 * to group the rows by day.
 */
@Keep
public class MeetingHistoryRepo implements Serializable {

    private String id;
    private String number;
    private String subject;
    private String password;
    private String creatorId;
    private long startDt;
    private long endDt;
    private int status;
    private String formatTime;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getSubject() {
        return subject;
    }

    public String getPassword() {
        return password;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public long getStartDt() {
        return startDt;
    }

    public long getEndDt() {
        return endDt;
    }

    public int getStatus() {
        return status;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }
}
