// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;

import java.util.List;

public class RCRTCLocalUser extends RCRTCUser {
    RCRTCLocalUser() {
        super("");
    }

    public void publishDefaultStreams(IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void publishStream(RCRTCVideoOutputStream stream, IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void unpublishStream(RCRTCVideoOutputStream stream, IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
