/*
 * Holds the token returned in the login reply.
 */
package cn.rongcloud.sealmeetinglib.bean.repo;

public class UserLoginRepo {
    private String rcmtToken;

    public String getRcmtToken() {
        return rcmtToken;
    }
}
