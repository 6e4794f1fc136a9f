/*
 * Immutable payloads for the app's EventBus traffic: each nested class is one event type, and
 * EventBus delivers by parameter class, so the class itself selects the subscribers. Fields are
 * final and set only in constructors, with no null or range checks. Lists, maps and SDK objects
 * are stored by reference, not copied, so a subscriber that edits them changes what the poster and
 * later subscribers see. Classes without fields carry no data; their arrival alone is the signal.
 */
package cn.rongcloud.sealmeeting.base;

import android.net.Uri;

import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.message.MeetingMemberMessage;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.ScheduleRepo;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeetinglib.common.DeviceType;

import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.List;

/**
 * The app's events, posted on the EventBus (the library's own are in sealmeetinglib.event).
 */
public class Event {

    /**
     * This and the two password events below share one int shape but are separate classes, so a
     * subscriber of one never receives the others, even for the same code.
     */
    public static class ResultCodeSendEvent {
        private final int code;

        public ResultCodeSendEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Carries only the code; nothing is checked against NetResult.SUCCESS here.
     */
    public static class JoinMeetingNeedPasswordEvent {
        private final int code;

        public JoinMeetingNeedPasswordEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Separate class from JoinMeetingNeedPasswordEvent, so both can carry the same code without
     * crossing subscribers.
     */
    public static class JoinMeetingPasswordErrorEvent {
        private final int code;

        public JoinMeetingPasswordErrorEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Holds the SDK resolution constant as passed; a null value reaches subscribers unchanged.
     */
    public static class ChangeResolutionEvent {
        private final RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution;

        public ChangeResolutionEvent(RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution) {
            this.rcrtcVideoResolution = rcrtcVideoResolution;
        }

        public RCRTCParamsType.RCRTCVideoResolution getRcrtcVideoResolution() {
            return rcrtcVideoResolution;
        }
    }

    /**
     * From here through CallMeetingJumpOtherEvent the events hold no fields, so any instance is
     * interchangeable and subscribers tell them apart by class alone.
     */
    public static class ControlNavigationEvent {
    }

    public static class EndMeetingEvent {
    }

    public static class MeetingHostChangeToSelfEvent {
    }

    public static class MeetingRecordMostTimeEvent {
    }

    public static class UserOutLoginEvent {
    }

    public static class UserInfoChangeEvent {
    }

    public static class WhiteBroadRoomEvent {
    }

    public static class OrientationChangeEvent {
    }

    public static class CallMeetingJumpOtherEvent {
    }

    /**
     * Five values fixed at post time: a user info reference, a show flag and three page or
     * position ints, none of them range-checked, so negatives pass through.
     */
    public static class DoubleClickVideoEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;
        private final boolean targetShow;
        private final int currentPage;
        private final int targetPage;
        private final int position;

