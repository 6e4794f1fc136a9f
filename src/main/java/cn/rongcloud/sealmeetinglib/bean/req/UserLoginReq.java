/*
 * Login request body holding the user id, password and nickname. All three are fixed at
 * construction and have no getters.
 */
package cn.rongcloud.sealmeetinglib.bean.req;

public class UserLoginReq {
    private final String userId;
    private final String password;
    private final String nickName;

    public UserLoginReq(String userId, String password, String nickName) {
        this.userId = userId;
        this.password = password;
        this.nickName = nickName;
    }
}
