// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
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
