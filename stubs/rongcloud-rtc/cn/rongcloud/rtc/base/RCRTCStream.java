// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.base;

public abstract class RCRTCStream {
    private final String tag;
    private final RCRTCMediaType mediaType;

    protected RCRTCStream(String tag, RCRTCMediaType mediaType) {
        this.tag = tag;
        this.mediaType = mediaType;
    }

    public String getTag() {
        return tag;
    }

    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    public RCRTCResourceState getResourceState() {
        return RCRTCResourceState.NORMAL;
    }
}
