// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api.report;

public class StatusBean {
    public String id;
    public boolean isSend;
    public String mediaType;
    public String codecName;
    public long frameHeight;
    public long frameWidth;
    public long frameRate;
    public long bitRate;
    public long packetLostRate;
}
