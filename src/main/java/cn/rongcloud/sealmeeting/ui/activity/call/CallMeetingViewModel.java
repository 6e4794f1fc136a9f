/*
 * Holds the screen state for an active meeting call: it starts network requests and edits
 * participant lists, but does not own the participant lists themselves. Request methods call
 * MeetingModel or ControlModel and attach an observeForever callback. Each callback posts its
 * result to a purpose-specific MutableLiveData, which the screen reads through the matching
 * getter. Several methods issue the same request but post into different LiveData, so each caller
 * only receives answers to its own question. The synchronous helpers mutate a caller-supplied List
 * of MeetingRoomUserInfo in place as RTC events arrive, and compute how many grid pages that list
 * needs.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.net.model.ControlModel;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no participant list of its own; every list-editing method works on the list passed in, so
 * the caller owns that list and decides when to redraw after a change.
 */
public class CallMeetingViewModel extends ViewModel {

    /**
     * Both models come only from the constructor; meetingModel serves meeting info, user info,
     * settings and quit, while controlModel is used only to end the meeting.
     */
    private MeetingModel meetingModel;
    private ControlModel controlModel;

    /**
     * 详情
     **/
    private MutableLiveData<MeetingInfoRepo> meetingInfoRepoByDetail;

    /**
     * 根据视频流变化实时查询用户信息
     **/
    private MutableLiveData<MeetingUserInfoRepo> meetingUserInfoByCheckCustomStream;
    private MutableLiveData<Boolean> transferHostDataResult;

    /**
     * Tiles per grid page; create() divides the remaining participants by this value to get the
     * page count.
     */
    public final int listTarget = 4;
    public final int doubleTarget = 2;
    public final int oneTarget = 1;
    public boolean currentIsShowDoubleMode = false;

    /**
     * Except netStateDataResult, each LiveData below is created lazily by whichever of its getter
     * or setter runs first, so the field may still be null before either has been called.
     */
    private MutableLiveData<List<MeetingUserInfoRepo>> meetingUserInfoRepoByMemberUserJoin;

    private MutableLiveData<List<MeetingUserInfoRepo>> meetingUserInfoRepoByMemberAdapterCheck;

    private MutableLiveData<Boolean> endMeetingDataResult;

    private MutableLiveData<Boolean> quitMeetingDataResult;

    private MutableLiveData<Boolean> cancelSpeakerDataResult;
    private MutableLiveData<Boolean> setSpeakerDataResult;

    private MutableLiveData<MeetingInfoRepo> meetingInfoRepoByCheckRecord;

    private MutableLiveData<MeetingInfoRepo> meetingInfoRepoByMemberCheckRecord;

    /**
     * The only LiveData built eagerly in the constructor, which is why setNetStateDataResult can
     * post without a null check.
     */
    private MutableLiveData<Boolean> netStateDataResult;

    private MutableLiveData<List<MeetingUserInfoRepo>> meetingUserInfoRepoByIdsByInit;

    private MutableLiveData<MeetingUserInfoRepo> meetingUserInfoSignRepoLiveData;

    private MutableLiveData<MeetingUserInfoRepo> meetingUserInfoByPublishCheckCustomStream;

    private MutableLiveData<MeetingInfoRepo> meetingInfoRepoByChangeHostBySelf;

    private MutableLiveData<MeetingUserInfoRepo> meetingUserInfoByUserJoin;

