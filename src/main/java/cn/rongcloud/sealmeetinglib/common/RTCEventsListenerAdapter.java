package cn.rongcloud.sealmeetinglib.common;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 远端用户相关事件
 *
 * @ProjectName: SealMeeting
 */
public class RTCEventsListenerAdapter extends IRCRTCRoomEventsListener {

    /**
     * 自己离开房间，通过 {@link RTCEvent.SelfOffLineEvent} 事件通知
     *
     * @param s
     */
    @Override
    public void onLeaveRoom(int s) {
        // The int from the SDK is passed to SelfOffLineEvent unchanged.
        EventBus.getDefault().post(new RTCEvent.SelfOffLineEvent(s));
    }

    /**
     * Being kicked by the server posts no event from this adapter.
     */
    @Override
    public void onKickedByServer() {

    }

    /**
     * 远端用户音频静音状态回调此方法，通过  {@link RTCEvent.RemoteUserMuteAudioEvent} 事件通知
     *
     * @param remoteUser
     * @param rcrtcInputStream
     * @param b
     */
    @Override
    public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream rcrtcInputStream, boolean b) {
        // Remote user, stream and mute flag are forwarded as received.
        EventBus.getDefault().post(new RTCEvent.RemoteUserMuteAudioEvent(remoteUser, rcrtcInputStream, b));
    }

    /**
     * 远端用户视频静音状态回调此方法，通过  {@link RTCEvent.RemoteUserMuteVideoEvent} 事件通知
     *
     * @param remoteUser
     * @param rcrtcInputStream
     * @param b
     */
    @Override
    public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream rcrtcInputStream, boolean b) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserMuteVideoEvent(remoteUser, rcrtcInputStream, b));
    }

    /**
     * First-frame, video-track-add and room-message callbacks post nothing from this adapter.
     */
    @Override
    public void onFirstRemoteVideoFrame(String s, String s1) {

    }

    /**
     * 远端用户发布资源时回调此方法，通过 {@link RTCEvent.RemoteUserPublishResourceEvent} 事件通知
     *
     * @param remoteUser
     * @param rcrtcInputStreams
     */
    @Override
    public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> rcrtcInputStreams) {
        // The whole stream list is forwarded in one event, not one event per stream.
        EventBus.getDefault().post(new RTCEvent.RemoteUserPublishResourceEvent(remoteUser, rcrtcInputStreams));
    }

    @Override
    public void onVideoTrackAdd(String roomId, String userId) {

    }

    /**
     * 远端用户取消发布资源时回调此方法，通过 {@link RTCEvent.RemoteUserUnPublishResourceEvent} 事件通知
     *
     * @param remoteUser
     * @param rcrtcInputStreams
     */
    @Override
    public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> rcrtcInputStreams) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserUnPublishResourceEvent(remoteUser, rcrtcInputStreams));
    }


    @Override
    public void onReceiveMessage(Message message) {
    }

    /**
     * 成员加入房间，通过 {@link RTCEvent.RemoteUserJoinRoomEvent} 事件通知
     *
     * @param remoteUser was the joined user
     */
    @Override
    public void onUserJoined(RCRTCRemoteUser remoteUser) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserJoinRoomEvent(remoteUser));
    }

    /**
     * 成员离开房间，通过 {@link RTCEvent.RemoteUserLeaveRoomEvent} 事件通知
     *
     * @param remoteUser was the left user
     */
    @Override
    public void onUserLeft(RCRTCRemoteUser remoteUser) {
        EventBus.getDefault().post(new RTCEvent.RemoteUserLeaveRoomEvent(remoteUser));
    }

    /**
     * 成员断网，通过 {@link RTCEvent.RemoteUserLeaveRoomEvent} 事件通知
     *
     * @param remoteUser which was offline
     */
    @Override
    public void onUserOffline(RCRTCRemoteUser remoteUser) {
        // Going offline posts the same RemoteUserLeaveRoomEvent as a normal leave, so subscribers
        // cannot tell the two apart from the event type.
        EventBus.getDefault().post(new RTCEvent.RemoteUserLeaveRoomEvent(remoteUser));
    }
}
