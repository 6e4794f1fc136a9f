/*
 * Groups the event classes that carry RTC room news to EventBus subscribers. The news covers the
 * local user going offline, remote users joining or leaving, muting or unmuting audio or video,
 * publishing or unpublishing streams, network status reports and room audio levels. Each class
 * stores the values handed to its constructor in final fields and returns them through getters.
 * Subscribers tell events apart by class.
 */
package cn.rongcloud.sealmeetinglib.event;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.HashMap;
import java.util.List;

/**
 * RTC room events, posted on the EventBus.
 */
public class RTCEvent {

    /**
     * Carries the int code given by whoever posts the event; nothing here interprets it.
     */
    public static class SelfOffLineEvent {
        private final int code;

        public SelfOffLineEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Holds the remote user who has joined.
     */
    public static class RemoteUserJoinRoomEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;

        public RemoteUserJoinRoomEvent(RCRTCRemoteUser rcrtcRemoteUser) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }
    }

    /**
     * Holds the remote user who has left.
     */
    public static class RemoteUserLeaveRoomEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;

        public RemoteUserLeaveRoomEvent(RCRTCRemoteUser rcrtcRemoteUser) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }
    }

    /**
     * Carries the user, the audio stream that changed, and whether it is now muted (true) or
     * unmuted (false).
     */
    public static class RemoteUserMuteAudioEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;
        private final RCRTCInputStream rcrtcInputStream;
        private final boolean mute;

        public RemoteUserMuteAudioEvent(RCRTCRemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStream = rcrtcInputStream;
            this.mute = mute;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public RCRTCInputStream getRcrtcInputStream() {
            return rcrtcInputStream;
        }

        public boolean isMute() {
            return mute;
        }
    }

    /**
     * Video counterpart of RemoteUserMuteAudioEvent, with the same three values.
     */
    public static class RemoteUserMuteVideoEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;
        private final RCRTCInputStream rcrtcInputStream;
        private final boolean mute;

        public RemoteUserMuteVideoEvent(RCRTCRemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStream = rcrtcInputStream;
            this.mute = mute;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public RCRTCInputStream getRcrtcInputStream() {
            return rcrtcInputStream;
        }

        public boolean isMute() {
            return mute;
        }
    }

    /**
     * Stores the list as given, not a copy, so later changes by the poster show through.
     */
    public static class RemoteUserPublishResourceEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;
        private final List<RCRTCInputStream> rcrtcInputStreams;

        public RemoteUserPublishResourceEvent(RCRTCRemoteUser rcrtcRemoteUser, List<RCRTCInputStream> rcrtcInputStreams) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStreams = rcrtcInputStreams;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public List<RCRTCInputStream> getRcrtcInputStreams() {
            return rcrtcInputStreams;
        }
    }

    /**
     * Like the publish event, it keeps the poster's list itself rather than a copy.
     */
    public static class RemoteUserUnPublishResourceEvent {
        private final RCRTCRemoteUser rcrtcRemoteUser;
        private final List<RCRTCInputStream> rcrtcInputStreams;

        public RemoteUserUnPublishResourceEvent(RCRTCRemoteUser rcrtcRemoteUser, List<RCRTCInputStream> rcrtcInputStreams) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStreams = rcrtcInputStreams;
        }

        public RCRTCRemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public List<RCRTCInputStream> getRcrtcInputStreams() {
            return rcrtcInputStreams;
        }
    }

    /**
     * Wraps one StatusReport; RTCClient.parseToDebugInfoList flattens such a report into a single
     * list.
     */
    public static class NetStateChangeEvent {
        private final StatusReport statusReport;

        public NetStateChangeEvent(StatusReport statusReport) {
            this.statusReport = statusReport;
        }

        public StatusReport getStatusReport() {
            return statusReport;
        }
    }

    /** Audio level per user id, as decimal text. */
    public static class RoomAudioChangeEvent {
        /**
         * Levels must be parsed before use, for example Integer.parseInt("5") gives 5. The map is
         * the poster's own, not a copy.
         */
        private final HashMap<String, String> audioLevel;

        public RoomAudioChangeEvent(HashMap<String, String> audioLevel) {
            this.audioLevel = audioLevel;
        }

        public HashMap<String, String> getAudioLevel() {
            return audioLevel;
        }
    }
}
