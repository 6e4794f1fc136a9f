/*
 * Holds one participant's portrait, user id and user name strings, plus a top flag. Values are
 * stored and returned unchanged.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class MeetingUserInfoRepo {

    private String portrait;

    private String userId;

    private String userName;

    /**
     * The explicit false matches Java's default, so a new instance is never marked top until
     * setTop(true) is called.
     */
    private boolean top = false;


    public String getPortrait() {
        return portrait;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isTop() {
        return top;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
