// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRemoteUser extends RCRTCUser {
    RCRTCRemoteUser(String userId) {
        super(userId);
    }

    public List<RCRTCInputStream> getStreams() {
        return new ArrayList<>();
    }

    public void switchToNormalStream(IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void switchToTinyStream(IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