        public DoubleClickVideoEvent(MeetingRoomUserInfo meetingRoomUserInfo, boolean targetShow, int currentPage, int targetPage, int position) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.targetShow = targetShow;
            this.currentPage = currentPage;
            this.targetPage = targetPage;
            this.position = position;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public boolean isTargetShow() {
            return targetShow;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTargetPage() {
            return targetPage;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Like DoubleClickVideoEvent without the show flag and current page, but a separate class, so
     * neither event's subscribers receive the other.
     */
    public static class VideoSendToListFragmentEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;
        private final int targetPage;
        private final int position;

        public VideoSendToListFragmentEvent(MeetingRoomUserInfo meetingRoomUserInfo, int targetPage, int position) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.targetPage = targetPage;
            this.position = position;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getTargetPage() {
            return targetPage;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Pairs a user id with a flag; the id is not checked, so null or empty ids reach subscribers
     * as given.
     */
    public static class MeetingIdentityChangeEvent {
        private final String userId;
        private final boolean hostChange;

        public MeetingIdentityChangeEvent(String userId, boolean hostChange) {
            this.userId = userId;
            this.hostChange = hostChange;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isHostChange() {
            return hostChange;
        }
    }

    /**
     * Six positional arguments, five of them booleans, so order is the only guard against swapped
     * flags: (0, false, true, false, true, false) sets only reOrder and filterIdentity.
     */
    public static class MeetingReOrderMemberAndOperatorEvent {
        private final int pageLocation;
        private final boolean delete;
        private final boolean reOrder;
        private final boolean containScreenFragment;
        private final boolean filterIdentity;
        private final boolean updateLocalList;

        public MeetingReOrderMemberAndOperatorEvent(int pageLocation, boolean delete, boolean reOrder, boolean containScreenFragment, boolean filterIdentity, boolean updateLocalList) {
            this.pageLocation = pageLocation;
            this.delete = delete;
            this.reOrder = reOrder;
            this.containScreenFragment = containScreenFragment;
            this.filterIdentity = filterIdentity;
            this.updateLocalList = updateLocalList;
        }

        public int getPageLocation() {
            return pageLocation;
        }

        public boolean isDelete() {
            return delete;
        }

        public boolean isReOrder() {
            return reOrder;
        }

        public boolean isContainScreenFragment() {
            return containScreenFragment;
        }

        public boolean isFilterIdentity() {
            return filterIdentity;
        }

        public boolean isUpdateLocalList() {
            return updateLocalList;
        }
    }

    public static class MeetingRecordStatusChangeEvent {
        /**
         * Nested in the event, so constants are written as
         * MeetingRecordStatusChangeEvent.RecordStatus.RECORD_STATUS_START.
         */
        public enum RecordStatus {
            RECORD_STATUS_START, RECORD_STATUS_END
        }

        /**
         * Null is not rejected, so a switch on getStatus() throws NullPointerException when null
         * was posted.
         */
        private final RecordStatus status;

        public MeetingRecordStatusChangeEvent(RecordStatus status) {
            this.status = status;
        }

        public RecordStatus getStatus() {
            return status;
        }
    }

    /**
     * Both true and false travel in this one type, so a single subscriber handles setting and
     * clearing.
     */
    public static class MeetingSetTopEvent {
        private final String userId;
        private final boolean top;

        public MeetingSetTopEvent(String userId, boolean top) {
            this.userId = userId;
            this.top = top;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isTop() {
            return top;
        }
    }

    /**
     * Separate class from the locate event, so a current-page report never reaches locate
     * subscribers, even with the same int.
     */
    public static class MeetingViewPagerCurrentPageEvent {
        private final int currentPage;

        public MeetingViewPagerCurrentPageEvent(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }

    /**
     * One int, stored unchecked; an out-of-range page reaches subscribers as given.
     */
    public static class MeetingViewPagerLocatePageEvent {
        private final int locate;

        public MeetingViewPagerLocatePageEvent(int locate) {
            this.locate = locate;
        }

        public int getLocate() {
            return locate;
        }
    }

    /**
     * Both ints are stored unchecked and arrive together in one post.
     */
    public static class MeetingViewPagerStateChangeEvent {
        private final int state;
        private final int currentPagePosition;

        public MeetingViewPagerStateChangeEvent(int state, int currentPagePosition) {
            this.state = state;
            this.currentPagePosition = currentPagePosition;
        }

        public int getState() {
            return state;
        }

        public int getCurrentPagePosition() {
            return currentPagePosition;
        }
    }

    /**
     * The extra text is passed through unparsed; any format it has is agreed between poster and
     * subscriber.
     */
    public static class NotifyScreenJoinHereWhiteEvent {
        private final String extra;

        public NotifyScreenJoinHereWhiteEvent(String extra) {
            this.extra = extra;
        }

        public String getExtra() {
            return extra;
        }
    }

    /**
     * Wraps the received member message by reference; every subscriber gets the same object.
     */
    public static class OnReceiveMeetingMemberEvent {
        private final MeetingMemberMessage meetingMemberMessage;

        public OnReceiveMeetingMemberEvent(MeetingMemberMessage meetingMemberMessage) {
            this.meetingMemberMessage = meetingMemberMessage;
        }

        public MeetingMemberMessage getMeetingMemberMessage() {
            return meetingMemberMessage;
        }
    }

    /**
     * Wraps the received Message by reference, so a subscriber that changes it affects later
     * subscribers.
     */
    public static class OnReceiverMessageEvent {
        private final Message message;

        public OnReceiverMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * One DeviceType value, possibly null; the poster chooses which device it names.
     */
    public static class OperatorDeviceEvent {
        private final DeviceType deviceType;

        public OperatorDeviceEvent(DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public DeviceType getDeviceType() {
            return deviceType;
        }
    }

    /**
     * position is optional; the two-argument constructor fills it in.
     */
    public static class RoomMemberChangeEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;
        private final ActionType actionType;
        private final int position;

        public RoomMemberChangeEvent(MeetingRoomUserInfo meetingRoomUserInfo, ActionType actionType) {
            // Without a position the event carries -1, not a valid list index, so subscribers
            // check for it before indexing.
            this(meetingRoomUserInfo, actionType, -1);
        }

        public RoomMemberChangeEvent(MeetingRoomUserInfo meetingRoomUserInfo, ActionType actionType, int position) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.actionType = actionType;
            this.position = position;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Same user and action pair as RoomMemberChangeEvent plus a self flag, but a separate class,
     * so member and resource subscribers never get each other's posts.
     */
    public static class RoomResourceChangeEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;
        private final ActionType actionType;
        private final boolean self;

        public RoomResourceChangeEvent(MeetingRoomUserInfo meetingRoomUserInfo, ActionType actionType, boolean self) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.actionType = actionType;
            this.self = self;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public boolean isSelf() {
            return self;
        }
    }

    /**
     * A plain count with no bound enforced; zero or negative values pass through.
     */
    public static class SendAllMemberNumEvent {
        private final int num;

        public SendAllMemberNumEvent(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * One boolean; each change needs a new post, as the field cannot be updated.
     */
    public static class SendJoinMeetingLockStatusEvent {
        private final boolean lockStatus;

        public SendJoinMeetingLockStatusEvent(boolean lockStatus) {
            this.lockStatus = lockStatus;
        }

        public boolean isLockStatus() {
            return lockStatus;
        }
    }

    /**
     * Mic and camera states are fixed together, so a subscriber reads both from the same post.
     */
    public static class SendJoinMeetingMicAndCameraStatusEvent {
        private final boolean micStatus;
        private final boolean cameraStatus;

        public SendJoinMeetingMicAndCameraStatusEvent(boolean micStatus, boolean cameraStatus) {
            this.micStatus = micStatus;
            this.cameraStatus = cameraStatus;
        }

        public boolean isMicStatus() {
            return micStatus;
        }

        public boolean isCameraStatus() {
            return cameraStatus;
        }
    }

    /**
     * Hands the SDK room object itself to subscribers, who all share this one reference.
     */
    public static class SendRCRTCRoomEvent {
        private final RCRTCRoom rcrtcRoom;

        public SendRCRTCRoomEvent(RCRTCRoom rcrtcRoom) {
            this.rcrtcRoom = rcrtcRoom;
        }

        public RCRTCRoom getRcrtcRoom() {
            return rcrtcRoom;
        }
    }

    /**
     * One user info reference, the same shape as UserQuitSendVideoToScreenEvent but a separate
     * class.
     */
    public static class SendScreenShareResourceEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;

        public SendScreenShareResourceEvent(MeetingRoomUserInfo meetingRoomUserInfo) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }
    }

    /**
     * The list is stored as given, so changes the poster makes after posting are visible to
     * subscribers.
     */
    public static class SendUserToScreenFragmentEvent {
        private final List<MeetingRoomUserInfo> meetingRoomUserInfos;

        public SendUserToScreenFragmentEvent(List<MeetingRoomUserInfo> meetingRoomUserInfos) {
            this.meetingRoomUserInfos = meetingRoomUserInfos;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfos() {
            return meetingRoomUserInfos;
        }
    }

    /**
     * Two exclusive forms: a list with its target page, or a map from page index to list.
     */
    public static class SendUserToTargetFragmentEvent {
        private final List<MeetingRoomUserInfo> meetingRoomUserInfos;
        private final int targetPage;
        private final HashMap<Integer, List<MeetingRoomUserInfo>> targetMap;

        public SendUserToTargetFragmentEvent(List<MeetingRoomUserInfo> meetingRoomUserInfos, int targetPage) {
            this.meetingRoomUserInfos = meetingRoomUserInfos;
            this.targetPage = targetPage;
            // List form: the map stays null.
            this.targetMap = null;
        }

        public SendUserToTargetFragmentEvent(HashMap<Integer, List<MeetingRoomUserInfo>> targetMap) {
            this.meetingRoomUserInfos = null;
            // Map form: the list is null and the page is -1, so subscribers pick the form by
            // testing getTargetMap() != null.
            this.targetPage = -1;
            this.targetMap = targetMap;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfos() {
            return meetingRoomUserInfos;
        }

        public int getTargetPage() {
            return targetPage;
        }

        public HashMap<Integer, List<MeetingRoomUserInfo>> getTargetMap() {
            return targetMap;
        }
    }

    /**
     * A flag and a position; the position is not range-checked.
     */
    public static class SetFragmentEvent {
        private final boolean add;
        private final int position;

        public SetFragmentEvent(boolean add, int position) {
            this.add = add;
            this.position = position;
        }

        public boolean isAdd() {
            return add;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * One Uri, stored as passed and possibly null.
     */
    public static class ThumbUriEvent {
        private final Uri uri;

        public ThumbUriEvent(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /**
     * Separate class from SendScreenShareResourceEvent, although both carry one user info
     * reference.
     */
    public static class UserQuitSendVideoToScreenEvent {
        private final MeetingRoomUserInfo meetingRoomUserInfo;

        public UserQuitSendVideoToScreenEvent(MeetingRoomUserInfo meetingRoomUserInfo) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }
    }

    /**
     * Bundles room, member list and join answer, so a subscriber gets all three from one post; all
     * three are held by reference.
     */
    public static class MemberListUserInfoEvent {
        private final RCRTCRoom rcrtcRoom;
        private final List<MeetingRoomUserInfo> userInfoList;
        private final JoinMeetingRepo joinMeetingRepo;

        public MemberListUserInfoEvent(RCRTCRoom rcrtcRoom, List<MeetingRoomUserInfo> userInfoList, JoinMeetingRepo joinMeetingRepo) {
            this.rcrtcRoom = rcrtcRoom;
            this.userInfoList = userInfoList;
            this.joinMeetingRepo = joinMeetingRepo;
        }

        public RCRTCRoom getRcrtcRoom() {
            return rcrtcRoom;
        }

        public List<MeetingRoomUserInfo> getUserInfoList() {
            return userInfoList;
        }

        public JoinMeetingRepo getJoinMeetingRepo() {
            return joinMeetingRepo;
        }
    }

    /**
     * The uri here is a plain String, unlike ThumbUriEvent's Uri; no parsing is done.
     */
    public static class OrderSuccessEvent {
        private final String uri;
        private final ScheduleRepo scheduleRepo;

        public OrderSuccessEvent(String uri, ScheduleRepo scheduleRepo) {
            this.uri = uri;
            this.scheduleRepo = scheduleRepo;
        }

        public String getUri() {
            return uri;
        }

        public ScheduleRepo getScheduleRepo() {
            return scheduleRepo;
        }
    }
}