    /*****************************************监听相关接口************************************************/
    public void meetingSetting(String meetingId, boolean allowAgree, boolean isMute) {
        // An empty id returns before any request. Only success posts true; a failed request posts
        // nothing, so an observer cannot tell a failure from a pending call.
        if (meetingId.isEmpty()) {
            return;
        }
        NetStateLiveData netResultNetStateLiveData = meetingModel.meetingSetting(meetingId, allowAgree, isMute);
        // observeForever is used because a ViewModel has no lifecycle owner; the callback runs on
        // every state change, and the isSuccess check decides whether that change is worth
        // posting.
        netResultNetStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (netResultNetStateLiveData.isSuccess()) {
                    setNetStateDataResult(true);
                }
            }
        });
    }

    public void meetingQuit(String meetingId) {
        // Empty id means no request and no posted value, so quitMeetingDataResult keeps whatever
        // it held before.
        if (meetingId.isEmpty()) {
            return;
        }
        NetStateLiveData netStateLiveData = meetingModel.meetingQuit(meetingId);
        // Unlike meetingSetting, every state change posts a value: true when isSuccess() holds,
        // otherwise false.
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (netStateLiveData.isSuccess()) {
                    setQuitMeetingDataResult(true);
                } else {
                    setQuitMeetingDataResult(false);
                }
            }
        });
    }

    public void meetingEnd(String meetingId) {
        if (meetingId.isEmpty()) {
            return;
        }

        // Ending goes through controlModel, not meetingModel; like quit, each state change posts
        // true or false to endMeetingDataResult.
        NetStateLiveData netStateLiveData = controlModel.endMeeting(meetingId);
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (netStateLiveData.isSuccess()) {
                    setEndMeetingDataResult(true);
                }
                else {
                    setEndMeetingDataResult(false);
                }
            }
        });
    }

    public void getMeetingInfoByCheckRecord(String meetingId) {
        if (meetingId.isEmpty()) {
            return;
        }
        // The same meetingInfo request is also made by the other getMeetingInfoBy methods; this
        // one posts only to meetingInfoRepoByCheckRecord, so screens waiting on other variants are
        // not triggered. getData() may be null and is posted unchanged.
        meetingModel.meetingInfo(meetingId).observeForever(new Observer<NetResult<MeetingInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingInfoRepo> meetingInfoRepoNetResult) {
                setMeetingInfoRepoByCheckRecord(meetingInfoRepoNetResult.getData());
            }
        });
    }

    public void getMeetingInfoByMemberCheckRecord(String meetingId) {
        if (meetingId.isEmpty()) {
            return;
        }
        // Same request as getMeetingInfoByCheckRecord, routed to
        // meetingInfoRepoByMemberCheckRecord instead.
        meetingModel.meetingInfo(meetingId).observeForever(new Observer<NetResult<MeetingInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingInfoRepo> meetingInfoRepoNetResult) {
                setMeetingInfoRepoByMemberCheckRecord(meetingInfoRepoNetResult.getData());
            }
        });
    }

    public void memberUserInfoDetailByUserJoin(String userId) {
        // The meeting id comes from CacheManager rather than a parameter and is not checked for
        // empty, unlike the meeting-info methods.
        String meetingId = CacheManager.getInstance().getMeetingId();
        List<String> userIds = new ArrayList<>();
        // The single id is wrapped in a one-element list because meetingUserInfo takes a list of
        // ids.
        userIds.add(userId);
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                // A null NetResult posts nothing; an empty or null data list posts null; otherwise
                // only the first entry is posted, matching the one id sent.
                if (listNetResult == null) {
                    return;
                }
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                if (data != null && !data.isEmpty()) {
                    setMeetingUserInfoByUserJoin(data.get(0));
                } else {
                    setMeetingUserInfoByUserJoin(null);
                }
            }
        });
    }

    public void memberUserInfoDetailByPublishCheckCustomStream(String userId) {
        // Same single-user lookup as memberUserInfoDetailByUserJoin, with the answer posted to
        // meetingUserInfoByPublishCheckCustomStream.
        String meetingId = CacheManager.getInstance().getMeetingId();
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                if (listNetResult == null) {
                    return;
                }
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                if (data != null && !data.isEmpty()) {
                    setMeetingUserInfoByPublishCheckCustomStream(data.get(0));
                } else {
                    setMeetingUserInfoByPublishCheckCustomStream(null);
                }
            }
        });
    }

    public void memberUserInfoDetailByCheckCustomStream(String userId) {
        // Same single-user lookup again, posted to meetingUserInfoByCheckCustomStream.
        String meetingId = CacheManager.getInstance().getMeetingId();
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                if (listNetResult == null) {
                    return;
                }
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                if (data != null && !data.isEmpty()) {
                    setMeetingUserInfoByCheckCustomStream(data.get(0));
                } else {
                    setMeetingUserInfoByCheckCustomStream(null);
                }
            }
        });
    }

    public void memberListUserInfoDetailByMemberAdapterCheck(List<String> userIds) {
        // Batch lookup for the given ids; the ids list is passed through without an empty check.
        String meetingId = CacheManager.getInstance().getMeetingId();
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                if (listNetResult == null) {
                    return;
                }
                // The data list is posted as-is, including null or an empty list; only a null
                // NetResult is skipped.
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                setMeetingUserInfoRepoByMemberAdapterCheck(data);
            }
        });
    }

    public void memberListUserInfoDetailByMemberUserJoin(List<String> userIds) {
        // Same batch lookup as the adapter-check variant, delivered on
        // meetingUserInfoRepoByMemberUserJoin.
        String meetingId = CacheManager.getInstance().getMeetingId();
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                if (listNetResult == null) {
                    return;
                }
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                setMeetingUserInfoRepoByMemberUserJoin(data);
            }
        });
    }

    public void getMeetingInfoByChangeHostBySelf(String meetingId) {
        if (meetingId.isEmpty()) {
            return;
        }
        // Same meeting-info request, delivered on meetingInfoRepoByChangeHostBySelf.
        meetingModel.meetingInfo(meetingId).observeForever(new Observer<NetResult<MeetingInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingInfoRepo> meetingInfoRepoNetResult) {
                setMeetingInfoRepoByChangeHostBySelf(meetingInfoRepoNetResult.getData());
            }
        });
    }

    public CallMeetingViewModel(MeetingModel meetingModel, ControlModel controlModel) {
        this.meetingModel = meetingModel;
        this.controlModel = controlModel;
        // Built here rather than lazily because getNetStateDataResult returns the field directly,
        // without creating it.
        netStateDataResult = new MutableLiveData<>();
    }

    public void getMeetingInfoByDetail(String meetingId) {
        if (meetingId.isEmpty()) {
            return;
        }
        // Same meeting-info request, delivered on meetingInfoRepoByDetail.
        meetingModel.meetingInfo(meetingId).observeForever(new Observer<NetResult<MeetingInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingInfoRepo> meetingInfoRepoNetResult) {
                setMeetingInfoRepoByDetail(meetingInfoRepoNetResult.getData());
            }
        });
    }

    public void memberListUserInfoDetailsByInit(List<MeetingRoomUserInfo> meetingRoomUserInfos) {
        // Collects the user id of each room entry, in list order, as the request body.
        List<String> userIds = new ArrayList<>();
        for (MeetingRoomUserInfo meetingRoomUserInfo : meetingRoomUserInfos) {
            userIds.add(meetingRoomUserInfo.getUserId());
        }
        // An empty room list returns before any request, so the init LiveData receives no value in
        // that case.
        if (userIds.size() <= 0) {
            return;
        }
        String meetingId = CacheManager.getInstance().getMeetingId();
        meetingModel.meetingUserInfo(meetingId, userIds).observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                // Unlike the other batch lookups, a null NetResult or null data still posts null,
                // so the observer always gets an answer to its init request.
                if (listNetResult == null) {
                    setMeetingUserInfoRepoByIdsByInit(null);
                    return;
                }
                List<MeetingUserInfoRepo> data = listNetResult.getData();
                if (data == null) {
                    setMeetingUserInfoRepoByIdsByInit(null);
                } else {
                    setMeetingUserInfoRepoByIdsByInit(data);
                }

            }
        });
    }

    //--------------------------------------------------------------------data resolve-----------------------------------------------------------
    private int create(List<MeetingRoomUserInfo> meetingRoomUserInfoList, int ignoreNum, boolean isIgnonre) {
        // Counts grid pages. surplusNum is the number of participants left after removing
        // ignoreNum entries (main view or pinned top). Above listTarget, the result is the ceiling
        // of surplusNum / 4; 2 to 4 fit on one page. At 1 or fewer, the result is o: 1 when the
        // list is non-empty and nothing is ignored, else 0. Example: 10 entries, ignoreNum 1, so
        // surplusNum 9, 9/4 = 2, remainder 1, result 3.
        boolean isOwnerNum = (!isIgnonre && meetingRoomUserInfoList.size() > 0) ? true : false;
        int o = isOwnerNum ? 1 : 0;
        int surplusNum = meetingRoomUserInfoList.size() - ignoreNum;
        int n = 1;
        // Here surplusNum is 2 to 4: n stays 1. Example: surplusNum 5 gives 5/4 = 1 plus 1 for the
        // remainder, so 2 pages.
        if (surplusNum > 1) {
            if (surplusNum > listTarget) {
                n = surplusNum / listTarget;
                if (surplusNum - listTarget * n > 0) {
                    n = n + 1;
                }
            }
        } else {
            // With at most one participant left, the page count is 0 when the main view already
            // shows that user, or 1 for a lone visible entry. Example: 2 entries with one ignored
            // gives 0.
            n = o;
        }
        return n;
    }

    /**
     * 计算需要产生的页码数量，过滤主图
     * @param meetingRoomUserInfoList
     * @return
     */
    public int calculateCreateNum(List<MeetingRoomUserInfo> meetingRoomUserInfoList) {
        // Ignores one entry (the main view), so a two-person meeting needs 0 extra pages and six
        // people need 2.
        return create(meetingRoomUserInfoList, 1, true);
    }

    /**
     * 计算需要产生的页码数量，过滤主屏和顶部
     * @param meetingRoomUserInfoList
     * @return
     */
    public int calculateCreateNum(List<MeetingRoomUserInfo> meetingRoomUserInfoList, boolean isShowTop) {
        // When isShowTop is true this gives the same result as the one-argument overload. When
        // false, nothing is ignored and o can be 1. Example: a single entry yields 1 page, an
        // empty list 0.
        return create(meetingRoomUserInfoList, isShowTop ? 1 : 0, isShowTop);

    }

    //--------------------------------------------------------------------data resolve end-----------------------------------------------------------

    //--------------------------------------------------------------------data resolveRTC资源-----------------------------------------------------------

    /**
     *
     * @param rcrtcRemoteUser
     * @param actionType
     * @return
     */
    public MeetingRoomUserInfo createUserInfoBean(RCRTCRemoteUser rcrtcRemoteUser,ActionType actionType) {
        // Builds a fresh remote entry with no views, not subscribed, and audio and video off; the
        // stream scan below is the only thing that turns a status on.
        MeetingRoomUserInfo meetingRoomUserInfo = new MeetingRoomUserInfo();
        meetingRoomUserInfo.setActionType(actionType);
        meetingRoomUserInfo.setUserId(rcrtcRemoteUser.getUserId());//用户ID
        meetingRoomUserInfo.setSubscribeVideo(false);//有资源，默认未订阅view
        meetingRoomUserInfo.setSelf(false);
        meetingRoomUserInfo.setRcrtcVideoView(null);//view
        meetingRoomUserInfo.setScreenVideoView(null);
        meetingRoomUserInfo.setAudioStatus(false);//音频默认false
        meetingRoomUserInfo.setVideoStatus(false);//视频默认false
        // getStreams() is called again in the null test; a null list leaves every default in
        // place, including the given actionType.
        List<RCRTCInputStream> rcrtcInputStreamList = rcrtcRemoteUser.getStreams();
        if (rcrtcRemoteUser.getStreams() != null) {
            if (rcrtcInputStreamList.size() > 0) {
                // Any stream at all overrides the passed actionType with USER_PUBLISH_RESOURCE, so
                // a user who joins already publishing is treated as a publisher.
                meetingRoomUserInfo.setActionType(ActionType.USER_PUBLISH_RESOURCE);
            }
            Iterator<RCRTCInputStream> it = rcrtcInputStreamList.iterator();
            while (it.hasNext()) {
                RCRTCInputStream rcrtcInputStream = it.next();
                // Streams are not filtered by tag here. If several streams share a media type, the
                // last one in the list decides that status.
                if (rcrtcInputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    meetingRoomUserInfo.setVideoStatus(rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL);
                    // 流资源媒体类型 视频流状态
                }
                if (rcrtcInputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                    meetingRoomUserInfo.setAudioStatus(rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL);
                    // 流资源媒体类型 音频流状态
                }
            }
        }
        return meetingRoomUserInfo;
    }

    /**
     * 根据RTC取消发布UserInfo资源产生改变
     * @param meetingRoomUserInfoList
     * @param rcrtcRemoteUser
     * @param actionType
     */
    public void dispacherRemoteUserResource(List<MeetingRoomUserInfo> meetingRoomUserInfoList, RCRTCRemoteUser rcrtcRemoteUser, ActionType actionType) {
        // A null user is ignored. Only the six action types handled below change the list; any
        // other type leaves it untouched.
        if (rcrtcRemoteUser == null) {
            return;
        }
        if (actionType == ActionType.USER_JOIN_ROOM) {//用户加入房间

            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    // Duplicate join events are dropped by matching userId, so each remote user
                    // has at most one entry added here.
                    if (meetingRoomUserInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该用户已加入
                        return;
                    }
                }
            }

            // The new entry is appended at the end, after every existing entry.
            meetingRoomUserInfoList.add(createUserInfoBean(rcrtcRemoteUser, actionType));

        }else if (actionType == ActionType.USER_QUIT_ROOM) {//用户离开房间
            if (meetingRoomUserInfoList.size() > 0) {
                // Removal uses the iterator so that entries can be dropped mid-scan without a
                // ConcurrentModificationException; every entry with the user's id is removed, not
                // only the first.
                Iterator<MeetingRoomUserInfo> userInfoIter = meetingRoomUserInfoList.iterator();
                while (userInfoIter.hasNext()) {
                    MeetingRoomUserInfo userInfo = userInfoIter.next();
                    if (userInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该用户已加入
                        userInfoIter.remove();
                    }
                }
            }
        }else if (actionType == ActionType.USER_PUBLISH_RESOURCE) {//发布资源
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    if (meetingRoomUserInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该userInfo
                        // A second publish event for a user already in a publish state becomes
                        // USER_REPEAT_PUBLISH_RESOURCE, which lets the screen tell a republish
                        // from a first publish. Any other prior state gets USER_PUBLISH_RESOURCE.
                        if (meetingRoomUserInfo.getActionType() == ActionType.USER_PUBLISH_RESOURCE || meetingRoomUserInfo.getActionType() == ActionType.USER_REPEAT_PUBLISH_RESOURCE) {
                            //重发资源阶段
                            meetingRoomUserInfo.setActionType(ActionType.USER_REPEAT_PUBLISH_RESOURCE);
                        }else {//正常发流阶段
                            meetingRoomUserInfo.setActionType(ActionType.USER_PUBLISH_RESOURCE);
                        }
                        //发布 刷新audio、video状态
                        List<RCRTCInputStream> rcrtcInputStreamList = rcrtcRemoteUser.getStreams();
                        if (rcrtcRemoteUser.getStreams() != null) {
                            Iterator<RCRTCInputStream> it = rcrtcInputStreamList.iterator();
                            while (it.hasNext()) {
                                RCRTCInputStream rcrtcInputStream = it.next();
                                // Only streams tagged "RongCloudRTC" update the statuses; streams
                                // with any other tag leave audio and video status as they were.
                                if (rcrtcInputStream.getTag().equals("RongCloudRTC")) {//正常资源
                                    if (rcrtcInputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                                        if (rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL) {//视频流
                                            meetingRoomUserInfo.setVideoStatus(true);
                                        } else {//关闭视频流
                                            meetingRoomUserInfo.setVideoStatus(false);
                                        }
                                        // 流资源媒体类型 视频流状态
                                    }
                                    if (rcrtcInputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                                        if (rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL) {//音频流
                                            meetingRoomUserInfo.setAudioStatus(true);
                                        } else {//关闭音频流
                                            meetingRoomUserInfo.setAudioStatus(false);
                                        }
                                        // 流资源媒体类型 音频流状态
                                    }
                                }
                            }
                        }
                        // Returns after the first matching entry; a publish for a user not in the
                        // list changes nothing, so the join must arrive first.
                        return;
                    }
                }
            }
        }else if (actionType == ActionType.USER_UN_PUBLISH_RESOURCE) {//取消发布
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    if (meetingRoomUserInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该用户已订阅
                        // Unpublishing clears both statuses, the subscription flag and both views,
                        // leaving the entry in place as a participant with no media.
                        meetingRoomUserInfo.setActionType(ActionType.USER_UN_PUBLISH_RESOURCE);
                        meetingRoomUserInfo.setAudioStatus(false);
                        meetingRoomUserInfo.setVideoStatus(false);
                        meetingRoomUserInfo.setSubscribeVideo(false);
                        meetingRoomUserInfo.setRcrtcVideoView(null);
                        meetingRoomUserInfo.setScreenVideoView(null);
                        return;
                    }
                }
            }
        }else if (actionType == ActionType.USER_CHANGE_VIDEO) {//被动开关视频流，发布、取消或变更Video流
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    if (meetingRoomUserInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该用户已订阅
                        // Only the video status is refreshed here; the audio status of the entry
                        // stays unchanged.
                        meetingRoomUserInfo.setActionType(ActionType.USER_CHANGE_VIDEO);
                        List<RCRTCInputStream> rcrtcInputStreamList = rcrtcRemoteUser.getStreams();
                        if (rcrtcRemoteUser.getStreams() != null) {
                            Iterator<RCRTCInputStream> it = rcrtcInputStreamList.iterator();
                            while (it.hasNext()) {
                                RCRTCInputStream rcrtcInputStream = it.next();
                                if (rcrtcInputStream.getTag().equals("RongCloudRTC")) {//正常资源
                                    if (rcrtcInputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                                        if (rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL) {//视频流
                                            meetingRoomUserInfo.setVideoStatus(true);
                                        } else {//关闭视频流
                                            meetingRoomUserInfo.setVideoStatus(false);
                                        }
                                        // 流资源媒体类型 视频流状态
                                    }
                                }
                            }
                        }
                        return;
                    }
                }
            }

        }else if (actionType == ActionType.USER_CHANGE_AUDIO) {//被动开关Audio流，发布、取消或变更Audio流
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    if (meetingRoomUserInfo.getUserId().equals(rcrtcRemoteUser.getUserId())) {//该userInfo
                        // Mirror of the video case: only the audio status is refreshed, from
                        // streams tagged "RongCloudRTC".
                        meetingRoomUserInfo.setActionType(ActionType.USER_CHANGE_AUDIO);
                        List<RCRTCInputStream> rcrtcInputStreamList = rcrtcRemoteUser.getStreams();
                        if (rcrtcRemoteUser.getStreams() != null) {
                            Iterator<RCRTCInputStream> it = rcrtcInputStreamList.iterator();
                            while (it.hasNext()) {
                                RCRTCInputStream rcrtcInputStream = it.next();
                                if (rcrtcInputStream.getTag().equals("RongCloudRTC")) {//正常资源
                                    if (rcrtcInputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                                        if (rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL) {//音频流
                                            meetingRoomUserInfo.setAudioStatus(true);
                                        } else {//关闭音频流
                                            meetingRoomUserInfo.setAudioStatus(false);
                                        }
                                        // 流资源媒体类型 音频流状态
                                    }
                                }
                            }
                        }
                        return;
                    }
                }
            }

        }
    }

    /**
     * 根据RTC取消发布SelfInfo资源产生改变
     * @param meetingRoomUserInfoList
     * @param actionType
     */
    public void dispacherSelfResource(List<MeetingRoomUserInfo> meetingRoomUserInfoList, ActionType actionType) {

        // The local user's state comes from CacheManager, not from RTC streams, so these branches
        // copy cached flags rather than scanning streams.
        if (meetingRoomUserInfoList == null) {
            return;
        }
        if (actionType == ActionType.USER_JOIN_ROOM) {//自己加入房间
            MeetingRoomUserInfo meetingRoomUserInfo = new MeetingRoomUserInfo();
            meetingRoomUserInfo.setUserId(CacheManager.getInstance().getUserId());//用户ID
            // Uses the meeting display name when it is non-empty, otherwise the account user name.
            meetingRoomUserInfo.setName(!CacheManager.getInstance().getMeetingUserName().isEmpty()?CacheManager.getInstance().getMeetingUserName():CacheManager.getInstance().getUserName());//用户姓名
            meetingRoomUserInfo.setPortrait(CacheManager.getInstance().getUserPortrait());//用户头像
            meetingRoomUserInfo.setSelf(true);
            meetingRoomUserInfo.setSpeaker(false);
            meetingRoomUserInfo.setActionType(actionType);
            meetingRoomUserInfo.setAudioStatus(CacheManager.getInstance().getMeetingAudioStatus());
            meetingRoomUserInfo.setVideoStatus(CacheManager.getInstance().getMeetingVideoStatus());
            // No duplicate check here, unlike the remote join; calling this twice adds two self
            // entries.
            meetingRoomUserInfoList.add(meetingRoomUserInfo);
        }  else if (actionType == ActionType.USER_CHANGE_VIDEO) {//被动开关视频流，发布、取消或变更Video流
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    // Only the first entry flagged isSelf is updated, and the cached video status
                    // replaces its video flag.
                    if (meetingRoomUserInfo.isSelf()) {//该用户已订阅
                        meetingRoomUserInfo.setActionType(actionType);
                        meetingRoomUserInfo.setVideoStatus(CacheManager.getInstance().getMeetingVideoStatus());
                        return;
                    }
                }
            }

        }else if (actionType == ActionType.USER_CHANGE_AUDIO) {//被动开关Audio流，发布、取消或变更Audio流
            if (meetingRoomUserInfoList.size() > 0) {
                for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                    if (meetingRoomUserInfo.isSelf()) {//该userInfo
                        // Same as the video branch, copying the cached audio status to the first
                        // self entry.
                        meetingRoomUserInfo.setActionType(actionType);
                        meetingRoomUserInfo.setAudioStatus(CacheManager.getInstance().getMeetingAudioStatus());
                        return;
                    }
                }
            }
        }
    }
    /**
     * 将人员排序
     * 双流/视频流 -> 音频流 -> 无流
     * @param list 加入的用户
     * @return
     */
    public List<RCRTCRemoteUser> setRemoteList(List<RCRTCRemoteUser> list) {
        // Returns a new list grouped in three buckets: users with video or more than one stream
        // first, then audio-only, then users with no streams. Order within each bucket follows the
        // input.
        List<RCRTCRemoteUser> videoList = new ArrayList<>();
        List<RCRTCRemoteUser> audioList = new ArrayList<>();
        List<RCRTCRemoteUser>  notList = new ArrayList<>();
        for (RCRTCRemoteUser rcrtcRemoteUser : list) {
            // A user whose stream list is null is skipped entirely and does not appear in the
            // result, not even in the no-stream bucket.
            if (rcrtcRemoteUser.getStreams() == null) {
                continue;
            }
            List<RCRTCInputStream> rcrtcInputStreamList = rcrtcRemoteUser.getStreams();
            if (rcrtcInputStreamList.size()>0) {
                // With exactly one stream, a video stream goes to videoList and an audio stream to
                // audioList; a single stream of any other media type puts the user in no bucket,
                // so that user is dropped.
                if (rcrtcInputStreamList.size() == 1) {//单流
                    for (RCRTCInputStream stream : rcrtcInputStreamList) {
                        if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                            videoList.add(rcrtcRemoteUser);
                        }
                        if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                            audioList.add(rcrtcRemoteUser);
                        }
                        // 流资源媒体类型 视频流状态
                    }
                }else { //双流
                    // Two or more streams count as video regardless of their media types.
                    videoList.add(rcrtcRemoteUser);
                }
            }else { //无流
                // An empty, non-null stream list lands here, so these users are kept and placed
                // last.
                notList.add(rcrtcRemoteUser);
            }
        }
        List<RCRTCRemoteUser> dataList = new ArrayList<>();
        dataList.addAll(videoList);
        dataList.addAll(audioList);
        dataList.addAll(notList);

        return dataList;
    }
    //--------------------------------------------------------------------data resolve RTC资源end-----------------------------------------------------------

    public void setMeetingInfoRepoByCheckRecord(MeetingInfoRepo meetingInfoRepo) {
        // All setters follow this pattern: create the LiveData if the getter has not yet done so,
        // then postValue, which may be called from a background thread. Several posts before the
        // main thread runs deliver only the last value.
        if (meetingInfoRepoByCheckRecord == null) {
            meetingInfoRepoByCheckRecord = new MutableLiveData<>();
        }
        meetingInfoRepoByCheckRecord.postValue(meetingInfoRepo);
    }

    public void setMeetingInfoRepoByMemberCheckRecord(MeetingInfoRepo meetingInfoRepo) {
        if (meetingInfoRepoByMemberCheckRecord == null) {
            meetingInfoRepoByMemberCheckRecord = new MutableLiveData<>();
        }
        meetingInfoRepoByMemberCheckRecord.postValue(meetingInfoRepo);
    }

    public void setEndMeetingDataResult(Boolean isOk) {
        if (endMeetingDataResult == null) {
            endMeetingDataResult = new MutableLiveData<>();
        }
        endMeetingDataResult.postValue(isOk);
    }

    public void setQuitMeetingDataResult(Boolean isOk) {
        if (quitMeetingDataResult == null) {
            quitMeetingDataResult = new MutableLiveData<>();
        }
        quitMeetingDataResult.postValue(isOk);
    }

    public void setSpeakerData(List<MeetingRoomUserInfo> meetingRoomUserInfoList, String userId, boolean isOk) {

                // At most one entry loses its speaker flag: the scan stops at the first entry
                // marked as speaker, so the code relies on there being a single speaker.
                if (meetingRoomUserInfoList.size() > 0) {
                    for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                        MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                        if (meetingRoomUserInfo.isSpeaker()) {
                            meetingRoomUserInfo.setSpeaker(false);
                            break;
                        }
                    }
                    for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                        MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                        if (meetingRoomUserInfo.getUserId().equals(userId)) {//该用户
                            // The target's speaker flag is set to isOk and its speaker id to
                            // userId, or "" when cleared. With isOk false, the call clears both
                            // the old speaker and the target.
                            meetingRoomUserInfo.setSpeaker(isOk, isOk ? userId : "");
                            break;
                        }
                    }
                }
    }

    private void setMeetingUserInfoRepoByMemberAdapterCheck(List<MeetingUserInfoRepo> meetingUserInfoRepos) {
        if (meetingUserInfoRepoByMemberAdapterCheck == null) {
            meetingUserInfoRepoByMemberAdapterCheck = new MutableLiveData<>();
        }
        meetingUserInfoRepoByMemberAdapterCheck.postValue(meetingUserInfoRepos);
    }

    private void setMeetingUserInfoRepoByMemberUserJoin(List<MeetingUserInfoRepo> userInfoRepos) {
        if (meetingUserInfoRepoByMemberUserJoin == null) {
            meetingUserInfoRepoByMemberUserJoin = new MutableLiveData<>();
        }
        meetingUserInfoRepoByMemberUserJoin.postValue(userInfoRepos);
    }

    public void setTopData(List<MeetingRoomUserInfo> meetingRoomUserInfoList, String userId, boolean isTopStatus) {
        // Sets the pin flag on the first entry with this userId only; an unknown id changes
        // nothing.
        if (meetingRoomUserInfoList.size() > 0) {
            for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                if (meetingRoomUserInfo.getUserId().equals(userId)) {//该用户
                    meetingRoomUserInfo.setStick(isTopStatus);
                    break;
                }
            }
        }
    }

    /**
     * 获取顶部个数
     * @param meetingRoomUserInfoList
     * @return
     */
    public int getTopSize(List<MeetingRoomUserInfo> meetingRoomUserInfoList) {
        // Counts entries whose stick flag is set. The temporary list exists only for counting, and
        // an empty input returns 0.
        if (meetingRoomUserInfoList.size() > 0) {
            List<MeetingRoomUserInfo> topList = new ArrayList<>();
            for (int i = 0; i < meetingRoomUserInfoList.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(i);
                if (meetingRoomUserInfo.isStick()) {//该用户
                    topList.add(meetingRoomUserInfo);
                }
            }
            return topList.size();
        }
        return 0;
    }

    public MeetingRoomUserInfo setUserName(MeetingRoomUserInfo meetingRoomUserInfo, String userName) {

        // Mutates and returns the same object, marking it USER_CHANGE_NAME so the screen can
        // refresh just the name.
        meetingRoomUserInfo.setActionType(ActionType.USER_CHANGE_NAME);
        meetingRoomUserInfo.setName(userName);

        return meetingRoomUserInfo;
    }

    public MutableLiveData<Boolean> getNetStateDataResult() {
        // Never null, since the constructor creates it; this getter therefore skips the lazy
        // creation used by the others.
        return netStateDataResult;
    }

    private void setNetStateDataResult(boolean isState) {
        // Called only from the meetingSetting callback, and only with true.
        netStateDataResult.postValue(isState);
    }

    public MutableLiveData<Boolean> getEndMeetingDataResult() {
        // Getters share the lazy creation with the setters, so an observer attached through the
        // getter before a post sees the same instance the setter later posts to.
        if (endMeetingDataResult == null) {
            endMeetingDataResult = new MutableLiveData<>();
        }
        return endMeetingDataResult;
    }

    public MutableLiveData<Boolean> getSetSpeakerDataResult() {
        if (setSpeakerDataResult == null) {
            setSpeakerDataResult = new MutableLiveData<>();
        }
        return setSpeakerDataResult;
    }

    public MutableLiveData<MeetingInfoRepo> getMeetingInfoRepoByMemberCheckRecord() {
        if (meetingInfoRepoByMemberCheckRecord == null) {
            meetingInfoRepoByMemberCheckRecord = new MutableLiveData<>();
        }
        return meetingInfoRepoByMemberCheckRecord;
    }

    public MutableLiveData<MeetingInfoRepo> getMeetingInfoRepoByCheckRecord() {
        if (meetingInfoRepoByCheckRecord == null) {
            meetingInfoRepoByCheckRecord = new MutableLiveData<>();
        }
        return meetingInfoRepoByCheckRecord;
    }

    public MutableLiveData<Boolean> getQuitMeetingDataResult() {
        if (quitMeetingDataResult == null) {
            quitMeetingDataResult = new MutableLiveData<>();
        }
        return quitMeetingDataResult;
    }

    public MutableLiveData<List<MeetingUserInfoRepo>> getMeetingUserInfoRepoByMemberAdapterCheck() {
        if (meetingUserInfoRepoByMemberAdapterCheck == null) {
            meetingUserInfoRepoByMemberAdapterCheck = new MutableLiveData<>();
        }
        return meetingUserInfoRepoByMemberAdapterCheck;
    }

    public MutableLiveData<List<MeetingUserInfoRepo>> getMeetingUserInfoRepoByMemberUserJoin() {
        if (meetingUserInfoRepoByMemberUserJoin == null) {
            meetingUserInfoRepoByMemberUserJoin = new MutableLiveData<>();
        }
        return meetingUserInfoRepoByMemberUserJoin;
    }

    public MutableLiveData<MeetingInfoRepo> getMeetingInfoRepoByDetail() {
        if (meetingInfoRepoByDetail == null) {
            meetingInfoRepoByDetail = new MutableLiveData<>();
        }
        return meetingInfoRepoByDetail;
    }

    public void setMeetingInfoRepoByDetail(MeetingInfoRepo meetingInfoRepo) {
        if (meetingInfoRepoByDetail == null) {
            meetingInfoRepoByDetail = new MutableLiveData<>();
        }
        meetingInfoRepoByDetail.postValue(meetingInfoRepo);
    }

    public MutableLiveData<List<MeetingUserInfoRepo>> getMeetingUserInfoRepoByIdsByInit() {
        if (meetingUserInfoRepoByIdsByInit == null) {
            meetingUserInfoRepoByIdsByInit = new MutableLiveData<>();
        }
        return meetingUserInfoRepoByIdsByInit;
    }

    public void setMeetingUserInfoRepoByIdsByInit(List<MeetingUserInfoRepo> userInfoRepos) {
        if (meetingUserInfoRepoByIdsByInit == null) {
            meetingUserInfoRepoByIdsByInit = new MutableLiveData<>();
        }
        meetingUserInfoRepoByIdsByInit.postValue(userInfoRepos);
    }

    public MutableLiveData<MeetingUserInfoRepo> getMeetingUserInfoByCheckCustomStream() {
        if (meetingUserInfoByCheckCustomStream == null) {
            meetingUserInfoByCheckCustomStream = new MutableLiveData<>();
        }
        return meetingUserInfoByCheckCustomStream;
    }

    public MutableLiveData<MeetingUserInfoRepo> getMeetingUserInfoByPublishCheckCustomStream() {
        if (meetingUserInfoByPublishCheckCustomStream == null) {
            meetingUserInfoByPublishCheckCustomStream = new MutableLiveData<>();
        }
        return meetingUserInfoByPublishCheckCustomStream;
    }

    public void setMeetingUserInfoByCheckCustomStream(MeetingUserInfoRepo meetingUserInfoRepo) {
        if (meetingUserInfoByCheckCustomStream == null) {
            meetingUserInfoByCheckCustomStream = new MutableLiveData<>();
        }
        meetingUserInfoByCheckCustomStream.postValue(meetingUserInfoRepo);
    }

    public void setMeetingUserInfoByPublishCheckCustomStream(MeetingUserInfoRepo meetingUserInfoRepo) {
        if (meetingUserInfoByPublishCheckCustomStream == null) {
            meetingUserInfoByPublishCheckCustomStream = new MutableLiveData<>();
        }
        meetingUserInfoByPublishCheckCustomStream.postValue(meetingUserInfoRepo);
    }

    public MutableLiveData<MeetingInfoRepo> getMeetingInfoRepoByChangeHostBySelf() {
        if (meetingInfoRepoByChangeHostBySelf == null) {
            meetingInfoRepoByChangeHostBySelf = new MutableLiveData<>();
        }
        return meetingInfoRepoByChangeHostBySelf;
    }

    public void setMeetingInfoRepoByChangeHostBySelf(MeetingInfoRepo meetingInfoRepo) {
        if (meetingInfoRepoByChangeHostBySelf == null) {
            meetingInfoRepoByChangeHostBySelf = new MutableLiveData<>();
        }
        meetingInfoRepoByChangeHostBySelf.postValue(meetingInfoRepo);
    }

    public MutableLiveData<MeetingUserInfoRepo> getMeetingUserInfoByUserJoin() {
        if (meetingUserInfoByUserJoin == null) {
            meetingUserInfoByUserJoin = new MutableLiveData<>();
        }
        return meetingUserInfoByUserJoin;
    }

    public void setMeetingUserInfoByUserJoin(MeetingUserInfoRepo meetingUserInfoRepo) {
        if (meetingUserInfoByUserJoin == null) {
            meetingUserInfoByUserJoin = new MutableLiveData<>();
        }
        meetingUserInfoByUserJoin.postValue(meetingUserInfoRepo);
    }

    public void addSpeakUserToMap(HashMap<String, String> speakerUserInfoMap, String userId, String value, boolean isAddOrRemove) {
        // A null map is a no-op. With isAddOrRemove true, the id is added only if absent, so an
        // existing value is not overwritten. With false, the id is removed only if present.
        if (speakerUserInfoMap == null) {
            return;
        }
        // Example: a map holding "a" called with ("a", v, true) is unchanged, while ("a", v,
        // false) removes "a"; an absent id with false also leaves the map unchanged.
        if (speakerUserInfoMap.containsKey(userId)) {
            if (!isAddOrRemove) {
                speakerUserInfoMap.remove(userId);
            }
        }else if (isAddOrRemove) {
            speakerUserInfoMap.put(userId, value);
        }
    }
}
