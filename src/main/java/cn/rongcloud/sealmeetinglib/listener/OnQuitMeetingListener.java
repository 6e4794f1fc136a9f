package cn.rongcloud.sealmeetinglib.listener;

/**
 * The IM room and the RTC room report their leaving separately.
 */
public interface OnQuitMeetingListener {
    void onImSuccess();

    void onImError(int errorCode, String error);

    void onRtcSuccess();

    void onRtcError(int errorCode, String error);
}
