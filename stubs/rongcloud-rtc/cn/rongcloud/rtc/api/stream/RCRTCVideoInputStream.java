// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RCRTCVideoInputStream extends RCRTCInputStream {
    private RCRTCVideoView videoView;
    private RCRTCStreamType streamType = RCRTCStreamType.NORMAL;

    RCRTCVideoInputStream(String tag) {
        super(tag, RCRTCMediaType.VIDEO);
    }

    public void setVideoView(RCRTCVideoView view) {
        this.videoView = view;
    }

    public void setStreamType(RCRTCStreamType type) {
        this.streamType = type;
    }
}
