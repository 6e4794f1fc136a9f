// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
package cn.rongcloud.rtc.api.stream;

public class RCRTCMicOutputStream {
    private boolean microphoneDisabled;

    public void setMicrophoneDisable(boolean disable) {
        microphoneDisabled = disable;
    }
}
