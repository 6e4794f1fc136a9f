/*
 * Shows and edits the user's meeting settings: join-time mic and camera defaults, meeting lock,
 * personal meeting password, video resolution and profile. Each value is read from and written to
 * the CacheManager singleton. onCreate binds the layout and view model and picks which sections
 * appear from the "bundle" extra; onResume reloads the cached values each time the page comes back
 * and attaches the password and switch listeners. Host-only room settings go through
 * SettingViewModel, whose LiveData result is observed here to show a toast. EventBus
 * subscriptions, registered in onCreate and removed in onDestroy, keep switches in step with host
 * changes and prompt when a device-control request arrives.
 */
package cn.rongcloud.sealmeeting.ui.activity.setting;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.combine_bitmap.CombineBitmap;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;
import cn.rongcloud.sealmeeting.databinding.RcActivitySettingBinding;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.LockStatus;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnMeetingLockStatusChangedListener;
import cn.rongcloud.sealmeetinglib.util.ResolutionType;

import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 设置页面
 */
public class SettingActivity extends BaseSealMeetingActivity implements CustomTitleBar.CallLeftImgClick {

    private RcActivitySettingBinding dataSettingBinding;
    private SettingViewModel settingViewModel;
    /**
     * Resolution labels in the current language, rebuilt each time the picker opens; the picker
     * reports a choice by index into this list (0 = 240, 1 = 480, 2 = 720).
     */
    private ArrayList<String> resolutionList;
    /**
     * Kept in a field so onPause can dismiss it and the picker's own Cancel and Submit buttons can
     * reach it.
     */
    private OptionsPickerView<String> resolutionPickerView;
    /**
     * One-element list holding the last character of the user name, used to draw the default
     * portrait when no portrait is cached.
     */
    private ArrayList<String> userNames = new ArrayList<>();
    /**
     * True while a device-control dialog is on screen, so a second request does not stack another
     * dialog; either dialog button resets it.
     */
    private boolean isShowAlertDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSettingBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_setting);
        // A factory is needed because SettingViewModel has no no-argument constructor; the
        // provider returns the same instance across configuration changes.
        settingViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(SettingViewModel.class);
        // JumpEvent supplies the click handlers that the layout binds to.
        dataSettingBinding.setSettingJumpEvent(new JumpEvent());
        dataSettingBinding.setSettingViewModel(settingViewModel);
        // Lets LiveData-backed expressions in the layout update while this activity is active.
        dataSettingBinding.setLifecycleOwner(this);
        dataSettingBinding.settingCustomBar.setCallLeftImgClick(this);

        try {
            // A missing "isFromMain" key counts as true, the main-screen layout: logout and the
            // isFromMain section shown, meeting manager and other settings hidden. With no bundle
            // at all, only the manager section is hidden and the rest keep their layout defaults.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                boolean isFromMain = bundle.getBoolean("isFromMain", true);
                if (isFromMain) {
                    dataSettingBinding.settingOutLogin.setVisibility(View.VISIBLE);
                    dataSettingBinding.settingMeetingGong.setVisibility(View.VISIBLE);
                    dataSettingBinding.settingMeetingManager.setVisibility(View.GONE);
                    dataSettingBinding.otherSettingMeeting.setVisibility(View.GONE);
                } else {
                    dataSettingBinding.settingMeetingGong.setVisibility(View.GONE);
                    dataSettingBinding.settingOutLogin.setVisibility(View.GONE);
                    dataSettingBinding.otherSettingMeeting.setVisibility(View.VISIBLE);
                    dataSettingBinding.settingMeetingManager.setVisibility(View.VISIBLE);
                }
            } else {
                dataSettingBinding.settingMeetingManager.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initData restores the cached switch states before initListener attaches the listeners
        // that write the cache and send room settings.
        initData();
        initListener();
        // Registered only after the binding is ready, since every subscriber method touches the
        // views.
        EventBusUtil.getInstance().registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    private void initData() {
        dataSettingBinding.settingCloseMic.setChecked(CacheManager.getInstance().getMeetingJoinIsCloseMic());
        dataSettingBinding.settingCloseVideo.setChecked(CacheManager.getInstance().getMeetingJoinIsCloseCamera());
        // An empty cached portrait is replaced in onResume by a generated default image.
        GlideManager.getInstance().loadCircleImg(Uri.parse(CacheManager.getInstance().getUserPortrait()), dataSettingBinding.settingUserImg);
    }

    private void initListener() {
        // The new state is derived from the cached lock status, not from the switch, and the cache
        // is flipped only on success; a failure leaves the cache unchanged and onResume re-syncs
        // the switch from it.
        dataSettingBinding.settingLockMeeting.setSwitchButtonClickListener(view -> {
            boolean isLock = CacheManager.getInstance().getMeetingLockStatus();
            MeetingLibManager.getInstance().updateMeetingLockStatus(CacheManager.getInstance().getMeetingId(),
                    isLock ? LockStatus.NORMAL : LockStatus.LOCK,
                    new OnMeetingLockStatusChangedListener() {
                        @Override
                        public void onError(int code, String msg) {
                            showToast(R.string.operation_failed);
                        }

                        @Override
                        public void onSuccess() {
                            showToast(R.string.operation_success);
                            CacheManager.getInstance().cacheMeetingStatusIsLock(!isLock);
                        }
                    });
        });
        dataSettingBinding.settingLockMeeting.setSwitchButtonChangedListener((buttonView, isChecked) -> {
        });
        // Each toggle caches its own flag and then sends both cached flags together, so the room
        // always gets the current mic and camera pair.
        dataSettingBinding.settingCloseMic.setSwitchButtonChangedListener((buttonView, isChecked) -> {
            CacheManager.getInstance().cacheMeetingJoinIsCloseMic(isChecked);
            setRoomSetting(CacheManager.getInstance().getMeetingId());
        });
        dataSettingBinding.settingCloseVideo.setSwitchButtonChangedListener((buttonView, isChecked) -> {
            CacheManager.getInstance().cacheMeetingJoinIsCloseCamera(isChecked);
            setRoomSetting(CacheManager.getInstance().getMeetingId());
        });
    }

    /**
     * Ignores null, empty and shorter-than-4 input, so the cache keeps the last value of at least
     * 4 characters; for example "123" is dropped and "1234" is stored.
     */
    private void saveExclusivePwd(String str) {
        if (str == null || str.isEmpty()) {
            return;
        }
        if (str.length() >= 4) {
            CacheManager.getInstance().cacheUserMeetingExclusivePwd(str);
        }
    }

    private void setRoomSetting(String roomId) {
        // Only the meeting host may change room settings; for anyone else the toggles change only
        // the local cache.
        if (!CacheManager.getInstance().getMeetingHostId().equals(CacheManager.getInstance().getUserId())) {
            return;
        }
        // The view model skips an empty room id, so nothing is sent outside a meeting.
        settingViewModel.meetingSetting(roomId,
                CacheManager.getInstance().getMeetingJoinIsCloseMic(),
                CacheManager.getInstance().getMeetingJoinIsCloseCamera());
        // The LiveData lives in the view model and outlives each call, so the observer is attached
        // once; repeat toggles reuse it instead of adding duplicate toasts. It is bound to this
        // activity and removed when the activity is destroyed.
        if (!settingViewModel.getNetStateDataResult().hasObservers()) {
            settingViewModel.getNetStateDataResult().observe(this, (roomSetting) -> {
                if (roomSetting) {
                    showToast(R.string.operation_success);
                    SLog.e("SealMeeting", "Meeting room set up successfully");
                } else {
                    showToast(R.string.operation_failed);
                    SLog.e("SealMeeting", "Meeting room setup failed");
                }
            });
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the portrait when the activity returns from being stopped, such as after the
        // profile screen opened by jumpInfoAction.
        GlideManager.getInstance().loadCircleImg(Uri.parse(CacheManager.getInstance().getUserPortrait()), dataSettingBinding.settingUserImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lock click handler updates only the cache, so the switch is re-synced from it on
        // every resume.
        dataSettingBinding.settingLockMeeting.setChecked(CacheManager.getInstance().getMeetingLockStatus());
        // With no portrait, a default image is drawn from the last character of the name; for
        // example "Alice" gives "e", and an empty name passes an empty string.
        if (CacheManager.getInstance().getUserPortrait().isEmpty()) {
            userNames.clear();
            String name = CacheManager.getInstance().getUserName();
            if (!name.isEmpty()) {
                name = name.substring(name.length() - 1);
            }
            userNames.add(name);
            Bitmap bitmap =
                    CombineBitmap.getInstance().getDefaultPortrait(this, null, userNames);
            dataSettingBinding.settingUserImg.setImageBitmap(bitmap);
        }
        dataSettingBinding.settingExclusiveNember.setText(CacheManager.getInstance().getUserPersonalMeetingNumber());
        dataSettingBinding.settingExclusiveCheckPwd.setChecked(CacheManager.getInstance().getUserMeetingPwdStatus());
        // The password field is shown only while the password option is enabled.
        dataSettingBinding.settingExclusiveEditPwd.setVisibility(
                CacheManager.getInstance().getUserMeetingPwdStatus() ? View.VISIBLE : View.GONE);
        dataSettingBinding.settingExclusiveEditPwd.setText(CacheManager.getInstance().getUserMeetingExclusivePwd());
        // The field's color reflects whether it is empty, here and after each edit.
        setEditViewColor(dataSettingBinding.settingExclusiveEditPwd, dataSettingBinding.settingExclusiveEditPwd.getText().toString().isEmpty());
        // Leaving the field saves it, subject to the 4-character minimum in saveExclusivePwd.
        dataSettingBinding.settingExclusiveEditPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    saveExclusivePwd(dataSettingBinding.settingExclusiveEditPwd.getText().toString());
                }
            }
        });
        // Saves as soon as the text reaches 4 characters, so typing "12345" stores "1234" and then
        // "12345".
        dataSettingBinding.settingExclusiveEditPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setEditViewColor(dataSettingBinding.settingExclusiveEditPwd, dataSettingBinding.settingExclusiveEditPwd.getText().toString().isEmpty());
                if (dataSettingBinding.settingExclusiveEditPwd.getText().toString().length() >= 4) {
                    saveExclusivePwd(dataSettingBinding.settingExclusiveEditPwd.getText().toString());
                }
            }
        });
        // Turning the option on shows the divider and the field and caches the status; turning it
        // off hides both.
        dataSettingBinding.settingExclusiveCheckPwd.setSwitchButtonChangedListener((buttonView, isChecked) -> {
            if (isChecked) {
                dataSettingBinding.passwordTopLine.setVisibility(View.VISIBLE);
            } else {
                dataSettingBinding.passwordTopLine.setVisibility(View.GONE);
            }
            CacheManager.getInstance().cacheUserMeetingPwdStatus(isChecked);
            dataSettingBinding.settingExclusiveEditPwd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // The manager section appears only during a call when this user is the host, overriding
        // the choice made in onCreate.
        if (CacheManager.getInstance().getMeetingCallStatus()
                && CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
            dataSettingBinding.settingMeetingManager.setVisibility(View.VISIBLE);
        } else {
            dataSettingBinding.settingMeetingManager.setVisibility(View.GONE);
        }

        dataSettingBinding.settingId.setText(CacheManager.getInstance().getUserPhone());
        dataSettingBinding.settingName.setText(CacheManager.getInstance().getUserName());
        // A cached label in the other language is rewritten to the same resolution's label in the
        // current language, e.g. after the locale changes; an unmatched value is left as it is.
        String resolution = CacheManager.getInstance().getMeetingResolution();
        if (!resolution.isEmpty()) {
            if (isEn()) {
                if (resolution.equals(ResolutionType.RESOLUTION_240.getContent())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_240.getContentEn());
                } else if (resolution.equals(ResolutionType.RESOLUTION_480.getContent())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_480.getContentEn());
                } else if (resolution.equals(ResolutionType.RESOLUTION_720.getContent())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_720.getContentEn());
                }
            } else {
                if (resolution.equals(ResolutionType.RESOLUTION_240.getContentEn())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_240.getContent());
                } else if (resolution.equals(ResolutionType.RESOLUTION_480.getContentEn())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_480.getContent());
                } else if (resolution.equals(ResolutionType.RESOLUTION_720.getContentEn())) {
                    CacheManager.getInstance().cacheMeetingResolution(ResolutionType.RESOLUTION_720.getContent());
                }
            }
        }
        // No cached resolution displays the 480 label, which matches the picker's default index 1.
        dataSettingBinding.settingCurrentResolution.setText(CacheManager.getInstance().getMeetingResolution().isEmpty() ? (
                isEn() ? ResolutionType.RESOLUTION_480.getContentEn() : ResolutionType.RESOLUTION_480.getContent()
        ) : CacheManager.getInstance().getMeetingResolution());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the password under the same 4-character rule and closes an open picker before the
        // page leaves the screen.
        saveExclusivePwd(dataSettingBinding.settingExclusiveEditPwd.getText().toString());
        if (resolutionPickerView != null && resolutionPickerView.isShowing()) {
            resolutionPickerView.dismiss();
        }
    }

    @Override
    public void onClickLeftImg() {
        finish();
    }

    // region Subscribe
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoom(Event.EndMeetingEvent event) {
        // Ending the meeting closes the settings page.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHostChangeMicAndCamera(Event.SendJoinMeetingMicAndCameraStatusEvent event) {
        // Mirrors the mic and camera states the host has set, so the switches match the cache.
        dataSettingBinding.settingCloseMic.setChecked(event.isMicStatus());
        dataSettingBinding.settingCloseVideo.setChecked(event.isCameraStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHostChangeMeetingLockStatus(Event.SendJoinMeetingLockStatusEvent event) {
        dataSettingBinding.settingLockMeeting.setChecked(event.isLockStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMeetingHostChangeToSelf(Event.MeetingHostChangeToSelfEvent event) {
        // Re-evaluates the same call-and-host condition used in onResume, so the manager section
        // appears once host status reaches this user.
        if (CacheManager.getInstance().getMeetingCallStatus()
                && CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
            dataSettingBinding.settingMeetingManager.setVisibility(View.VISIBLE);
        } else {
            dataSettingBinding.settingMeetingManager.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetSelfDevice(LibEvent.RequestDeviceControlNtfyEvent event) {
        List<String> targetIds = event.getTargetIds();
        // A null or empty target list applies to everyone; otherwise the request is handled only
        // when this user's id is in it.
        if ((targetIds != null && !targetIds.isEmpty()) && !targetIds.contains(CacheManager.getInstance().getUserId())) {
            return;
        }
        // Any device type other than camera is treated as mic for the message; on confirm, an
        // operator event is posted only for a camera or mic type.
        boolean isCamera = event.getDeviceType().equals(DeviceType.TYPE_CAMERA.getType());
        final String action = event.getStatus();
        // Only requests to open a device prompt the user; any other status is ignored here.
        if (!action.equals(OperationType.OPERATION_OPEN.getOperation())) {
            return;
        }
        // Prompts only when the base class reports this activity as the most recently resumed, so
        // the dialog appears on the visible screen only.
        if (!getLastResumeActivityIsCurrent()) {
            return;
        }
        if (isShowAlertDialog) {
            return;
        }
        ConfirmDialogBuilder tipDialogBuilder = new ConfirmDialogBuilder(mContext);
        tipDialogBuilder.setMessage(getString(isCamera ? R.string.dialog_open_camera : R.string.dialog_open_mic));
        tipDialogBuilder.setConfirmText(R.string.dialog_positive, false);
        tipDialogBuilder.setCancelText(R.string.dialog_negative);
        // An outside touch cannot close the dialog and skip the button handlers that reset
        // isShowAlertDialog.
        tipDialogBuilder.setDismissOnTouchOutside(false);
        tipDialogBuilder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                isShowAlertDialog = false;
                // Accepting posts DeviceControlEvent(true) and then the device-specific operator
                // event; declining posts DeviceControlEvent(false) only.
                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(true));
                if (isCamera) {
                    EventBus.getDefault().post(new Event.OperatorDeviceEvent(DeviceType.TYPE_CAMERA));
                } else if (event.getDeviceType().equals(DeviceType.TYPE_MIC.getType())) {
                    EventBus.getDefault().post(new Event.OperatorDeviceEvent(DeviceType.TYPE_MIC));
                }
            }
        });
        tipDialogBuilder.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                isShowAlertDialog = false;
                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(false));
            }
        });
        tipDialogBuilder.show();
        // Set right after the dialog is shown; any later request is dropped until a button clears
        // it.
        isShowAlertDialog = true;
    }

    /**
     * 头像修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserPortraitChangeEvent(Event.ThumbUriEvent event) {
        Uri uri = event.getUri();
        // Loads the changed portrait straight from the event's Uri rather than from the cache.
        GlideManager.getInstance().loadCircleImg(uri, dataSettingBinding.settingUserImg);
    }
    // endregion

    public class JumpEvent {

        public void jumpInfoAction() {
            Bundle bundle = new Bundle();
            // isFromSplash=false is passed to the profile screen.
            bundle.putBoolean("isFromSplash", false);
            jumpActionAndSetData(InfoSetActivity.class, false, bundle);
        }

        public void outLogin() {
            // Shows the logged-out toast before the base class's quitLogin runs.
            showToast(R.string.setting_tv_out_login_success);
            quitLogin();
        }

        public void setResolution() {
            // The list is built in the current language, so its labels match what onResume caches
            // and displays.
            resolutionList = new ArrayList<>();
            resolutionList.add(isEn() ? ResolutionType.RESOLUTION_240.getContentEn() : ResolutionType.RESOLUTION_240.getContent());
            resolutionList.add(isEn() ? ResolutionType.RESOLUTION_480.getContentEn() : ResolutionType.RESOLUTION_480.getContent());
            resolutionList.add(isEn() ? ResolutionType.RESOLUTION_720.getContentEn() : ResolutionType.RESOLUTION_720.getContent());
            resolutionPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    SLog.e("SealMeeting", resolutionList.get(options1));
                    // During a call, the chosen label is matched back to its ResolutionType to
                    // post a resolution change; outside a call the choice is only cached and
                    // shown. Either way the label itself is stored.
                    if (CacheManager.getInstance().getMeetingCallStatus()) {
                        try {
                            String sourceData = resolutionList.get(options1);
                            if (sourceData.equals(isEn() ? ResolutionType.RESOLUTION_240.getContentEn() : ResolutionType.RESOLUTION_240.getContent())) {
                                EventBus.getDefault().post(new Event.ChangeResolutionEvent(ResolutionType.RESOLUTION_240.getRcrtcVideoResolution()));
                            } else if (sourceData.equals(isEn() ? ResolutionType.RESOLUTION_480.getContentEn() : ResolutionType.RESOLUTION_480.getContent())) {
                                EventBus.getDefault().post(new Event.ChangeResolutionEvent(ResolutionType.RESOLUTION_480.getRcrtcVideoResolution()));
                            } else if (sourceData.equals(isEn() ? ResolutionType.RESOLUTION_720.getContentEn() : ResolutionType.RESOLUTION_720.getContent())) {
                                EventBus.getDefault().post(new Event.ChangeResolutionEvent(ResolutionType.RESOLUTION_720.getRcrtcVideoResolution()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dataSettingBinding.settingCurrentResolution.setText(resolutionList.get(options1));
                    CacheManager.getInstance().cacheMeetingResolution(resolutionList.get(options1));
                }
            }).setLabels("", "", "")
                    .setContentTextSize(20)
                    .setLineSpacingMultiplier(2.0f).setLayoutRes(R.layout.rc_pickerview_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView ivCancel = v.findViewById(R.id.custom_picker_include).findViewById(R.id.btnCancel_custom);
                            TextView btnSubmit = v.findViewById(R.id.custom_picker_include).findViewById(R.id.btnSubmit_custom);
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (resolutionPickerView == null) {
                                        return;
                                    }
                                    // returnData delivers the current index to onOptionsSelect
                                    // before the picker closes; Cancel closes it without choosing
                                    // anything.
                                    resolutionPickerView.returnData();
                                    resolutionPickerView.dismiss();
                                }
                            });
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (resolutionPickerView == null) {
                                        return;
                                    }
                                    resolutionPickerView.dismiss();
                                }
                            });
                        }
                    }).build();

            // Defaults to index 1 (480) when nothing is cached or the cached label is not in the
            // list; a cached 720 label in the current language opens at index 2.
            int position = 1;
            String suorceResolution = CacheManager.getInstance().getMeetingResolution();
            if (!suorceResolution.isEmpty()) {
                for (int i = 0; i < resolutionList.size(); i++) {
                    if (resolutionList.get(i).equals(suorceResolution)) {
                        position = i;
                        resolutionPickerView.setPicker(resolutionList);
                        resolutionPickerView.setSelectOptions(position);
                        resolutionPickerView.show();
                        return;
                    }
                }
            }
            resolutionPickerView.setPicker(resolutionList);
            resolutionPickerView.setSelectOptions(position);
            resolutionPickerView.show();
        }
    }
}
