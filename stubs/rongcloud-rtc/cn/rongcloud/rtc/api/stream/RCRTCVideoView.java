// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.widget.FrameLayout;

import cn.rongcloud.rtc.core.RendererCommon;

/** Plain empty view where the SDK would render video. */
public class RCRTCVideoView extends FrameLayout {
    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setScalingType(RendererCommon.ScalingType type) {
    }

    public void release() {
    }
}
