/*
 * Facade for meeting operations: each public method calls MeetingLibModel, observes the returned
 * LiveData with observeForever, and forwards the outcome to the caller's listener as onSuccess or
 * onError(code, message). State is shared through the CacheManager singleton, which holds the user
 * id set at login, the meeting id, the host id, the token, and the device type and status of a
 * pending device-control request. Host-only operations compare the cached user id with the host
 * through CacheManager.isHost. init (or setServerInfo, which calls it) must run before any request
 * method, because every request method uses the model that init stores. joinMeeting first fetches
 * the meeting control info and only then joins the IM chat room and the RTC room.
 */
package cn.rongcloud.sealmeetinglib.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.repo.UserLoginRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.bean.req.UserLoginReq;
import cn.rongcloud.sealmeetinglib.client.IMClient;
import cn.rongcloud.sealmeetinglib.client.MeetingLibClient;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.IJoinRTCRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.LibErrorCode;
import cn.rongcloud.sealmeetinglib.common.LockStatus;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.listener.OnControlDeviceRequestListener;
import cn.rongcloud.sealmeetinglib.listener.OnHostChangedListener;
import cn.rongcloud.sealmeetinglib.listener.OnJoinMeetingListener;
import cn.rongcloud.sealmeetinglib.listener.OnMeetingLockStatusChangedListener;
import cn.rongcloud.sealmeetinglib.listener.OnMeetingStoppedListener;
import cn.rongcloud.sealmeetinglib.listener.OnQuitMeetingListener;
import cn.rongcloud.sealmeetinglib.listener.OnRequestMeetingControlInfo;
import cn.rongcloud.sealmeetinglib.listener.OnSharedResourceChangedListener;
import cn.rongcloud.sealmeetinglib.listener.OnSpeakerChangedListener;
import cn.rongcloud.sealmeetinglib.listener.OnUserKickedOutListener;
import cn.rongcloud.sealmeetinglib.listener.OnUserLoginListener;

import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton: the private constructor and the holder class give a single shared instance, and all
 * callers reach it through getInstance.
 */
public class MeetingLibManager {
    /**
     * A fully qualified class name that init hands to
     * IMLibExtensionModuleManager.registerModulesByName.
     */
    private static final String MEETING_EXTENSION_MODULE = "cn.rongcloud.sealmeetinglib.module.MeetingExtensionModule";
    /**
     * Assigned only in init. Every request method dereferences it, so a request made before init
     * or setServerInfo throws NullPointerException.
     */
    private MeetingLibModel meetingLibModel;

    private MeetingLibManager() {

    }

    /**
     * MANAGER is created when MeetingLibManagerHelper is first initialized, and JVM class
     * initialization makes that happen once, even with concurrent callers.
     */
    public static MeetingLibManager getInstance() {
        return MeetingLibManagerHelper.MANAGER;
    }

