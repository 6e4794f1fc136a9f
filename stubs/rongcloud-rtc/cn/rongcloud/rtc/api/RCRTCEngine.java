// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();
    private final RCRTCCameraOutputStream defaultVideoStream = new RCRTCCameraOutputStream();
    private final RCRTCMicOutputStream defaultAudioStream = new RCRTCMicOutputStream();
    private String mediaServerUrl;
    private boolean speakerEnabled = true;
    private RCRTCRoom room;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public RCRTCRoom getRoom() {
        return room;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return defaultVideoStream;
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        return defaultAudioStream;
    }

    public void setMediaServerUrl(String url) {
        mediaServerUrl = url;
    }

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public void unInit() {
        room = null;
    }

    public RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config) {
        return new RCRTCVideoOutputStream(tag, config);
    }

    public void joinRoom(String roomId, IRCRTCResultCallback<RCRTCRoom> callback) {
        room = new RCRTCRoom(roomId);
        callback.onSuccess(room);
    }

    public void leaveRoom(IRCRTCResultCallback<Void> callback) {
        room = null;
        callback.onSuccess(null);
    }
}
