/*
 * Lists the meeting's members and lets the host act on them. The list object arrives through a
 * sticky EventBus event, and the adapter is redrawn from
 * MemberManagerViewModel.reSetUserListByMember each time a member, RTC or lib event comes in. Lock
 * and record states live in CacheManager, and showButtons re-reads them after each change.
 * Settings, recording and renames go through the view model, whose LiveData results are observed
 * in onCreate. Locking, device requests and kicks go straight to MeetingLibManager with callbacks.
 * Registering on EventBus comes last in onCreate, because sticky events are delivered during
 * register and their handlers need the binding and adapter.
 */
package cn.rongcloud.sealmeeting.ui.activity.manager;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.common.listener.OnMeetingControlListener;
import cn.rongcloud.sealmeeting.common.listener.OnMeetingMoreListener;
import cn.rongcloud.sealmeeting.databinding.RcActivityRoomManagerBinding;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MemberManagerAdapter;
import cn.rongcloud.sealmeeting.ui.dialog.factory.MemberClickMoreDialogFactory;
import cn.rongcloud.sealmeeting.ui.dialog.factory.UpdateNameDialog;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.LockStatus;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnControlDeviceRequestListener;
import cn.rongcloud.sealmeetinglib.listener.OnMeetingLockStatusChangedListener;
import cn.rongcloud.sealmeetinglib.listener.OnUserKickedOutListener;

/**
 * The meeting's members, opened from the call screen's "members" item. Everyone sees the list,
 * sets members on top and renames themselves; the host also asks members to turn on their
 * microphone or camera, removes members, mutes all on joining, locks the meeting and records it.
 */
