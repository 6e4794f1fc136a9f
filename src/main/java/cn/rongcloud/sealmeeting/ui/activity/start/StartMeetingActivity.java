/*
 * Lets a user enter a display name and meeting code, sends them through StartMeetingViewModel,
 * and, once a join result arrives, joins the meeting's IM and RTC sides before opening
 * CallMeetingActivity. A click goes through MeetingValue.joinMeeting to the view model, and the
 * result comes back as LiveData to the observer set up in initListener. A null result or a missing
 * id ends the attempt. Otherwise MeetingLibManager joins, and a two-count latch waits for both IM
 * and RTC success. The currentIsAllowClick flag and a three-second CountDownUtil timer block
 * repeat clicks while a request runs. EventBus events either show a password dialog that resubmits
 * with the password, or unlock the button after a wrong password or error code.
 */
package cn.rongcloud.sealmeeting.ui.activity.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.KeyBoardUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;
import cn.rongcloud.sealmeeting.databinding.RcActivityStartMeetingBinding;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.dialog.factory.JoinMeetingPasswordDialog;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.util.CountDownCallBack;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnJoinMeetingListener;

import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 入会操作
 */
public class StartMeetingActivity extends BaseSealMeetingActivity implements CustomTitleBar.CallLeftImgClick {

    /**
     * Set in onCreate before any listener is attached; every view read and write in this class
     * goes through it.
     */
    private RcActivityStartMeetingBinding dataStartBinding;
    private StartMeetingViewModel startMeetingViewModel;
    private MeetingValue meetingValue;
    /**
     * Taken from the launching Intent's "bundle" extra; when non-empty, the code field is
     * prefilled and locked, and the personal-code switch is hidden.
     */
    private String meetingNumber;
    private static final String meetingKey = "meetingId";
    /**
     * Timer name, scoped by simpleName in CountDownUtil. It is created in initView, started when a
     * join request goes out, stopped on failure paths and released in onDestroy.
     */
    private static final String clickCountDownTimer = "startAcJoinMeetingCountDownTimer";
    /**
     * Set by the personal-code switch's click handler so the code field's next text change, caused
     * by that click, does not re-sync the switch; the code watcher clears it.
     */
    private boolean isClickButton = false;
    private boolean isHttp = false;
    private boolean isJumpNewCall = false;
    /**
     * False while a join request is pending; the timer's onFinish and the failure handlers set it
     * back to true.
     */
    private boolean currentIsAllowClick = true;

    /**
     * 初始化数据
     */
    private void initData() {
        // Runs after initListener, so setting the text here also passes through the code watcher,
        // which may turn on the personal-code switch.
        if (!TextUtils.isEmpty(meetingNumber)) {
            dataStartBinding.startMeetingCode.setText(meetingNumber);
        }
    }