    /**
     * Answers a pending device-control request. The device type, status and meeting id come from
     * CacheManager, not from parameters, so they must have been cached before the answer arrives.
     * A true accept calls deviceControlAccept and false calls deviceControlReject; both branches
     * report results the same way.
     */
    private void controlDeviceRequest(boolean accept, OnControlDeviceRequestListener onControlDeviceRequestListener) {
        String deviceType = CacheManager.getInstance().getDeviceType();
        String status = CacheManager.getInstance().getStatus();
        if (accept) {
            NetStateLiveData netStateLiveData = meetingLibModel.deviceControlAccept(
                    CacheManager.getInstance().getMeetingId(), new DeviceControlReq(deviceType, status));
            // Fires on each change of the net-state value. When the state is not success and no
            // NetResult is present, neither listener method is called for that change.
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onControlDeviceRequestListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onControlDeviceRequestListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }

                }
            });

        } else {
            NetStateLiveData netStateLiveData = meetingLibModel.deviceControlReject(
                    CacheManager.getInstance().getMeetingId(), new DeviceControlReq(deviceType, status));
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onControlDeviceRequestListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onControlDeviceRequestListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }

                }
            });
        }
    }



    /**
     * Posts the work to the UI thread, then starts the IM room join and the RTC room join together
     * without waiting for either to finish. The listener gets onIMSuccess and onRTCSuccess
     * separately, and onError from either side, so one join can succeed while the other reports an
     * error. The joined member list is ignored here.
     */
    private void joinImAndRtc(Context context, String meetingId, OnJoinMeetingListener onJoinMeetingListener) {
        ThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                IMClient.getInstance().joinImRoom(meetingId, new RongIMClient.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onJoinMeetingListener.onIMSuccess(s);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        onJoinMeetingListener.onError(errorCode.getValue(), errorCode.getMessage());
                    }
                });
                RTCClient.getInstance().joinRtcRoom(context, meetingId, new IJoinRTCRoomCallBack() {
                    @Override
                    public void onJoinFail(RTCErrorCode code) {
                        onJoinMeetingListener.onError(code.getValue(), code.getReason());
                    }

                    @Override
                    public void onJoinSuccess(RCRTCRoom room) {
                        onJoinMeetingListener.onRTCSuccess(room);
                    }

                    @Override
                    public void onJoinedMemberList(List<MemberListUserInfo> data) {

                    }
                });
            }
        });
    }



    /**
     * The meeting id is cached before the host check, so it stays cached even when the caller gets
     * NO_PERMISSION. The host check uses the user id cached by userLogin. The enums are sent as
     * their getType and getOperation values, and targetIds is passed through as given.
     */
    public void controlDevice(String meetingId, List<String> targetIds, DeviceType deviceType, OperationType operationType, OnControlDeviceRequestListener onControlDeviceRequestListener) {
        CacheManager.getInstance().cacheMeetingId(meetingId);
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            NetStateLiveData netStateLiveData = meetingLibModel.deviceControl(meetingId, new DeviceControlReq(deviceType.getType(), operationType.getOperation(), targetIds));
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onControlDeviceRequestListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onControlDeviceRequestListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        } else {
            onControlDeviceRequestListener.onError(LibErrorCode.NO_PERMISSION.getCode(), LibErrorCode.NO_PERMISSION.getMsg());

        }
    }

    /**
     * Stores the model, registers this object on the event bus so onDeviceControlEvent can receive
     * events, and registers the meeting extension module by its class name. unInit undoes only the
     * event-bus registration.
     */
    public void init(MeetingLibModel meetingLibModel) {
        this.meetingLibModel = meetingLibModel;
        EventBusUtil.getInstance().registerEventBus(this);
        List<String> names = new ArrayList<>();
        names.add(MEETING_EXTENSION_MODULE);
        IMLibExtensionModuleManager.getInstance().registerModulesByName(names);
    }

    /**
     * An empty or null id reports onError(0, ...) only when a listener is present. Past that check
     * the listener is called without a null check, so it must be non-null. Code 10000 marks
     * success, and onSuccess fires before any room join. A lock status of 1 lets only the host in:
     * with host "u1" and cached user "u2", the caller gets onSuccess and then onError with code
     * 10000 and the locked message. The host id is cached only on the locked path.
     */
    public void joinMeeting(Context context, String meetingId, OnJoinMeetingListener onJoinMeetingListener) {
        if (meetingId == null || meetingId.isEmpty()) {
            if (onJoinMeetingListener != null) {
                onJoinMeetingListener.onError(0, "Error! MeetingId is empty");
            }
        } else {
            LiveData<NetResult<MeetingControlInfoRepo>> liveData = meetingLibModel.meetingControlInfo(meetingId);
            liveData.observeForever(new Observer<NetResult<MeetingControlInfoRepo>>() {
                @Override
                public void onChanged(NetResult<MeetingControlInfoRepo> netResult) {
                    if (netResult.getCode() == 10000) {
                        MeetingControlInfoRepo meetingControlInfoRepo = netResult.getData();
                        onJoinMeetingListener.onSuccess(meetingControlInfoRepo);
                        if (meetingControlInfoRepo.getLockStatus() == 1) {
                            String hostId = meetingControlInfoRepo.getHostId();
                            CacheManager.getInstance().cacheMeetingHostId(hostId);
                            if (hostId.equals(CacheManager.getInstance().getUserId())) {
                                //会议主持人可以进入
                                joinImAndRtc(context, meetingId, onJoinMeetingListener);
                            } else {//非会议主持人不可进入
                                onJoinMeetingListener.onError(netResult.getCode(), "The meeting is locked and cannot be joined");
                            }
                        } else {
                            //会议未加锁，可以进入
                            joinImAndRtc(context, meetingId, onJoinMeetingListener);
                        }
                    } else {
                        onJoinMeetingListener.onError(netResult.getCode(), netResult.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 踢人
     *
     * @param meetingId
     * @param userId
     */
    public void kickUserOut(String meetingId, String userId, OnUserKickedOutListener onUserKickedOutListener) {
        // The model call is made before the host check. When the cached user is not the host, no
        // observer is attached and the listener gets no callback at all, unlike controlDevice,
        // which reports NO_PERMISSION.
        NetStateLiveData netStateLiveData = meetingLibModel.kickUser(meetingId, userId);
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onUserKickedOutListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onUserKickedOutListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        }
    }



    /**
     * Receives the upper layer's answer on the main thread and passes it to controlDeviceRequest.
     * The outcome is only logged; nothing goes back to the publisher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceControlEvent(LibEvent.DeviceControlEvent deviceControlEvent) {
        SLog.e("SealMeeting-Lib", "The Lib layer receives the operation status sent from the upper layer:" + deviceControlEvent.isAccept());
        controlDeviceRequest(deviceControlEvent.isAccept(), new OnControlDeviceRequestListener() {
            @Override
            public void onError(int code, String msg) {
                SLog.e("SealMeeting-Lib", "Upload operation My device status failed___" + code + "--" + msg);
            }

            @Override
            public void onSuccess() {
                SLog.e("SealMeeting-Lib", "Upload operation my device status was successful");
            }
        });
    }

    /**
     * 退出会议
     *
     * @param meetingId
     */
    public void quitMeeting(String meetingId, OnQuitMeetingListener onQuitMeetingListener) {
        // The IM chat-room quit and the RTC room leave run in parallel, and each reports its own
        // outcome through separate listener methods. A null listener is allowed, and both steps
        // still run.
        IMClient.getInstance().quitChatRoom(meetingId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (onQuitMeetingListener != null) {
                    onQuitMeetingListener.onImSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (onQuitMeetingListener != null) {
                    onQuitMeetingListener.onImError(errorCode.getValue(), errorCode.getMessage());
                }

            }
        });

        RTCClient.getInstance().leaveRoom(meetingId, new LeaveRoomCallBack() {
            @Override
            public void leaveSuccess() {
                // The RTC client is uninitialized only after a successful leave, and before the
                // listener hears onRtcSuccess. After leaveFail it stays initialized.
                RTCClient.getInstance().unInit();
                if (onQuitMeetingListener != null) {
                    onQuitMeetingListener.onRtcSuccess();
                }
            }

            @Override
            public void leaveFail(RTCErrorCode code) {
                if (onQuitMeetingListener != null) {
                    onQuitMeetingListener.onRtcError(code.getValue(), code.getReason());
                }

            }
        });
    }

    /**
     * 获取会议详情接口
     *
     * @param meetingId
     * @param onRequestMeetingControlInfo
     */
    public void requestMeetingControlInfo(String meetingId, OnRequestMeetingControlInfo onRequestMeetingControlInfo) {
        // Unlike joinMeeting, an empty id reports code -1 and returns early. Success here means
        // the response has non-null data, not code 10000, so a response that carries data is
        // treated as success whatever its code.
        if (meetingId == null || meetingId.isEmpty()) {
            if (onRequestMeetingControlInfo != null) {
                onRequestMeetingControlInfo.onError(-1, "meetingId is null");
            }
            return;
        }
        LiveData<NetResult<MeetingControlInfoRepo>> netStateLiveData = meetingLibModel.meetingControlInfo(meetingId);
        netStateLiveData.observeForever(new Observer<NetResult<MeetingControlInfoRepo>>() {
            @Override
            public void onChanged(NetResult<MeetingControlInfoRepo> meetingControlInfoRepoNetResult) {
                if (meetingControlInfoRepoNetResult.getData() != null) {
                    if (onRequestMeetingControlInfo != null) {
                        onRequestMeetingControlInfo.onSuccess(meetingControlInfoRepoNetResult.getData());
                    }
                } else {
                    if (onRequestMeetingControlInfo != null) {
                        onRequestMeetingControlInfo.onError(meetingControlInfoRepoNetResult.getCode(), "request info is null");
                    }
                }
            }
        });
    }

    /**
     * Builds the model from serverInfo through MeetingLibClient and runs init on the singleton, so
     * the model, the event-bus registration and the module registration are all set up in one
     * call.
     */
    public void setServerInfo(String serverInfo) {
        MeetingLibModel meetingLibModel = MeetingLibClient.getInstance().init(serverInfo);
        MeetingLibManager.getInstance().init(meetingLibModel);
    }


    /**
     * Same pattern as kickUserOut: the model call happens first, and when the cached user is not
     * the host the listener is never called.
     */
    public void setSpeaker(String meetingId, String userId, OnSpeakerChangedListener onSpeakerChangedListener) {
        NetStateLiveData netStateLiveData = meetingLibModel.setSpeaker(meetingId, userId);
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onSpeakerChangedListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onSpeakerChangedListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 发起共享资源请求
     *
     * @param meetingId
     * @param userId
     */
    public void startShareResource(String meetingId, String userId, OnSharedResourceChangedListener onSharedResourceChangedListener) {
        // Has no host check; any user may request to share. meetingId and userId go to the model
        // unchanged.
        NetStateLiveData netStateLiveData = meetingLibModel.startShareResource(meetingId, userId);
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(netStateLiveData.isSuccess()){
                    onSharedResourceChangedListener.onSuccess();
                }else{
                    NetResult netResult = netStateLiveData.getValue();
                    if(netResult != null){
                        onSharedResourceChangedListener.onError(netResult.getCode(), netResult.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Checks host status before calling the model, so a non-host makes no request and gets
     * NO_PERMISSION. The meeting id is cached only on the host path.
     */
    public void stopMeeting(String meetingId, OnMeetingStoppedListener onMeetingStoppedListener) {
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            NetStateLiveData netStateLiveData = meetingLibModel.meetingEnd(meetingId);
            CacheManager.getInstance().cacheMeetingId(meetingId);
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onMeetingStoppedListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onMeetingStoppedListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        } else {
            onMeetingStoppedListener.onError(LibErrorCode.NO_PERMISSION.getCode(), LibErrorCode.NO_PERMISSION.getMsg());

        }
    }

    /**
     * result is passed straight to endShareResource. There is no host check, matching
     * startShareResource.
     */
    public void stopShareResource(String meetingId, String result, OnSharedResourceChangedListener onSharedResourceChangedListener) {
        NetStateLiveData netStateLiveData = meetingLibModel.endShareResource(meetingId, result);
        netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(netStateLiveData.isSuccess()){
                    onSharedResourceChangedListener.onSuccess();
                }else{
                    NetResult netResult = netStateLiveData.getValue();
                    if(netResult != null){
                        onSharedResourceChangedListener.onError(netResult.getCode(), netResult.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The transfer request is made before the host check. A non-host gets no callback, and on
     * success the cached host id is not updated here.
     */
    public void transferHost(String meetingId, String userId, OnHostChangedListener onHostChangedListener) {
        NetStateLiveData netStateLiveData = meetingLibModel.transferHost(meetingId, userId);
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onHostChangedListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onHostChangedListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Only unregisters from the event bus. The model and the CacheManager state stay as they were,
     * so request methods still work after this call.
     */
    public void unInit() {
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    /**
     * Mirrors setSpeaker: the model call comes before the host check, and a non-host hears
     * nothing.
     */
    public void unSetSpeaker(String meetingId, String userId, OnSpeakerChangedListener onSpeakerChangedListener) {
        NetStateLiveData netStateLiveData = meetingLibModel.unSetSpeaker(meetingId, userId);
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onSpeakerChangedListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onSpeakerChangedListener.onError(netResult.getCode(),netResult.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Host-gated before the request, like stopMeeting. The enum is sent as its getLockStatus
     * value, and a non-host receives NO_PERMISSION.
     */
    public void updateMeetingLockStatus(String meetingId, LockStatus lockStatus, OnMeetingLockStatusChangedListener onMeetingLockStatusChangedListener) {
        if (CacheManager.getInstance().isHost(CacheManager.getInstance().getUserId())) {
            NetStateLiveData netStateLiveData = meetingLibModel.updateMeetingLockStatus(meetingId, lockStatus.getLockStatus());
            netStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if(netStateLiveData.isSuccess()){
                        onMeetingLockStatusChangedListener.onSuccess();
                    }else{
                        NetResult netResult = netStateLiveData.getValue();
                        if(netResult != null){
                            onMeetingLockStatusChangedListener.onError(netResult.getCode(), netResult.getMsg());
                        }
                    }
                }
            });
        } else {
            onMeetingLockStatusChangedListener.onError(LibErrorCode.NO_PERMISSION.getCode(), LibErrorCode.NO_PERMISSION.getMsg());
        }
    }

    /**
     * A null nickName is sent as an empty string. The user id is cached at once, before the
     * response arrives, so later host checks use it even if login fails. On code 10000 the rcmt
     * token from the response data is cached; that path reads getData without a null check.
     */
    public void userLogin(@NonNull String userId, @NonNull String password, @Nullable String nickName, @Nullable OnUserLoginListener onUserLoginListener) {
        LiveData<NetResult<UserLoginRepo>> liveData = meetingLibModel.userLoginString(new UserLoginReq(userId, password, nickName == null ? "" : nickName));
        CacheManager.getInstance().cacheUserId(userId);
        liveData.observeForever(new Observer<NetResult<UserLoginRepo>>() {
            @Override
            public void onChanged(NetResult<UserLoginRepo> netResult) {
                if (10000 == netResult.getCode()) {
                    CacheManager.getInstance().cacheRcmtToken(netResult.getData().getRcmtToken());
                    if (onUserLoginListener != null)
                        onUserLoginListener.onSuccess();
                } else {
                    if (onUserLoginListener != null)
                        onUserLoginListener.onError(netResult.getCode(), netResult.getMsg());
                }
            }
        });
    }

    /**
     * Holder class whose static field is initialized lazily on first access from getInstance.
     */
    public static class MeetingLibManagerHelper {
        private static MeetingLibManager MANAGER = new MeetingLibManager();

        private MeetingLibManagerHelper() {
        }
    }
}
