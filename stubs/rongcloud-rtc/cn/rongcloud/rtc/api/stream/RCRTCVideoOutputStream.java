// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

public class RCRTCVideoOutputStream extends RCRTCStream {
    private RCRTCVideoStreamConfig config;
    private RCRTCVideoView videoView;
    private boolean muted;

    public RCRTCVideoOutputStream(String tag, RCRTCVideoStreamConfig config) {
        super(tag, RCRTCMediaType.VIDEO);
        this.config = config;
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        this.config = config;
    }

    public void setVideoView(RCRTCVideoView view) {
        this.videoView = view;
    }
}
