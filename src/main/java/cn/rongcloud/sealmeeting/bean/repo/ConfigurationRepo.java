/*
 * Holds one share-URL string, null until set; @Keep stops code shrinking from renaming or removing
 * it.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class ConfigurationRepo {

    private String meetingShareUrl;

    public String getMeetingShareUrl() {
        return meetingShareUrl;
    }

    public void setMeetingShareUrl(String meetingShareUrl) {
        this.meetingShareUrl = meetingShareUrl;
    }
}
