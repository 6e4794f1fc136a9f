/*
 * Backs the meeting member-management screen. It sends member-detail, recording start/stop, rename
 * and meeting-setting requests through MeetingModel and republishes each outcome on a
 * MutableLiveData that the screen observes. Each request method registers an observeForever
 * observer on the LiveData the model returns; when it fires, the observer copies the response data
 * or the isSuccess flag into the matching field. The rest of the methods reorder member lists by
 * self, host, speaker, stuck and streaming status, using ids read from CacheManager.
 */
package cn.rongcloud.sealmeeting.ui.activity.manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCUser;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.net.model.ControlModel;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;
import cn.rongcloud.sealmeetinglib.bean.message.DeviceControlMessage;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerViewModel extends ViewModel {

    /**
     * Source of every network request; each call returns a LiveData that this class observes
     * rather than a direct result.
     */
    private MeetingModel meetingModel;
    /**
     * Full member detail list filled by memberListUserInfoDetail(ArrayList); created in the
     * constructor, so it is never null.
     */
    private MutableLiveData<List<MeetingUserInfoRepo>> meetingUserInfoRepoLiveData;
    /**
     * Detail list for the List<String> overload of memberListUserInfoDetail; it is created only by
     * its getter, and each getter call replaces it.
     */
    private MutableLiveData<List<MeetingUserInfoRepo>> addMeetingUserInfoRepoLiveData;
    /**
     * The recording and rename flags are created lazily by both their getter and their setter, so
     * whichever runs first creates the instance the other reuses.
     */
    private MutableLiveData<Boolean> meetingStartRecordLiveData;
    private MutableLiveData<Boolean> meetingStopRecordLiveData;
    private MutableLiveData<Boolean> meetingUpdateNameLiveData;
    private MutableLiveData<Boolean> kickMemberLiveData;
    private ControlModel controlModel;
    private MutableLiveData<Boolean> meetingMemberDeviceLiveData;
    private MutableLiveData<Boolean> meetingSettingLiveData;


    /**
     * Only the member-list, setting and kick LiveData are created here; the others are created by
     * their getters or setters.
     */
    public MemberManagerViewModel( ControlModel controlModel, MeetingModel meetingModel) {
        this.controlModel = controlModel;
        this.meetingModel = meetingModel;
        this.meetingUserInfoRepoLiveData = new MutableLiveData<>();
        meetingSettingLiveData = new MutableLiveData<>();
        kickMemberLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<MeetingUserInfoRepo>> getMeetingUserInfoRepoLiveData() {
        return meetingUserInfoRepoLiveData;
    }

    public MutableLiveData<Boolean> getMeetingMemberDeviceLiveData() {
        // Each call installs a fresh instance, so only the most recently returned LiveData is the
        // one held in this field.
        meetingMemberDeviceLiveData = new MutableLiveData<>();
        return meetingMemberDeviceLiveData;
    }

    public MutableLiveData<Boolean> getKickMemberLiveData() {
        return kickMemberLiveData;
    }

    public MutableLiveData<List<MeetingUserInfoRepo>> getAddMeetingUserInfoRepoLiveData() {
        // Must be called before memberListUserInfoDetail(List) gets its response, because that
        // callback writes to this field; a later call swaps in a new instance, and observers of
        // the old one then receive nothing further.
        addMeetingUserInfoRepoLiveData = new MutableLiveData<>();
        return addMeetingUserInfoRepoLiveData;
    }

    public MutableLiveData<Boolean> getMeetingStartRecordLiveData() {
        // Lazy creation shared with setMeetingStartRecordLiveData, so the screen and the network
        // callback end up on the same instance whichever runs first.
        if (meetingStartRecordLiveData == null) {
            meetingStartRecordLiveData = new MutableLiveData<>();
        }
        return meetingStartRecordLiveData;
    }

    public MutableLiveData<Boolean> getMeetingStopRecordLiveData() {
        if (meetingStopRecordLiveData == null) {
            meetingStopRecordLiveData = new MutableLiveData<>();
        }
        return meetingStopRecordLiveData;
    }

    public MutableLiveData<Boolean> getMeetingUpdateNameLiveData() {
        if (meetingUpdateNameLiveData == null) {
            meetingUpdateNameLiveData = new MutableLiveData<>();
        }
        return meetingUpdateNameLiveData;
    }

    /**
     * 成员管理列表进行刷新
     */
    public void memberListUserInfoDetail(ArrayList<MemberListUserInfo> userCacheList) {
        List<String> userIds = new ArrayList<>();
        // Ids keep the order of the cached list, and every entry must carry an RTC user for its id
        // to be read.
        for (MemberListUserInfo userInfo : userCacheList) {
            userIds.add(userInfo.getRcrtcUser().getUserId());
        }
        // The meeting id comes from the cache rather than a parameter, so a meeting must already
        // be stored there.
        String meetingId = CacheManager.getInstance().getMeetingId();
        //上面会拿到批量的用户id，再进行详细的用户信息刷新返回
        meetingModel.meetingUserInfo(meetingId, userIds)
                .observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
                    @Override
                    public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                        // A null result or null data leaves the previous list in place, so
                        // observers see no update when the lookup yields nothing.
                        if (listNetResult == null) {
                            return;
                        }
                        List<MeetingUserInfoRepo> responseList = listNetResult.getData();
                        if (responseList == null) {
                            return;
                        }
                        // setValue is allowed here because LiveData delivers onChanged on the main
                        // thread.
                        meetingUserInfoRepoLiveData.setValue(responseList);
                    }
                });
    }

    /**
     * 开始录制
     *
     * @param hostUserId
     * @param hostStreamId
     */
    public void recordMeetingStart(String meetingId, String sessionId, String hostUserId, String hostStreamId) {
        // Any empty argument shows a generic error toast and sends no request; observers of the
        // start flag then receive no value at all.
        if (meetingId.isEmpty() || sessionId.isEmpty() || hostStreamId.isEmpty() || hostUserId.isEmpty()) {
            ToastUtil.showToast(R.string.error);
            return;
        }
        NetStateLiveData netStateLiveData = meetingModel.startRecordMeeting(meetingId,
                sessionId, hostUserId, hostStreamId);
        netStateLiveData.getNetStateMutableLiveData()
                .observeForever(new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // The integer state itself is ignored; each change forwards the current
                        // isSuccess flag through postValue.
                        setMeetingStartRecordLiveData(netStateLiveData.isSuccess());
                    }
                });
    }

    /**
     * 停止录制
     */
    public void recordMeetingStop(String recordId, String recordKey) {
        // Both ids are needed to identify the recording; if either is empty, the error toast is
        // shown and nothing is sent.
        if (recordId.isEmpty() || recordKey.isEmpty()) {
            ToastUtil.showToast(R.string.error);
            return;
        }
        NetStateLiveData netStateLiveData = meetingModel.stopRecordMeeting(recordId, recordKey);
        netStateLiveData.getNetStateMutableLiveData()
                .observeForever(new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Logs at error level with the shared SealMeeting tag so the outcome shows
                        // up in filtered logs.
                        SLog.e("SealMeeting", "The recording is over, Value：" + netStateLiveData.isSuccess());
                        setMeetingStopRecordLiveData(netStateLiveData.isSuccess());
                    }
                });
    }

    /**
     * 用户更新自己的组内名
     *
     * @param userId
     * @param userName
     */
    public boolean changeUserMeetingName(String userId, String userName) {
        // Returns false without sending a request for null or empty input; true only means the
        // request was sent, and the real outcome arrives later on meetingUpdateNameLiveData.
        if (userId == null || userId.isEmpty() || userName == null || userName.isEmpty()) {
            return false;
        }
        NetStateLiveData netStateLiveData = meetingModel.meetingUpdateName(userId, userName);
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setMeetingUpdateNameLiveData(netStateLiveData.isSuccess());
            }
        });
        return true;
    }

    //------------设备控制信令---------------

    /**
     * 记录设备控制信令
     *
     * @param message
     */
    public void meetingDeviceMemberMessage(DeviceControlMessage message) {
        // A null or empty target list is treated as a meeting-wide mute and is only logged.
        if (message.getTargetIds() == null || message.getTargetIds().isEmpty()) {
            SLog.e("SealMeeting", "All the mute");
        } else {
            // Only the four pairs of status open/close and device mic/camera produce one log line
            // per target id; any other status or device type logs nothing, and no device state is
            // changed here.
            String opType = message.getStatus();
            String deviceKind = message.getDeviceType();
            if ("mic".equals(deviceKind)) {
                if ("open".equals(opType)) {
                    for (String id : message.getTargetIds()) {
                        SLog.e("SealMeeting", "Open the " + id + " tid");
                    }
                }
            }
            if ("mic".equals(deviceKind)) {
                if ("close".equals(opType)) {
                    for (String id : message.getTargetIds()) {
                        SLog.e("SealMeeting", "Mute " + id);
                    }
                }
            }
            if ("camera".equals(deviceKind)) {
                if ("open".equals(opType)) {
                    for (String id : message.getTargetIds()) {
                        SLog.e("SealMeeting", "Turn the camera on for " + id);
                    }
                }
            }
            if ("camera".equals(deviceKind)) {
                if ("close".equals(opType)) {
                    for (String id : message.getTargetIds()) {
                        SLog.e("SealMeeting", "Turn off the camera on " + id);
                    }
                }
            }

        }
    }

    /**
     * 会议设置
     */
    public void meetingSetting(String meetingId, boolean openConference, boolean isJoin) {
        // Unlike the recording flags, this result goes through setValue on the instance created in
        // the constructor.
        NetStateLiveData netStateLiveData = meetingModel.meetingSetting(meetingId, openConference, isJoin);
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                meetingSettingLiveData.setValue(netStateLiveData.isSuccess());
            }
        });
    }

    public MutableLiveData<Boolean> getMeetingSettingLiveData() {
        // Always the same instance, so observers can attach before or after meetingSetting is
        // called.
        return meetingSettingLiveData;
    }

    /**
     * 把当前用户排到第一位
     *
     * @param list
     * @return
     */
    public List<MeetingRoomUserInfo> reSetUserListByMember(List<MeetingRoomUserInfo> list) {
        // Builds a new list ordered self, host, speaker, stuck users, then everyone else in input
        // order; for example, input [A, B(host), self, C(stuck), D(speaker)] gives [self, B, D, C,
        // A].
        List<MeetingRoomUserInfo> userInfoList = new ArrayList<>();
        // Any exception, such as a null user id, is printed and the partly built list is returned.
        try {
            userInfoList.clear();
            //排列顺序：自己，主席，主讲人，顶置用户，其他
            boolean hasSelf = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId().equals(CacheManager.getInstance().getUserId())) {
                    hasSelf = true;
                }
            }
            // When the current user is missing, a placeholder built from the cached name and
            // audio/video status is inserted at index 0 of the caller's list as well as into the
            // result, so the input list grows by one.
            if (!hasSelf) {
                MeetingRoomUserInfo self = new MeetingRoomUserInfo();
                self.setUserId(CacheManager.getInstance().getUserId());
                self.setName(CacheManager.getInstance().getUserName());
                self.setVideoStatus(CacheManager.getInstance().getMeetingVideoStatus());
                self.setAudioStatus(CacheManager.getInstance().getMeetingAudioStatus());
                list.add(0, self);
                userInfoList.add(self);
            } else {
                // Every entry with the current user's id is added, so a duplicated self entry
                // appears twice.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUserId().equals(CacheManager.getInstance().getUserId())) {
                        userInfoList.add(list.get(i));
                    }
                }
            }
            // Stops at the first host entry that is not the current user; if the current user is
            // the host, that user already holds the first slot.
            for (MeetingRoomUserInfo info : list) {
                if (info.getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                    if (!info.getUserId().equals(CacheManager.getInstance().getUserId())) {
                        userInfoList.add(info);
                        break;
                    }
                }
            }

            // The contains check keeps the speaker from being added a second time when the speaker
            // is also the host.
            for (MeetingRoomUserInfo info : list) {
                if (info.getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())) {
                    if (!info.getUserId().equals(CacheManager.getInstance().getUserId())) {//主讲人不为自己时
                        if (!userInfoList.contains(info)) {
                            userInfoList.add(info);
                        }
                        break;
                    }
                }
            }

            // Stuck users are matched by id against everything placed so far, so self, host or
            // speaker entries that are also stuck keep their earlier slot.
            for (int i = 0; i < list.size(); i++) {
                MeetingRoomUserInfo userModel = list.get(i);
                if (list.get(i).isStick()) {
                    boolean isHaveUser = false;
                    for (int j = 0; j < userInfoList.size(); j++) {
                        MeetingRoomUserInfo memberModel = userInfoList.get(j);
                        if (userModel.getUserId().equals(memberModel.getUserId())) {
                            isHaveUser = true;
                            break;
                        }
                    }
                    if (!isHaveUser) {
                        userInfoList.add(userModel);
                    }
                }
            }

            //剩余用户补全（仅当结果列表不为空时）
            for (int i = 0; i < list.size(); i++) {
                MeetingRoomUserInfo userModel = list.get(i);
                boolean isHaveUser = false;
                int count = -1;
                for (int j = 0; j < userInfoList.size(); j++) {
                    MeetingRoomUserInfo memberModel = userInfoList.get(j);
                    if (userModel.getUserId().equals(memberModel.getUserId())) {
                        isHaveUser = true;
                        count = j;
                        break;
                    }
                    count = 0;
                }
                if (!isHaveUser && count != -1) {
                    userInfoList.add(userModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfoList;
    }

    /**
     * 把主讲人排到第一位，其次是自己
     *
     * @param meetingMemberInfoList
     * @param dataList
     * @param isShowStreamUserData
     * @return
     */
    public List<MeetingRoomUserInfo> reSetUserListBySpeakerToTop(List<MeetingRoomUserInfo> meetingMemberInfoList, List<RCRTCRemoteUser> dataList, boolean isShowStreamUserData) {
        // Order is speaker, self, stuck users, host, then others; for example, members [A, self,
        // B(host), C(speaker), D(stuck)] give [C, self, D, B, A].
        List<MeetingRoomUserInfo> userInfoList = new ArrayList<>();
        try {
            userInfoList.clear();
            //排列顺序：主讲人，自己，顶置用户，主席，其他
            for (MeetingRoomUserInfo info : meetingMemberInfoList) {
                if (info.getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())) {
                    userInfoList.add(info);
                    break;
                }
            }

            //自己
            boolean hasSelf = false;
            // The list holds at most the speaker at this point, so hasSelf is true only when the
            // current user is the speaker.
            for (int i = 0; i < userInfoList.size(); i++) {
                if (userInfoList.get(i).getUserId().equals(CacheManager.getInstance().getUserId())) {
                    hasSelf = true;
                }
            }
            // Unlike reSetUserListByMember, no placeholder is created: if the current user is
            // absent from the members, self is simply left out.
            if (!hasSelf) {
                for (int i = 0; i < meetingMemberInfoList.size(); i++) {
                    if (meetingMemberInfoList.get(i).getUserId().equals(CacheManager.getInstance().getUserId())) {
                        userInfoList.add(meetingMemberInfoList.get(i));
                        break;
                    }
                }
            }

            //顶置用户，去重
            for (int i = 0; i < meetingMemberInfoList.size(); i++) {
                MeetingRoomUserInfo userModel = meetingMemberInfoList.get(i);
                // Stuck members are compared by id, so a stuck speaker or self is not repeated.
                if (meetingMemberInfoList.get(i).isStick()) {
                    boolean isHaveUser = false;
                    for (int j = 0; j < userInfoList.size(); j++) {
                        MeetingRoomUserInfo memberModel = userInfoList.get(j);
                        if (userModel.getUserId().equals(memberModel.getUserId())) {
                            isHaveUser = true;
                            break;
                        }
                    }
                    if (!isHaveUser) {
                        userInfoList.add(userModel);
                    }
                }
            }
            //主席，未在列表中时添加
            for (MeetingRoomUserInfo info : meetingMemberInfoList) {
                // Only the first host entry is considered; it is appended after the stuck users
                // unless an earlier step already placed it.
                if (info.getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                    boolean hasHost = false;
                    for (MeetingRoomUserInfo userModel : userInfoList) {
                        if (userModel.getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                            hasHost = true;
                        }
                    }
                    if (!hasHost) {
                        userInfoList.add(info);
                    }
                    break;
                }
            }

            //只追加正在发流的其余用户
            if (isShowStreamUserData) {
                // In stream mode the list ends with filterIdentityUser's result, so members that
                // are neither placed above nor found in dataList are left out. With dataList [A],
                // the example above stays [C, self, D, B, A]; with an empty dataList, A is
                // dropped.
                List<MeetingRoomUserInfo> streamUserInfoList = filterIdentityUser(meetingMemberInfoList, dataList);
                userInfoList.addAll(streamUserInfoList);
                return userInfoList;
            }
            // With no speaker, self, stuck user or host found, the members are returned unchanged
            // in their own order.
            if (userInfoList.size() <= 0) {
                userInfoList.addAll(meetingMemberInfoList);
                return userInfoList;
            }

            //其他人
            //剩余用户补全
            for (int i = 0; i < meetingMemberInfoList.size(); i++) {
                // The list is non-empty here, so count is never -1 after the inner loop and every
                // member not yet placed is appended.
                MeetingRoomUserInfo userModel = meetingMemberInfoList.get(i);
                boolean isHaveUser = false;
                int count = -1;
                for (int j = 0; j < userInfoList.size(); j++) {
                    MeetingRoomUserInfo memberModel = userInfoList.get(j);
                    if (userModel.getUserId().equals(memberModel.getUserId())) {
                        isHaveUser = true;
                        count = j;
                        break;
                    }
                    count = 0;
                }
                if (!isHaveUser && count != -1) {
                    userInfoList.add(userModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfoList;
    }

    /**
     * 根据发流数据过滤用户
     */
    public List<MeetingRoomUserInfo> filterIdentityUser(List<MeetingRoomUserInfo> meetingUserInfos, List<RCRTCRemoteUser> remoteUserList) {
        // The result follows the order of remoteUserList, and remote users with no matching member
        // are skipped. The four exclusions cover the users the caller places first, so none of
        // them appears twice; duplicate ids in either list still give duplicate results.
        List<MeetingRoomUserInfo> meetingRoomUserInfos = new ArrayList<>();
        for (int i = 0; i < remoteUserList.size(); i++) {  //循环远端数据userId
            RCRTCUser remoteUser = remoteUserList.get(i);
            for (int j = 0; j < meetingUserInfos.size(); j++) {
                MeetingRoomUserInfo meetingUserInfo = meetingUserInfos.get(j);
                // 排除主讲人、自己、顶置用户和主席
                if (remoteUser.getUserId().equals(meetingUserInfo.getUserId())) {
                    if (!meetingUserInfo.getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())
                            && !meetingUserInfo.getUserId().equals(CacheManager.getInstance().getUserId())
                            && !meetingUserInfo.isStick()
                            && !meetingUserInfo.getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                        meetingRoomUserInfos.add(meetingUserInfo);
                    }
                }
            }
        }
        return meetingRoomUserInfos;
    }

    /**
     * 列表排序
     * 先挑选顶置的用户拍在列表上方，其他用户拍在列表下边。
     *
     * @param list
     * @return
     */
    public List<MeetingUserInfoRepo> sortMeetingUserInfoRepoList(List<MeetingUserInfoRepo> list) {
        // Stable split: top entries keep their relative order ahead of the rest, so [a, b(top), c,
        // d(top)] becomes [b, d, a, c]. The input list is not modified, and an empty input gives
        // an empty result.
        List<MeetingUserInfoRepo> topList = new ArrayList<>();
        List<MeetingUserInfoRepo> defList = new ArrayList<>();
        List<MeetingUserInfoRepo> resultList = new ArrayList<>();
        //挑选顶置
        for (MeetingUserInfoRepo model : list) {
            if (model.isTop()) {
                topList.add(model);
                continue;
            } else {
                defList.add(model);
            }
        }
        resultList.addAll(topList);
        resultList.addAll(defList);
        return resultList;
    }

    public void setMeetingStartRecordLiveData(Boolean value) {
        if (meetingStartRecordLiveData == null) {
            meetingStartRecordLiveData = new MutableLiveData<>();
        }
        // postValue lets network callbacks call this from any thread; observers get the value
        // later on the main thread, and only the last of several quick posts is delivered.
        meetingStartRecordLiveData.postValue(value);
    }

    public void setMeetingStopRecordLiveData(Boolean value) {
        if (meetingStopRecordLiveData == null) {
            meetingStopRecordLiveData = new MutableLiveData<>();
        }
        // Same lazy creation as the getter, so a result arriving before the screen asks for the
        // LiveData is kept for it.
        meetingStopRecordLiveData.postValue(value);
    }

    public void setMeetingUpdateNameLiveData(Boolean value) {
        if (meetingUpdateNameLiveData == null) {
            meetingUpdateNameLiveData = new MutableLiveData<>();
        }
        // Feeds the outcome of changeUserMeetingName, whose boolean return only tells whether the
        // request was sent.
        meetingUpdateNameLiveData.postValue(value);
    }

    /**
     * 成员管理列表进行刷新
     */
    public void memberListUserInfoDetail(List<String> userIds) {
        // Same lookup as the ArrayList overload, but the ids come ready-made and the result goes
        // to addMeetingUserInfoRepoLiveData instead of the full member list.
        String meetingId = CacheManager.getInstance().getMeetingId();
        //上面会拿到批量的用户id，再进行详细的用户信息刷新返回
        meetingModel.meetingUserInfo(meetingId, userIds)
                .observeForever(new Observer<NetResult<List<MeetingUserInfoRepo>>>() {
                    @Override
                    public void onChanged(NetResult<List<MeetingUserInfoRepo>> listNetResult) {
                        if (listNetResult == null) {
                            return;
                        }
                        List<MeetingUserInfoRepo> responseList = listNetResult.getData();
                        if (responseList == null) {
                            return;
                        }
                        addMeetingUserInfoRepoLiveData.setValue(responseList);
                    }
                });
    }

}