    /**
     * 监听
     */
    private void initListener() {
        dataStartBinding.startMeetingJoin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks are dropped until the pending attempt ends or the three-second timer
                // finishes.
                if (!currentIsAllowClick) {
                    return;
                }
                meetingValue.joinMeeting();
            }
        });

        /*
         * 入会请求结果的回调
         * */
        startMeetingViewModel.getJoinMeetingMutableLiveData().observe(this, new Observer<JoinMeetingRepo>() {
            @Override
            public void onChanged(JoinMeetingRepo joinMeetingRepo) {
                // The view model posts the response's data, so null means the request gave no
                // meeting data. The button stays locked and the timer starts, so clicks reopen and
                // the spinner hides only when onFinish runs.
                if (joinMeetingRepo == null) {
                    showToast(getResourceString(R.string.start_tv_meeting_error));
                    currentIsAllowClick = false;
                    CountDownUtil.getInstance().startTimer(simpleName, clickCountDownTimer);
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            dataStartBinding.startProgressBar.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                // 入会
                CountDownLatch countDownLatch = new CountDownLatch(2);
                // A response with no meeting id cannot be joined. The lock is released at once
                // instead of waiting for the timer.
                if (joinMeetingRepo.getId() == null) {
                    CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
                    currentIsAllowClick = true;
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            dataStartBinding.startProgressBar.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                MeetingLibManager.getInstance().joinMeeting(mContext, joinMeetingRepo.getId(), new OnJoinMeetingListener() {
                    // Holds the room from onRTCSuccess so that onIMSuccess can pass it on when IM
                    // is the second success to arrive.
                    private RCRTCRoom room;

                    @Override
                    public void onError(int code, String msg) {
                        // Join failure: log, toast, stop the timer and unlock the button so the
                        // user can retry right away.
                        SLog.e("SealMeeting","joinMeetingError:code:" + code + "--msg:" + msg);
                        showToast(R.string.meeting_join_error);
                        CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
                        currentIsAllowClick = true;
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                dataStartBinding.startProgressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onIMSuccess(String joinedMeetingId) {
                        // If RTC has already succeeded, room is set and this countdown reaches
                        // zero.
                        countDownLatch.countDown();
                        if (countDownLatch.getCount() == 0) {
                            jumpMeeting(room);
                        }
                    }

                    /**
                     * 入会成功
                     * */
                    private void jumpMeeting(RCRTCRoom joinedRoom) {
                        // 入会成功隐藏圆圈
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                dataStartBinding.startProgressBar.setVisibility(View.GONE);
                            }
                        });
                        // Remembers the entered name for later visits; CacheManager.getUserName in
                        // initListener prefills the name field.
                        CacheManager.getInstance().cacheMeetingUserName(meetingValue.getMeetingNameValue());
                        Bundle bundle = new Bundle();
                        // The camera and microphone switch states go to the call screen under
                        // these keys, together with the join result.
                        bundle.putBoolean("video_status", dataStartBinding.startMeetingVideo.isChecked());
                        bundle.putBoolean("audio_status", dataStartBinding.startMeetingAudio.isChecked());
                        bundle.putSerializable("joinMeetingRepo", joinMeetingRepo);
                        jumpActionAndSetData(CallMeetingActivity.class, true, bundle);//数据传入主会议页面
                        // Posted as a sticky event so that a subscriber which registers after this
                        // post, such as the newly started call screen, still receives the room.
                        EventBus.getDefault().postSticky(new Event.SendRCRTCRoomEvent(joinedRoom));
                    }

                    @Override
                    public void onRTCSuccess(RCRTCRoom joinedRoom) {
                        // The room is stored before counting down so that jumpMeeting gets it if
                        // RTC is the second success.
                        room = joinedRoom;
                        countDownLatch.countDown();
                        if (countDownLatch.getCount() == 0) {
                            jumpMeeting(room);
                        }
                    }

                    // Clears earlier cached meeting info first, so no value from a previous
                    // meeting survives next to the new host, lock, speaker and resource values.
                    @Override
                    public void onSuccess(MeetingControlInfoRepo repo) {
                        // 入会成功后清除之前的信息
                        CacheManager.getInstance().clearMeetingInfo();
                        //缓存主持人id、锁定状态、主讲人id和共享资源。
                        CacheManager.getInstance().cacheMeetingHostId(repo.getHostId());
                        // A lock status of 1 is stored as locked; any other value is stored as
                        // unlocked.
                        CacheManager.getInstance().cacheMeetingStatusIsLock(repo.getLockStatus() == 1 ? true : false);
                        CacheManager.getInstance().cacheMeetingSpeakerId(repo.getSpeakerId());
                        CacheManager.getInstance().cacheMeetingResource(repo.getResourceShareExtra());
                    }
                });
            }
        });
        /*
         * 填入缓存的用户名
         * */
        EditText startMeetingName = dataStartBinding.startMeetingName;
        final EditText startMeetingCode = dataStartBinding.startMeetingCode;
        // Prefills the name from the cache and colours the field by whether it ends up empty.
        String userName = CacheManager.getInstance().getUserName();
        startMeetingName.setText(userName);
        boolean isCodeEmpty = startMeetingName.getText().toString().isEmpty();
        setEditViewColor(startMeetingName, isCodeEmpty);
        //监听输入框是否有字符情况改变颜色
        startMeetingName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = startMeetingName.getText().toString().isEmpty();
                setEditViewColor(startMeetingName, empty);
            }
        });
        startMeetingCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean codeEmpty = startMeetingCode.getText().toString().isEmpty();
                setEditViewColor(startMeetingCode, codeEmpty);
                // This change came from the switch click, which already set the switch state, so
                // re-syncing is skipped.
                if (isClickButton) {
                    //点击按钮，触发输入框变化
                    isClickButton = false;
                    return;
                }
                //输入框出发字符变会改变按钮状态
                String inputValue = startMeetingCode.getText().toString();
                // The switch follows the typed code. With a personal number of "123", typing "12"
                // leaves the switch off, and the final "3" turns it on.
                boolean isUseSelfCode = inputValue.equals(CacheManager.getInstance().getUserPersonalMeetingNumber());
                dataStartBinding.startMeetingUseSelfCode.setChecked(isUseSelfCode);

            }
        });
        dataStartBinding.startMeetingUseSelfCode.setSwitchButtonChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }

        });
        dataStartBinding.startMeetingUseSelfCode.setSwitchButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the coming text change as switch-driven so the code watcher leaves the
                // switch alone.
                isClickButton = true;
                boolean isChecked = dataStartBinding.startMeetingUseSelfCode.isChecked();
                dataStartBinding.startMeetingUseSelfCode.setChecked(isChecked);
                String inputValue = startMeetingCode.getText().toString();
                String text = CacheManager.getInstance().getUserPersonalMeetingNumber();
                // Switched off: the field is cleared only if it holds the personal number, so a
                // hand-typed code is kept. Switched on: the field gets the personal number unless
                // it already has it.
                if (!isChecked) {
                    if (inputValue.equals(text)) {
                        startMeetingCode.setText("");
                    }
                    return;
                }
                if (!inputValue.equals(text)) {
                    startMeetingCode.setText(text);
                }
            }
        });
    }

    /**
     * 创建入会按钮的点击计时器
     */
    private void initView() {
        // A 3000 ms timer with 1000 ms ticks. On finish it unlocks the join button and hides a
        // visible spinner, which caps how long a request with no reply keeps the page locked.
        CountDownUtil.getInstance().createTimer(simpleName, clickCountDownTimer, 3 * 1000, 1000, new CountDownCallBack() {
            @Override
            public void onFinish(String timerName) {
                currentIsAllowClick = true;
                if (dataStartBinding.startProgressBar.getVisibility() == View.VISIBLE) {
                    dataStartBinding.startProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 创建/加入会议
     */
    public class MeetingValue {

        /**
         * 获取会议号的值
         */
        public String getMeetingCodeValue() {
            return dataStartBinding.startMeetingCode.getText().toString();
        }

        /**
         * 获取会议主题
         */
        public String getMeetingSubjectValue() {
            // The entered name plus the host suffix string, with a separating space only when
            // isEn() is true.
            return dataStartBinding.startMeetingName.getText().toString() + (isEn() ? " " : "") + getResourceString(R.string.order_meeting_host);
        }

        /**
         * 得到会议的名字的值
         */
        public String getMeetingNameValue() {
            return dataStartBinding.startMeetingName.getText().toString();
        }

        /**
         * 加入会议
         */
        public void joinMeeting() {
            // The first attempt sends an empty password. When the view model rejects empty input
            // it has already shown a toast and returns false, and the page stays unlocked. On
            // true, the page locks, the timer starts, the spinner shows and the keyboard closes.
            if (startMeetingViewModel.joinMeeting(meetingValue.getMeetingSubjectValue(), meetingValue.getMeetingNameValue(), meetingValue.getMeetingCodeValue(), "")) {
                CountDownUtil.getInstance().startTimer(simpleName, clickCountDownTimer);
                currentIsAllowClick = false;
                isJumpNewCall = true;
                dataStartBinding.startProgressBar.setVisibility(View.VISIBLE);
                KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before initListener, which reads both.
        dataStartBinding = (RcActivityStartMeetingBinding) DataBindingUtil.setContentView(this, R.layout.rc_activity_start_meeting);
        startMeetingViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(StartMeetingViewModel.class);
        meetingValue = new MeetingValue();
        dataStartBinding.setStartMeetingViewModel(startMeetingViewModel);
        dataStartBinding.setMeetingValue(meetingValue);
        dataStartBinding.setLifecycleOwner(this);
        dataStartBinding.startTitleBar.setCallLeftImgClick(this);
        initListener();
        // Any exception while reading the Intent is only printed, and the page stays in normal
        // entry mode.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                meetingNumber = bundle.getString("meetingNumber");
                if (!TextUtils.isEmpty(meetingNumber)) {
                    // The meeting code is fixed by the caller, so the personal-code switch and its
                    // divider are hidden and the field is made read-only.
                    dataStartBinding.startMeetingUseSelfCode.setVisibility(View.GONE);
                    dataStartBinding.topSwitchButtonLine.setVisibility(View.GONE);
                    dataStartBinding.startMeetingCode.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView creates the timer that later startTimer calls use; initData runs last so its
        // prefill passes through the watchers.
        initView();
        initData();
        // 注册接收消息
        EventBusUtil.getInstance().registerEventBus(this);
    }

    @Override
    public void onClickLeftImg() {
        // The title bar's left image closes the page.
        finish();
    }

    /**
     * 页面销毁时隐藏进度条并释放计时器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // All CountDownUtil timers under this page's simpleName are released, and the page leaves
        // EventBus so it gets no further events.
        dataStartBinding.startProgressBar.setVisibility(View.GONE);
        CountDownUtil.getInstance().releaseAllCountDownTimer(simpleName);
        //解注册
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    /**
     * 弹出入会密码输入框
     */
    private void joinMeetingPassword() {
        // The spinner is hidden while the dialog is open. The click lock and the timer are left as
        // they are.
        dataStartBinding.startProgressBar.setVisibility(View.GONE);
        JoinMeetingPasswordDialog dialog = new JoinMeetingPasswordDialog();
        Dialog cutDialog = dialog.dialog(mContext);
        cutDialog.show();
        dialog.setCallClickSubmit(new JoinMeetingPasswordDialog.CallClickSubmit() {
            @Override
            public void onClickSubmit(String password) {
                // An empty password shows a hint and keeps the dialog open. The dialog closes only
                // when the view model accepts the resubmission, and it then locks the page like a
                // normal join.
                if(!TextUtils.isEmpty(password)){
                    if (startMeetingViewModel.joinMeeting(meetingValue.getMeetingSubjectValue(), meetingValue.getMeetingNameValue(), meetingValue.getMeetingCodeValue(), password)) {
                        currentIsAllowClick = false;
                        CountDownUtil.getInstance().startTimer(simpleName, clickCountDownTimer);
                        dataStartBinding.startProgressBar.setVisibility(View.VISIBLE);
                        cutDialog.cancel();
                    }
                }else{
                    showToast(R.string.join_meeting_password_hint);
                }
            }
        });
    }

    /**
     * Raised elsewhere when the meeting code needs a password; it is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinMeetingNeedPassword(Event.JoinMeetingNeedPasswordEvent joinMeetingNeedPasswordEvent) {
        joinMeetingPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinMeetingPasswordError(Event.JoinMeetingPasswordErrorEvent joinMeetingPasswordErrorEvent) {
        // A wrong password ends the attempt, so the timer stops and the button unlocks at once.
        CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
        currentIsAllowClick = true;
        ThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                dataStartBinding.startProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求返回错误码时的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestError(Event.ResultCodeSendEvent resultCodeSendEvent){
        // Code 10000 is not treated as an error. Other codes unlock the page only while the
        // spinner is visible, which is the sign here that a request is in flight.
        if(resultCodeSendEvent.getCode() != 10000){
            if(dataStartBinding.startProgressBar.getVisibility() == View.VISIBLE){
                CountDownUtil.getInstance().stopTimer(simpleName, clickCountDownTimer);
                currentIsAllowClick = true;
                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        dataStartBinding.startProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

}
