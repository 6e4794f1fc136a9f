// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {
    public enum RCRTCVideoResolution {
        RESOLUTION_240_320, RESOLUTION_480_640, RESOLUTION_720_1280
    }

    public enum RCRTCVideoFps {
        Fps_30
    }
}
