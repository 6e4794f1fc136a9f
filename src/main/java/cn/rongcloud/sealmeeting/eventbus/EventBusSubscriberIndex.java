/*
 * Gives EventBus a prebuilt table of which methods on each listed activity, fragment and the
 * application class receive which event types, so registration reads this table instead of
 * scanning those classes for subscriber annotations. A static initializer fills one map keyed by
 * subscriber class, and EventBus asks getSubscriberInfo about each class it walks while
 * registering an object. A non-null answer supplies, per handler, the method name, event type,
 * thread mode, priority and sticky flag. Every handler here is delivered on the Android main
 * thread. Entries are plain strings and classes, so they must be kept in step with the handler
 * methods by hand.
 */
package cn.rongcloud.sealmeeting.eventbus;

import cn.rongcloud.common.net.event.NetEvent;
import cn.rongcloud.sealmeeting.RCApp;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.detail.DetailActivity;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginActivity;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity;
import cn.rongcloud.sealmeeting.ui.fragment.MeetingListFragment;
import cn.rongcloud.sealmeeting.ui.fragment.MeetingScreenFragment;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/** Maps each subscriber class to its subscribed event methods. */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. It is written only during class initialization and then
     * only read, and the JVM's class-initialization guarantee makes the filled map visible to any
     * thread that later calls getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must exist before the first putIndex call below. The order of the entries that follow
        // has no effect on delivery, because lookups go by key.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The three-argument SubscriberMethodInfo form means priority 0 and not sticky.
        // onEventRequestError on ResultCodeSendEvent is also listed for LoginActivity,
        // StartMeetingActivity and InfoSetActivity, so one posted ResultCodeSendEvent reaches each
        // of these that is registered at that moment, none ranked ahead of another.
        putIndex(new SimpleSubscriberInfo(DetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJoinMeetingNeedPassword", Event.JoinMeetingNeedPasswordEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventJoinMeetingPasswordError", Event.JoinMeetingPasswordErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRequestError", Event.ResultCodeSendEvent.class, ThreadMode.MAIN),
        }));

        // The off-line handler here takes ImConnectionStateOffLine, a different class from the
        // ImConnectionState that CallMeetingActivity and MainActivity take with a same-named
        // method. Changing either handler's parameter type means editing the matching line here.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImConnectionOffLineEvent", LibEvent.ImConnectionStateOffLine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRequestError", Event.ResultCodeSendEvent.class, ThreadMode.MAIN),
        }));

        // EventBus resolves each name against the methods declared on the listed class itself,
        // with exactly the one parameter type given. A renamed handler or changed signature left
        // unedited here fails when the class registers at runtime, not at compile time.
        putIndex(new SimpleSubscriberInfo(StartMeetingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJoinMeetingNeedPassword", Event.JoinMeetingNeedPasswordEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventJoinMeetingPasswordError", Event.JoinMeetingPasswordErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRequestError", Event.ResultCodeSendEvent.class, ThreadMode.MAIN),
        }));

        // Priority decides order only among subscribers of one event type in the same thread mode;
        // higher runs first, and unlisted priorities are 0. DoubleClickVideoEvent reaches this
        // fragment (100) before CallMeetingActivity (0).
        // SendUserToScreenFragmentEvent is sticky: the last such event posted sticky is handed
        // over as soon as this fragment registers.
        putIndex(new SimpleSubscriberInfo(MeetingScreenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventViewPagerStateChange", Event.MeetingViewPagerStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventViewPagerCurrentPageChange", Event.MeetingViewPagerCurrentPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUserQuitSendVideoToThis", Event.UserQuitSendVideoToScreenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVideoSendTarget", Event.DoubleClickVideoEvent.class, ThreadMode.MAIN, 100, false),
            new SubscriberMethodInfo("onEventIdentityChange", Event.MeetingIdentityChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetUserTop", Event.MeetingSetTopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingMemberMessage", Event.OnReceiveMeetingMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventScreenResource", Event.SendScreenShareResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSendUserToScreen", Event.SendUserToScreenFragmentEvent.class, ThreadMode.MAIN, 200, true),
            new SubscriberMethodInfo("onEventSendUserToTarget", Event.SendUserToTargetFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomMemberChange", Event.RoomMemberChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomResourceChange", Event.RoomResourceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingResource", LibEvent.MeetingResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventReJoinHereWhite", Event.NotifyScreenJoinHereWhiteEvent.class, ThreadMode.MAIN),
        }));

        // EndMeetingEvent goes to onEventRoom here and also in MemberManagerActivity and
        // SettingActivity. All three use priority 0, so none is ordered ahead of the others.
        // MeetingResourceEvent is likewise shared with CallMeetingActivity and
        // MeetingScreenFragment.
        putIndex(new SimpleSubscriberInfo(WhiteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOrientationChangeEvent", Event.OrientationChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingResource", LibEvent.MeetingResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetSelfDevice", LibEvent.RequestDeviceControlNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShareResourceRefusedEvent", LibEvent.ShareResourceRefused.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventQuitWhiteRoom", Event.WhiteBroadRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoom", Event.EndMeetingEvent.class, ThreadMode.MAIN),
        }));

        // Listing RCApp only describes its two network error handlers. They run only while an
        // RCApp instance is registered with a bus that has this index installed.
        putIndex(new SimpleSubscriberInfo(RCApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNet", NetEvent.NetErrorCodeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLibNet", NetEvent.LibNetErrorCodeEvent.class, ThreadMode.MAIN),
        }));

        // SendRCRTCRoomEvent is sticky at priority 0. If one was posted with postSticky before
        // this activity registers, the latest one of that type is handed to
        // onEventReceiveRCRTCRoom right at registration, while a plain post leaves nothing stored.
        // MemberOperationEvent runs here at priority 100, so with MemberManagerActivity also
        // registered this activity's onEvent is called first. DoubleClickVideoEvent stays at 0
        // here and so comes after MeetingScreenFragment.
        putIndex(new SimpleSubscriberInfo(CallMeetingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImConnectionOffLineEvent", LibEvent.ImConnectionState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOffLineEvent", LibEvent.OnOffLineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventViewPagerLocate", Event.MeetingViewPagerLocatePageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventClickVideoItem", Event.ControlNavigationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSetOrientationEvent", Event.CallMeetingJumpOtherEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveMessage", Event.OnReceiverMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventReceiveRCRTCRoom", Event.SendRCRTCRoomEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventVideoSendTarget", Event.DoubleClickVideoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetFragment", Event.SetFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingReOrder", Event.MeetingReOrderMemberAndOperatorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingRecordStatusChange", Event.MeetingRecordStatusChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingMemberMessage", Event.OnReceiveMeetingMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNetStateChange", RTCEvent.NetStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingResource", LibEvent.MeetingResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetUserTop", Event.MeetingSetTopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LibEvent.MemberOperationEvent.class, ThreadMode.MAIN, 100, false),
            new SubscriberMethodInfo("onEventSetSelfDevice", LibEvent.RequestDeviceControlNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventResponse", LibEvent.DeviceControlResultNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventOperatorDevice", Event.OperatorDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChangeResolution", Event.ChangeResolutionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomAudioChange", RTCEvent.RoomAudioChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserPublishResource", RTCEvent.RemoteUserPublishResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserUnPublishResource", RTCEvent.RemoteUserUnPublishResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserJoinRoom", RTCEvent.RemoteUserJoinRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserMuteVideo", RTCEvent.RemoteUserMuteVideoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserMuteAudio", RTCEvent.RemoteUserMuteAudioEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSelfOffLine", RTCEvent.SelfOffLineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserLeaveRoom", RTCEvent.RemoteUserLeaveRoomEvent.class, ThreadMode.MAIN),
        }));

        // Even a class with one handler needs its own entry. For a class absent from the map,
        // getSubscriberInfo returns null, and EventBus falls back to finding that class's
        // annotated methods by reflection.
        putIndex(new SimpleSubscriberInfo(InfoSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRequestError", Event.ResultCodeSendEvent.class, ThreadMode.MAIN),
        }));

        // OnOffLineEvent is handled here at priority 100, ahead of CallMeetingActivity's handler
        // for the same event at the default 0, whenever both are registered. ImConnectionState has
        // no priority set, so it is not ordered between the two.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOffLineEvent", LibEvent.OnOffLineEvent.class, ThreadMode.MAIN, 100, false),
            new SubscriberMethodInfo("onImConnectionOffLineEvent", LibEvent.ImConnectionState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventOrderSuccess", Event.OrderSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUserPortraitChangeEvent", Event.ThumbUriEvent.class, ThreadMode.MAIN),
        }));

        // initData is wired as a sticky handler. When this activity registers, the last
        // MemberListUserInfoEvent posted sticky is passed to it at once, and the last sticky
        // UserInfoChangeEvent goes to onEventSetData the same way. A sticky event stays stored
        // until it is removed or a newer one of the same type replaces it, so an old one is
        // delivered again on every registration.
        putIndex(new SimpleSubscriberInfo(MemberManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMeetingRecordMostTime", Event.MeetingRecordMostTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initData", Event.MemberListUserInfoEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventSendMembers", Event.SendAllMemberNumEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingMemberMessage", Event.OnReceiveMeetingMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetData", Event.UserInfoChangeEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventRoom", Event.EndMeetingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LibEvent.MemberOperationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetSelfDevice", LibEvent.RequestDeviceControlNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventResponse", LibEvent.DeviceControlResultNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserPublishResource", RTCEvent.RemoteUserPublishResourceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserJoinRoom", RTCEvent.RemoteUserJoinRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserMuteVideo", RTCEvent.RemoteUserMuteVideoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserMuteAudio", RTCEvent.RemoteUserMuteAudioEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteUserLeaveRoom", RTCEvent.RemoteUserLeaveRoomEvent.class, ThreadMode.MAIN),
        }));

        // SendUserToTargetFragmentEvent runs here at priority 900, before MeetingScreenFragment's
        // default 0, and is also sticky. RoomResourceChangeEvent is sticky here only.
        putIndex(new SimpleSubscriberInfo(MeetingListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventViewPagerStateChange", Event.MeetingViewPagerStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventViewPagerCurrentPageChange", Event.MeetingViewPagerCurrentPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOrientationChangeEvent", Event.OrientationChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSendUserToTarget", Event.SendUserToTargetFragmentEvent.class, ThreadMode.MAIN, 900, true),
            new SubscriberMethodInfo("onEventIdentityChange", Event.MeetingIdentityChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMeetingMemberMessage", Event.OnReceiveMeetingMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVideoSendToListFragment", Event.VideoSendToListFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetUserTop", Event.MeetingSetTopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomMemberChange", Event.RoomMemberChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomResourceChange", Event.RoomResourceChangeEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Every handler here is non-sticky at priority 0, so this screen sees only events posted
        // while it is registered. ThumbUriEvent also reaches MainActivity's handler of the same
        // name, and RequestDeviceControlNtfyEvent is shared with CallMeetingActivity,
        // WhiteActivity and MemberManagerActivity.
        putIndex(new SimpleSubscriberInfo(SettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoom", Event.EndMeetingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveHostChangeMicAndCamera", Event.SendJoinMeetingMicAndCameraStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveHostChangeMeetingLockStatus", Event.SendJoinMeetingLockStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveMeetingHostChangeToSelf", Event.MeetingHostChangeToSelfEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetSelfDevice", LibEvent.RequestDeviceControlNtfyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUserPortraitChangeEvent", Event.ThumbUriEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * One entry per class: a second call for the same class replaces the earlier SubscriberInfo
     * instead of merging methods, so all handlers of a class must sit in a single
     * SimpleSubscriberInfo.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key comes from the info object itself, so the class passed to SimpleSubscriberInfo
        // decides which registrations this entry serves.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this during register, first for the registering object's class and then for
     * each superclass it walks. Matching is by exact class, so a subclass of a listed activity
     * gets null for itself and its own handlers are found by reflection, while its listed
     * ancestor's handlers still come from here.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result is not an error; it only switches EventBus to reflection for that one
        // class. A non-null result is handed back as is, so the same shared SubscriberInfo object
        // serves every instance that registers.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