public class MemberManagerActivity extends BaseSealMeetingActivity implements CustomTitleBar.CallLeftImgClick,
        OnMeetingControlListener, OnMeetingMoreListener {

    private RcActivityRoomManagerBinding binding;
    private MemberManagerViewModel memberManagerViewModel;
    private MemberManagerAdapter adapter;
    /** The call screen's member list; the call screen keeps its entries up to date. */
    private List<MeetingRoomUserInfo> userInfoList = new ArrayList<>();
    /**
     * True while the prompt to turn on a device is showing. A second request arriving meanwhile is
     * dropped instead of stacking dialogs. Both dialog listeners reset it.
     */
    private boolean isShowAlertDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rc_activity_room_manager);
        memberManagerViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(MemberManagerViewModel.class);
        // Scoped to this activity like the other view model. It is used only to build the adapter.
        CallMeetingViewModel callMeetingViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(CallMeetingViewModel.class);
        binding.setMemberManagerViewModel(memberManagerViewModel);
        binding.setLifecycleOwner(this);
        binding.managerCustom.setCallLeftImgClick(this);
        adapter = new MemberManagerAdapter(this, callMeetingViewModel);
        adapter.setOnMeetingControlListener(this);
        adapter.setOnMeetingMoreListener(this);
        binding.managerXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.managerXRecyclerView.setAdapter(adapter);
        // Mute-all sends true for the mic and the cached camera flag, so only the mic setting
        // changes. For example, with the camera flag cached as false, the request is (meetingId,
        // true, false).
        binding.memberAllBeQuite.setOnClickListener(v -> memberManagerViewModel.meetingSetting(
                CacheManager.getInstance().getMeetingId(), true, CacheManager.getInstance().getMeetingJoinIsCloseCamera()));
        binding.memberLockMeeting.setOnClickListener(v -> lockMeeting());
        binding.memberRecord.setOnClickListener(v -> record());
        memberManagerViewModel.getMeetingSettingLiveData().observe(this,
                success -> showToast(success ? R.string.operation_success : R.string.operation_failed));
        // The cached record state changes only on success. showButtons runs either way, so the
        // button always matches the cache.
        memberManagerViewModel.getMeetingStartRecordLiveData().observe(this, success -> {
            if (success) {
                CacheManager.getInstance().cacheMeetingRecordStatus(true);
            }
            showButtons();
        });
        memberManagerViewModel.getMeetingStopRecordLiveData().observe(this, success -> {
            if (success) {
                CacheManager.getInstance().cacheMeetingRecordStatus(false);
            }
            showButtons();
        });
        memberManagerViewModel.getMeetingUpdateNameLiveData().observe(this,
                success -> showToast(success ? R.string.operation_success : R.string.operation_failed));
        // Draws the host buttons before any event arrives.
        showButtons();
        // Sticky events such as the member list are delivered during this call, so the views must
        // already be set up.
        EventBusUtil.getInstance().registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    @Override
    public void onClickLeftImg() {
        finish();
    }

    /**
     * Compares the cached user id with the host id. The user id must be non-null here, because
     * equals is called on it.
     */
    private boolean isHost() {
        return CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId());
    }

    /** The host's buttons, with the lock and record states they would change. */
    private void showButtons() {
        // Hidden for non-hosts, so lock, record and mute-all are reachable only by the host.
        binding.managerButtonLin.setVisibility(isHost() ? View.VISIBLE : View.GONE);
        binding.memberLockMeeting.setSelected(CacheManager.getInstance().getMeetingLockStatus());
        binding.memberRecord.setSelected(CacheManager.getInstance().getMeetingRecordStatus());
    }

    private void refreshList() {
        // The adapter gets whatever list the view model derives from the shared list. The shared
        // list itself is passed each time.
        adapter.setMeetingUserInfoList(memberManagerViewModel.reSetUserListByMember(userInfoList));
    }

    private void lockMeeting() {
        // The current state is read once and the opposite is requested. The cache flips only in
        // onSuccess, from this captured value: locked true requests NORMAL, and on success caches
        // false.
        boolean isLock = CacheManager.getInstance().getMeetingLockStatus();
        MeetingLibManager.getInstance().updateMeetingLockStatus(CacheManager.getInstance().getMeetingId(),
                isLock ? LockStatus.NORMAL : LockStatus.LOCK, new OnMeetingLockStatusChangedListener() {
                    @Override
                    public void onSuccess() {
                        CacheManager.getInstance().cacheMeetingStatusIsLock(!isLock);
                        showButtons();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        showToast(R.string.operation_failed);
                    }
                });
    }

    /**
     * Toggles by the cached record state. The button is shown only to the host, so the caller's
     * own id is passed as the host id when starting.
     */
    private void record() {
        String meetingId = CacheManager.getInstance().getMeetingId();
        String sessionId = CacheManager.getInstance().getMeetingSessionId();
        if (CacheManager.getInstance().getMeetingRecordStatus()) {
            memberManagerViewModel.recordMeetingStop(meetingId, sessionId);
        } else {
            memberManagerViewModel.recordMeetingStart(meetingId, sessionId, CacheManager.getInstance().getUserId(),
                    CacheManager.getInstance().getMeetingHostStreamUserId());
        }
    }

    @Override
    public void onClickSetTop(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected) {
        // selected is the row's current state, and the new state is its opposite. The model, the
        // view and the call screen (through the event) all get the new value before the list is
        // redrawn.
        meetingRoomUserInfo.setStick(!selected);
        view.setSelected(!selected);
        EventBus.getDefault().post(new Event.MeetingSetTopEvent(meetingRoomUserInfo.getUserId(), !selected));
        refreshList();
    }

    @Override
    public void onClickSpeak(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected) {
        // The current on state of the member's mic is passed as isOn.
        askToOpen(meetingRoomUserInfo, DeviceType.TYPE_MIC, selected);
    }

    @Override
    public void onClickCamera(MeetingRoomUserInfo meetingRoomUserInfo, View view, boolean selected) {
        askToOpen(meetingRoomUserInfo, DeviceType.TYPE_CAMERA, selected);
    }

    /** Only the host asks, and only for a device that is off: the member decides to turn it on. */
    private void askToOpen(MeetingRoomUserInfo meetingRoomUserInfo, DeviceType deviceType, boolean isOn) {
        // Non-hosts cannot ask, and a device that is already on needs no request.
        if (!isHost() || isOn) {
            return;
        }
        // The request targets one member only. Success means the request went out, not that the
        // member agreed; their answer comes later as DeviceControlResultNtfyEvent.
        MeetingLibManager.getInstance().controlDevice(CacheManager.getInstance().getMeetingId(),
                Collections.singletonList(meetingRoomUserInfo.getUserId()), deviceType, OperationType.OPERATION_OPEN,
                new OnControlDeviceRequestListener() {
                    @Override
                    public void onSuccess() {
                        showToast(R.string.operation_success);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        showToast(R.string.operation_failed);
                    }
                });
    }

    @Override
    public void onClickMore(View view, MeetingRoomUserInfo meetingRoomUserInfo) {
        // The own row opens the rename dialog. Any other row opens the more menu instead.
        if (meetingRoomUserInfo.getUserId().equals(CacheManager.getInstance().getUserId())) {
            UpdateNameDialog updateNameDialog = new UpdateNameDialog();
            updateNameDialog.setCallClickSubmit(userName -> memberManagerViewModel.changeUserMeetingName(
                    CacheManager.getInstance().getMeetingId(), userName));
            updateNameDialog.dialog(this).show();
            return;
        }
        MemberClickMoreDialogFactory factory = new MemberClickMoreDialogFactory();
        android.app.Dialog dialog = factory.buildDialog(this);
        // The item is matched by its title text, so any title other than the kick string only
        // closes the dialog.
        factory.setCallClickMoreItem(title -> {
            dialog.dismiss();
            if (getString(R.string.rc_kick_member).equals(title)) {
                MeetingLibManager.getInstance().kickUserOut(CacheManager.getInstance().getMeetingId(),
                        meetingRoomUserInfo.getUserId(), new OnUserKickedOutListener() {
                            @Override
                            public void onSuccess() {
                                showToast(R.string.operation_success);
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                showToast(R.string.operation_failed);
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Clears the cached record state and redraws the record button to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingRecordMostTime(Event.MeetingRecordMostTimeEvent event) {
        CacheManager.getInstance().cacheMeetingRecordStatus(false);
        showButtons();
    }

    /**
     * Sticky, so a list posted before this screen existed is still delivered at register. A null
     * list keeps the previous one, which starts out empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void initData(Event.MemberListUserInfoEvent event) {
        if (event.getUserInfoList() != null) {
            userInfoList = event.getUserInfoList();
        }
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendMembers(Event.SendAllMemberNumEvent event) {
        // Shows the member count sent in the event in the title.
        binding.managerCustom.showCenterText(getString(R.string.rc_member_title, event.getNum()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingMemberMessage(Event.OnReceiveMeetingMemberEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventSetData(Event.UserInfoChangeEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoom(Event.EndMeetingEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LibEvent.MemberOperationEvent event) {
        showButtons();
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetSelfDevice(LibEvent.RequestDeviceControlNtfyEvent event) {
        // A null or empty target list means everyone. Otherwise the prompt is only for listed
        // users: targets [a, b] with own id c return here.
        List<String> targetIds = event.getTargetIds();
        if ((targetIds != null && !targetIds.isEmpty()) && !targetIds.contains(CacheManager.getInstance().getUserId())) {
            return;
        }
        // Prompts only for open requests, only while this is the last resumed screen, and only
        // when no prompt is showing already.
        if (!event.getStatus().equals(OperationType.OPERATION_OPEN.getOperation())
                || !getLastResumeActivityIsCurrent() || isShowAlertDialog) {
            return;
        }
        // The device is compared by its type string. Anything other than the camera type is
        // treated as the mic.
        boolean isCamera = event.getDeviceType().equals(DeviceType.TYPE_CAMERA.getType());
        ConfirmDialogBuilder tipDialogBuilder = new ConfirmDialogBuilder(mContext);
        tipDialogBuilder.setMessage(getString(isCamera ? R.string.dialog_open_camera : R.string.dialog_open_mic));
        tipDialogBuilder.setConfirmText(R.string.dialog_positive, false);
        tipDialogBuilder.setCancelText(R.string.dialog_negative);
        tipDialogBuilder.setDismissOnTouchOutside(false);
        tipDialogBuilder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                isShowAlertDialog = false;
                // Posts the acceptance first and then which device to act on.
                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(true));
                EventBus.getDefault().post(new Event.OperatorDeviceEvent(isCamera ? DeviceType.TYPE_CAMERA : DeviceType.TYPE_MIC));
            }
        });
        tipDialogBuilder.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                isShowAlertDialog = false;
                // Declining posts only the refusal. No device event follows.
                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(false));
            }
        });
        tipDialogBuilder.show();
        // Set after show, so a request that comes in while the prompt is open returns early above.
        isShowAlertDialog = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResponse(LibEvent.DeviceControlResultNtfyEvent event) {
        // The host sees whether the member agreed to or refused the request.
        showToast(event.isAccept() ? R.string.operation_agree : R.string.operation_refuse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserPublishResource(RTCEvent.RemoteUserPublishResourceEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserJoinRoom(RTCEvent.RemoteUserJoinRoomEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserMuteVideo(RTCEvent.RemoteUserMuteVideoEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserMuteAudio(RTCEvent.RemoteUserMuteAudioEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserLeaveRoom(RTCEvent.RemoteUserLeaveRoomEvent event) {
        refreshList();
    }
}
