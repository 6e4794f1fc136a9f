/*
 * Holds the seven string values of a login result, among them an authorization value, an IM token
 * and a join password. Each is null until its setter runs, and the class stores and returns them
 * without any checks.
 */
package cn.rongcloud.sealmeeting.bean.repo;

import androidx.annotation.Keep;

@Keep
public class LoginRepo {
    /**
     * authorization and imToken are kept exactly as given. This class neither checks nor refreshes
     * them, so an old value stays until it is set again.
     */
    private String authorization;
    private String id;
    private String imToken;
    private String joinMeetingPassword;
    private String name;
    private String personalMeetingNumber;
    private String portrait;

    public String getAuthorization() {
        return authorization;
    }

    public String getId() {
        return id;
    }

    public String getImToken() {
        return imToken;
    }

    public String getJoinMeetingPassword() {
        return joinMeetingPassword;
    }

    public String getName() {
        return name;
    }

    public String getPersonalMeetingNumber() {
        return personalMeetingNumber;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setJoinMeetingPassword(String joinMeetingPassword) {
        this.joinMeetingPassword = joinMeetingPassword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalMeetingNumber(String personalMeetingNumber) {
        this.personalMeetingNumber = personalMeetingNumber;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
