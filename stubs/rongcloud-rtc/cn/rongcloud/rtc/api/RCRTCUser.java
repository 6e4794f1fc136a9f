// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: there is no remote side, so rooms stay empty.
package cn.rongcloud.rtc.api;

public abstract class RCRTCUser {
    private final String userId;

    RCRTCUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
