/*
 * Wraps the RCRTCEngine singleton for the meeting. One shared instance joins and leaves the room,
 * turns the local microphone, camera and speaker on or off, publishes local streams, and
 * subscribes or unsubscribes remote ones. Results arrive later, through the engine's asynchronous
 * result callbacks, and are relayed to the caller's callback interfaces. The subscribe and
 * unsubscribe paths fetch the engine's current room themselves; join and the publish methods use
 * the room they are given.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;

import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;
import cn.rongcloud.sealmeetinglib.common.IJoinRTCRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.IPublishCustomStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.ISubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnPublishCustomStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnSubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.RTCEventsListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The meeting's RTC side: joins and leaves the room, switches the local devices and
 * (un)subscribes remote streams. Subscribing needs a joined room. Callbacks may be null.
 */
public class RTCClient {
    /**
     * Log tag for the failures logged below.
     */
    private static final String TAG = "SealMeetingRTC";

    /**
     * The holder class builds the single instance the first time this is called.
     */
    public static RTCClient getInstance() {
        return RTCClientHelper.INSTANCE;
    }

    public void initMediaServer(String mediaServerUrl) {
        RCRTCEngine.getInstance().setMediaServerUrl(mediaServerUrl);
    }

    public void unInit() {
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * On success the room's events go to the EventBus (RTCEventsListenerAdapter), then the
     * callback gets the room and the members in it, the local user first.
     */
    public void joinRtcRoom(Context context, String roomId, IJoinRTCRoomCallBack callBack) {
        // Returns at once; the outcome arrives later on the engine's result callback.
        RCRTCEngine.getInstance().joinRoom(roomId, new IRCRTCResultCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom room) {
                // The listener is attached before the caller hears of the join, so the caller does
                // not register one itself.
                room.registerRoomListener(new RTCEventsListenerAdapter());
                // For example, two remote users in the room give a list of three entries: the
                // local user at index 0, then the remote users in the room's order.
                List<MemberListUserInfo> members = new ArrayList<>();
                members.add(new MemberListUserInfo(room.getLocalUser(), true));
                for (RCRTCRemoteUser remoteUser : room.getRemoteUsers()) {
                    members.add(new MemberListUserInfo(remoteUser, false));
                }
                // onJoinSuccess runs before onJoinedMemberList, so the caller already holds the
                // room when the list arrives.
                callBack.onJoinSuccess(room);
                callBack.onJoinedMemberList(members);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                // The engine's reason is logged before the caller is told.
                SLog.e(TAG, "join RTC room failed: " + errorCode.getReason());
                callBack.onJoinFail(errorCode);
            }
        });
    }

    public void leaveRoom(String roomId, LeaveRoomCallBack callBack) {
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.leaveSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.leaveFail(errorCode);
                }
            }
        });
    }

    /**
     * The engine's flag is inverted: enable=true sets microphone-disable to false.
     */
    public void setLocalMicEnable(boolean enable) {
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(!enable);
    }

    /**
     * frontCamera matters only when opening. Closing stops whichever camera is running.
     */
    public void setCameraStatus(boolean open, boolean frontCamera) {
        if (open) {
            RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(frontCamera);
        } else {
            RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera();
        }
    }

    public void setSpeakerEnable(boolean enable) {
        RCRTCEngine.getInstance().enableSpeaker(enable);
    }

    /**
     * The handler is told the outcome of the switch on the default video stream.
     */
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        RCRTCEngine.getInstance().getDefaultVideoStream().switchCamera(handler);
    }

    /**
     * A failure is only logged. The caller gets no result either way.
     */
    public void publishDefaultStream(RCRTCRoom room) {
        room.getLocalUser().publishDefaultStreams(new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                SLog.e(TAG, "publish default streams failed: " + errorCode.getReason());
            }
        });
    }

    /**
     * Publishes the stream as the room's local user, then passes the success or error code on to
     * the callback.
     */
    public void publishCustomStream(RCRTCRoom room, RCRTCVideoOutputStream stream, IPublishCustomStreamCallBack callBack) {
        room.getLocalUser().publishStream(stream, new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callBack.onSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                callBack.onError(errorCode);
            }
        });
    }

    /**
     * Mirrors publishCustomStream: unpublishes the stream and passes the outcome to the callback.
     */
    public void unPublishCustomStream(RCRTCRoom room, RCRTCVideoOutputStream stream, IUnPublishCustomStreamCallBack callBack) {
        room.getLocalUser().unpublishStream(stream, new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                callBack.unPublishSuccess();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                callBack.unPublishError(errorCode);
            }
        });
    }

    /** Subscribes the audio streams among the given ones. */
    public void subscribeAudioStream(List<RCRTCInputStream> streams, ISubscribeStreamCallBack callBack) {
        // Non-audio streams are dropped first. If none of the streams is audio, the engine still
        // receives an empty list.
        List<RCRTCInputStream> audio = new ArrayList<>();
        for (RCRTCInputStream stream : streams) {
            if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                audio.add(stream);
            }
        }
        subscribe(audio, callBack);
    }

    public void subscribeVideoStream(RCRTCInputStream stream, ISubscribeStreamCallBack callBack) {
        subscribeVideoStream(stream, false, callBack);
    }

    /** tiny asks for the small stream of the video. */
    public void subscribeVideoStream(RCRTCInputStream stream, boolean tiny, ISubscribeStreamCallBack callBack) {
        // Only video input streams have a size to pick. Any other stream is subscribed as is, and
        // the flag is ignored.
        if (stream instanceof RCRTCVideoInputStream) {
            ((RCRTCVideoInputStream) stream).setStreamType(tiny ? RCRTCStreamType.TINY : RCRTCStreamType.NORMAL);
        }
        // Wraps the single stream in a one-element list, because subscribe takes a list.
        subscribe(Collections.singletonList(stream), callBack);
    }

    public void unSubscribeStreams(RCRTCRemoteUser remoteUser) {
        // Unsubscribes every stream of the user, audio and video alike. No result is reported.
        unSubscribe(remoteUser.getStreams(), null);
    }

    public void unSubScribeVideoStream(RCRTCInputStream stream, IUnSubscribeStreamCallBack callBack) {
        unSubscribe(Collections.singletonList(stream), callBack);
    }

    /** Unsubscribes the video streams of the user. */
    public void unSubScribeVideoStream(RCRTCRemoteUser remoteUser, IUnSubscribeStreamCallBack callBack) {
        // Audio streams are left subscribed; only video streams are collected here.
        List<RCRTCInputStream> video = new ArrayList<>();
        for (RCRTCInputStream stream : remoteUser.getStreams()) {
            if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                video.add(stream);
            }
        }
        unSubscribe(video, callBack);
    }

    /** Every send and receive entry of the report, for the debug panel. */
    public List<StatusBean> parseToDebugInfoList(StatusReport statusReport) {
        // Concatenates four groups in this order: video sends, audio sends, video receives, audio
        // receives. Within each group, entries follow that map's own iteration order.
        List<StatusBean> list = new ArrayList<>();
        list.addAll(statusReport.statusVideoSends.values());
        list.addAll(statusReport.statusAudioSends.values());
        list.addAll(statusReport.statusVideoRcvs.values());
        list.addAll(statusReport.statusAudioRcvs.values());
        return list;
    }

    private void subscribe(List<RCRTCInputStream> streams, ISubscribeStreamCallBack callBack) {
        // Goes through the engine's current room, so a room must be joined first.
        RCRTCEngine.getInstance().getRoom().getLocalUser().subscribeStreams(streams, new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.subscribeSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.subscribeFail(errorCode);
                }
            }
        });
    }

    private void unSubscribe(List<RCRTCInputStream> streams, IUnSubscribeStreamCallBack callBack) {
        // Same path as subscribe, but removes the streams from the local user's subscriptions.
        RCRTCEngine.getInstance().getRoom().getLocalUser().unsubscribeStreams(streams, new IRCRTCResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.unSubscribeSuccess();
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callBack != null) {
                    callBack.unSubscribeFail(errorCode);
                }
            }
        });
    }

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private RTCClient() {
    }

    /**
     * Holder class. It is loaded, and the instance built, on the first getInstance call; JVM class
     * initialisation makes that happen only once.
     */
    private static class RTCClientHelper {
        private static final RTCClient INSTANCE = new RTCClient();
    }
}
