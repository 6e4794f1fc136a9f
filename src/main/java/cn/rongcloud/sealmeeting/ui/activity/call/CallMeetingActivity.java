/*
 * Runs the in-meeting screen. It turns on the local camera, microphone and speaker for the RTC
 * room, and lays out room members across a ViewPager2 made of one screen page plus list pages of
 * up to four users each. It also shows chat, the names of people speaking, network quality and the
 * meeting duration. Most input arrives through EventBus subscriptions: RTC room and remote user
 * events, meeting notifications, and page events from the fragments. Handlers update the shared
 * userInfoList and call orderMeetingUsers, which resizes the pager and posts sticky events for the
 * fragments to read. Meeting-wide values such as ids, host, speaker, shared resource and recording
 * status are kept in CacheManager.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.KeyBoardUtil;
import cn.rongcloud.common.util.SystemUtil;
import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.ActivityManager;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.MeetingRoomMemberManager;
import cn.rongcloud.sealmeeting.base.RoomFragmentMemberManager;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.ResourceBean;
import cn.rongcloud.sealmeeting.bean.custom.WhiteInfoBean;
import cn.rongcloud.sealmeeting.bean.message.MeetingMemberMessage;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.databinding.RcActivityCallMeetingBinding;
import cn.rongcloud.sealmeeting.lifecycle.CallMeetingLifecycle;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.sealmeetingenum.ResourceType;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity;
import cn.rongcloud.sealmeeting.ui.adapter.CallChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.DebugInfoAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingPagerAdapter;
import cn.rongcloud.sealmeeting.ui.fragment.MeetingListFragment;
import cn.rongcloud.sealmeeting.ui.fragment.MeetingScreenFragment;
import cn.rongcloud.sealmeeting.ui.widget.CustomMeetingTopView;
import cn.rongcloud.sealmeeting.ui.widget.screen_cast.RongRTCScreenCastHelper;
import cn.rongcloud.sealmeeting.util.BluetoothUtil;
import cn.rongcloud.sealmeeting.util.ButtonDelayUtil;
import cn.rongcloud.sealmeeting.util.CountDownCallBack;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.adapter.SendMessageAdapter;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.client.IMClient;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.IPublishCustomStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnPublishCustomStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnMeetingStoppedListener;
import cn.rongcloud.sealmeetinglib.listener.OnRequestMeetingControlInfo;
import cn.rongcloud.sealmeetinglib.listener.OnSharedResourceChangedListener;
import cn.rongcloud.sealmeetinglib.util.ResolutionType;

import com.google.gson.Gson;
import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder;
import com.valdavo.iofficemx.common.dialog.SelectListener;

import io.rong.imkit.adapter.ExtensionClickListenerAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits simpleName, mActivity, mContext, showToast, the jump helpers and the notch, status bar
 * and orientation helpers used throughout; the EventBus subscribers below run only between the
 * registration at the end of onCreate and the unregistration in onDestroy.
 */
public class CallMeetingActivity extends BaseSealMeetingActivity {

    /**
     * Debug log output
     */
    private boolean isOpenDebug = false;
    /**
     * Data binding for the meeting layout. It holds every view this activity touches, and it
     * receives the view model and the click handler in onCreate so the layout's bound expressions
     * can reach them.
     */
    private RcActivityCallMeetingBinding dataCallBinding;

    /**
     * Local camera state
     */
    private boolean videoStatus = false;

    /**
     * Local microphone state. It starts from the launch bundle and is forced to false when the
     * join data closes mics on join. After that it follows clickMic and hostSetMic, and each
     * change is also written to CacheManager.
     */
    private boolean audioStatus = false;

    /**
     * Passed to setCameraStatus together with the on/off flag. It starts true and flips in
     * onCameraSwitchDone after each successful switchCamera, so later setCameraStatus calls
     * receive the switched value.
     */
    private boolean cameraMode = true;

    /**
     * Meeting join info
     */
    private JoinMeetingRepo joinMeetingRepo;

    /**
     * Set only from the sticky SendRCRTCRoomEvent and null until then; the 3000 ms join timer in
     * initUtil checks it. Publishing, member layout in orderMeetingUsers and the member screen all
     * read it, so none of them may run before the room arrives.
     */
    private RCRTCRoom rtcRoom;
    /**
     * Holds member dispatching, page counting, user info lookups and the quit and end requests.
     * Its LiveData results are observed inline, right where each request is made.
     */
    private CallMeetingViewModel callMeetingViewModel;
    /**
     * Used for the speaker-first sort in orderMeetingUsers and for stopping a recording, both at
     * the record time limit and in finish.
     */
    private MemberManagerViewModel memberManagerViewModel;
    /**
     * ViewPager2
     */
    private ViewPager2 viewPager2;

    /**
     * RadioGroup
     */
    private RadioGroup radioGroup;

    /**
     * Fragment manager handed to MeetingPagerAdapter together with this activity's lifecycle, so
     * pager fragments belong to this activity.
     */
    private FragmentManager supportFragmentManager;

    /**
     * MeetingPagerAdapter
     */
    private MeetingPagerAdapter meetingPagerAdapter;

    /**
     * EventCallClick
     */
    private EventCallClick eventCallClick;

    /**
     * Meeting assistant Gson
     */
    private Gson meetingGson;

    /**
     * CallChatMessageListAdapter
     */
    private CallChatMessageListAdapter chatMessageListAdapter;

    /**
     * User publishing the custom (screen share or media file) stream
     */
    private MeetingRoomUserInfo customResourceUserInfoBean;

    /**
     * Round trip time below this value shows the good network icon
     */
    private static final int NET_VALUE_100 = 100;

    /**
     * Round trip time from this value on shows the bad network icon
     */
    private static final int NET_VALUE_600 = 600;

    /**
     * Adapter of the debug panel list. It is created in initDebugView before any network report,
     * and updateDebugInfo refills it on each report.
     */
    private DebugInfoAdapter debugInfoAdapter;

    /**
     * The name splitting character of people speaking at the same time
     */
    private static final String NAME_SPLIT = "，";

    /**
     * The label of the meeting duration timer
     */
    private static final String MEETING_COUNTDOWN_TIMER = "meetingCountDownTimer";

    /**
     * Label of the 3000 ms timer started in initUtil. When that timer ends and no RTC room has
     * been received, the meeting is left and the page closed.
     */
    private static final String JOIN_MEETING_COUNTDOWN_TIMER = "joinMeetingCountDownTimer";

    /**
     * The navigation bar hides the timer labels
     */
    private static final String NAVIGATION_COUNTDOWN_TIMER = "navigationCountDownTimer";

    /**
     * The label of the timer that logs out after leaving the meeting
     */
    private static final String LEAVE_MEETING_COUNTDOWN_TIMER = "leaveMeetingCountDownTimer";

    /**
     * Users currently speaking
     */
    private HashMap<String, String> currentSpeakMap = null;

    /**
     * Room members read from MeetingRoomMemberManager in onCreate. The view model dispatchers
     * receive it on every join, leave and resource change, and orderMeetingUsers replaces its
     * contents with the sorted order when isSetMember is true.
     */
    private List<MeetingRoomUserInfo> userInfoList = null;
    /**
     * Speak list
     */
    private StringBuffer speakName;

    /**
     * Radio of pages 2
     */
    private final int RADIO_DOUBLE = 2;

    /**
     * Radio of page 3
     */
    private final int RADIO_THREE = 3;

    /**
     * Radio of Page 4
     */
    private final int RADIO_FOUR = 4;

    /**
     * Radio of page 5
     */
    private final int RADIO_FIVE = 5;

    /**
     * Last page reached by a jump of more than one page; onPageSelected posts an idle state change
     * only for such jumps. Example: from 0, selecting 3 posts and stores 3, then selecting 4 posts
     * nothing and keeps 3.
     */
    private int prePosition;

    /**
     * Whether the whiteboard is displayed
     */
    private boolean currentIsShowWhiteBroad = false;

    /**
     * Is there any resources
     */
    private boolean currentIsHaveResource = false;

    /**
     * Whether a pop-up window has popped up
     */
    private boolean isShowAlertDialog = false;

    /**
     * Current resource type
     */
    private ResourceType currentMeetingResourceType = ResourceType.RESOURCE_TYPE_NULL;

    /**
     * Whether to log out after leaving the meeting
     */
    private boolean leaveMeetingIsOutLoginClearCache = false;

    /**
     * Rejoin the whiteboard room when this page resumes
     */
    private boolean reJoinHereWhiteRoom = false;

    /**
     * JSON extra of the last resource start or stop notification. It is kept so that onResume can
     * hand it to the screen page when a whiteboard rejoin is pending.
     */
    private String resourceExtra;
    private String screenVideoExtra;

    /**
     * Request code that onActivityResult matches before it builds the screen share stream from the
     * returned capture data.
     */
    private static final int REQUEST_PROJECTION_CODE = 100;

    /**
     * Screen capture helper, created in onActivityResult once capture data arrives. stopProjection
     * stops it, and a failed publish stops it and sets it to null.
     */
    private RongRTCScreenCastHelper rongRTCScreenCastHelper;
    /**
     * Custom video stream tagged ScreenShare that carries the captured screen. It is set to null
     * after a successful unpublish or a failed publish.
     */
    private RCRTCVideoOutputStream screenCustomVideo;

    /**
     * Capture height in pixels given to the cast helper, paired with the 720 width; together they
     * match the 720x1280 resolution of the ScreenShare stream.
     */
    private static final int SCREEN_VIDEO_HEIGHT = 1280;

    /**
     * Capture width in pixels given to the cast helper with SCREEN_VIDEO_HEIGHT.
     */
    private static final int SCREEN_VIDEO_WIDTH = 720;

    /**
     * Density value passed to the cast helper alongside the capture size.
     */
    private int screenVideoDpi = 400;

    private MediaProjectionManager mediaProjectionManager;

    /**
     * Share time format
     */
    private static final String SHARE_TIME_FORMAT = "yyyy/MM/dd HH:mm-";

    /**
     * Lifecycle observer attached in onCreate and detached in onDestroy, so it sees every
     * lifecycle change of this activity in between.
     */
    private CallMeetingLifecycle callMeetingLifecycle;

    /**
     * Users of each list page, keyed by page position
     */
    private HashMap<Integer, List<MeetingRoomUserInfo>> targetHashMap = null;

    /**
     * Observer of the user lookup after a remote user joins
     */
    private Observer<MeetingUserInfoRepo> userJoinObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout first, because every later step reads views through
        // dataCallBinding.
        dataCallBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_call_meeting);
        // Both view models are scoped to this activity through the same factory, so they survive
        // configuration changes and keep their LiveData between them.
        callMeetingViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(CallMeetingViewModel.class);
        memberManagerViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(MemberManagerViewModel.class);
        // The click handler is created before the early return below, because the
        // missing-join-data path calls its endMeeting.
        eventCallClick = new EventCallClick();
        dataCallBinding.setCallViewModel(callMeetingViewModel);
        dataCallBinding.setClickEvent(eventCallClick);
        callMeetingLifecycle = new CallMeetingLifecycle();
        getLifecycle().addObserver(callMeetingLifecycle);
        /*
         * Display the loading box of the meeting room
         */
        dataCallBinding.meetingProgressBar.setVisibility(View.VISIBLE);
        // One Gson instance parses every resource JSON string in this activity: start and stop
        // notifications, the cached resource and host or speaker transfers.
        meetingGson = new Gson();
        // Sets up the timer list under the class simple name. The join, duration, navigation and
        // logout timers are started under simpleName and released together in onDestroy.
        CountDownUtil.getInstance().initCountDownList(getCurrentClassSimpleName());
        /*
         * Data initialization of the meeting room
         */
        MeetingRoomMemberManager.getInstance().init();
        // Both member managers are initialised before the member list is read from
        // MeetingRoomMemberManager on the next line.
        RoomFragmentMemberManager.getInstance().init();
        userInfoList = MeetingRoomMemberManager.getInstance().getUserInfoList();
        // The audio level handler clears and refills this map on a worker thread while holding the
        // map's own lock.
        currentSpeakMap = new HashMap<>(16);
        currentSpeakMap.clear();
        try {
            // The launch bundle carries the initial mic and camera choices and the serialized
            // JoinMeetingRepo. If reading it fails, joinMeetingRepo stays null, and the meeting
            // ends below.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                videoStatus = bundle.getBoolean("video_status", false);
                audioStatus = bundle.getBoolean("audio_status", false);
                joinMeetingRepo = (JoinMeetingRepo) bundle.getSerializable("joinMeetingRepo");
                // Cached so other screens read the same starting states; initStreamStatus
                // overwrites them when the join data forces a device off.
                CacheManager.getInstance().cacheMeetingVideoStatus(videoStatus);
                CacheManager.getInstance().cacheMeetingAudioStatus(audioStatus);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Without join data none of the setup below can run. Returning here also skips
        // registerEventBus, so none of this class's subscribers is ever called.
        if (joinMeetingRepo == null) {
            showToast(R.string.error);
            eventCallClick.endMeeting();
            return;
        }
        // Views, title, listeners and the join timeout are set up in this order, all before the
        // bus is registered.
        initView();
        initData();
        initListener();
        initUtil();
        // Registration comes last because the RTC room arrives as a sticky event. EventBus
        // delivers sticky events at registration, and the handler needs the pager, the binding and
        // joinMeetingRepo to be ready.
        EventBusUtil.getInstance().registerEventBus(this);
    }

    /**
     * Initialize the load
     */
    private void initUtil() {
        /*
         * If the RTC room has not been joined 3s after opening the meeting room, leave the meeting room
         */
        CountDownUtil.getInstance().startTimer(simpleName, JOIN_MEETING_COUNTDOWN_TIMER, 3000, 1000, new CountDownCallBack() {
            @Override
            public void onFinish(String timeName) {
                // The room is set only in onEventReceiveRCRTCRoom. If it is still null when the
                // 3000 ms timer ends, the server is told this user quit, and the page closes.
                if (rtcRoom == null) {
                    showToast(R.string.meeting_join_error);
                    eventCallClick.leaveMeetingOnly();
                    finish();
                }
            }
        });
    }

    private void initView() {
        // The loading animation runs with a linear interpolator so its speed stays even through
        // each cycle; onDestroy clears it.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rc_net_loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        operatingAnim.setInterpolator(linearInterpolator);
        dataCallBinding.callNetImg.startAnimation(operatingAnim);
        // The debug adapter must exist before the first network report reaches updateDebugInfo.
        initDebugView();
        viewPager2 = dataCallBinding.callVp2;
        radioGroup = dataCallBinding.meetingRadioGroup;
        // initPager also builds the chat list, so the chat adapter exists before any message can
        // arrive.
        initPager();
    }

    private void initChatList() {
        // An alpha of 204 out of 255 leaves the chat background about 80 percent opaque.
        dataCallBinding.callListChat.getBackground().setAlpha(204);
        chatMessageListAdapter = new CallChatMessageListAdapter();
        ArrayList<Message> list = new ArrayList<Message>();
        dataCallBinding.callListChat.setAdapter(chatMessageListAdapter);
        // Starts with an empty list. Messages are then appended one at a time with addMessages:
        // own messages after a send succeeds, others from onReceiveMessage.
        chatMessageListAdapter.setMessages(list);
    }

    /**
     * Show the meeting number in the title
     */
    private void initData() {
        dataCallBinding.callTopTitle.setText(joinMeetingRepo.getNumber());
    }

    /**
     * List message input box layout
     */
    private void initInputKeyboard() {
        // Binds the input to the chatroom whose id is the meeting id. This runs each time the list
        // opens, so it always reads the id that was cached when the room was joined.
        dataCallBinding.callInputKeyboard.setConversation(Conversation.ConversationType.CHATROOM, CacheManager.getInstance().getMeetingId());
        dataCallBinding.callInputKeyboard.setExtensionClickListener(new ExtensionClickListenerAdapter() {

            @Override
            public void onEditTextClick(EditText editText) {
                // Tapping into the text field reopens the message list and its close button.
                dataCallBinding.callListChat.setVisibility(View.VISIBLE);
                dataCallBinding.callMessageClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSimpleToggleClick(boolean isHidden) {
                // isHidden true shows the list and the close button, false hides both.
                if (isHidden) {
                    dataCallBinding.callMessageClose.setVisibility(View.VISIBLE);
                    dataCallBinding.callListChat.setVisibility(View.VISIBLE);
                } else {
                    dataCallBinding.callMessageClose.setVisibility(View.GONE);
                    dataCallBinding.callListChat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSendToggleClick(View v, String text) {
                // Empty text sends nothing, and the input stays as it is.
                if(TextUtils.isEmpty(text)) {
                    return;
                }
                dataCallBinding.callMessageClose.setVisibility(View.VISIBLE);
                dataCallBinding.callListChat.setVisibility(View.VISIBLE);
                // The extension panel collapses and the mic indicator moves above the message list
                // before the send starts; the keyboard closes right after the send is issued.
                dataCallBinding.callInputKeyboard.collapseExtension();
                setMicImgAbove(dataCallBinding.callMessageList);
                sendMessage(text);
                KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
            }
        });
    }

    /**
     * Send a real chat message
     *
     * @param messageBody Message content
     */
    private void sendMessage(String messageBody) {
        TextMessage msgContent = new TextMessage(messageBody);
        // The sender's info travels inside the message. It uses the meeting-specific name when one
        // is set, otherwise the account name, plus the portrait URI.
        msgContent.setUserInfo(new UserInfo(CacheManager.getInstance().getUserId(),
                CacheManager.getInstance().getMeetingUserName().isEmpty() ? CacheManager.getInstance().getUserName() : CacheManager.getInstance().getMeetingUserName(),
                Uri.parse(CacheManager.getInstance().getUserPortrait())));
        Message message = IMClient.getInstance().transformMessage(msgContent);
        // The result callbacks below handle failure by logging only, so a failed message never
        // appears in the list.
        IMClient.getInstance().sendMessage(message, new SendMessageAdapter() {
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                super.onError(message, errorCode);
                SLog.e("SealMeeting", "The interface failed to send a message during the meeting code：" + errorCode.getValue() + errorCode.getMessage());
            }

            @Override
            public void onSuccess(Message message) {
                // Own messages are added only after the send succeeds; the list is then scrolled
                // to the newest message.
                dataCallBinding.callListChat.setVisibility(View.VISIBLE);
                chatMessageListAdapter.addMessages(message);
                locateMessageLast();
                SLog.e("SealMeeting", "The interface sent a message successfully during the meeting：" + message.getContent());
            }
        });
    }

    /**
     * Scroll the chat list to the newest message
     */
    private void locateMessageLast() {
        if (chatMessageListAdapter.getCount() > 0) {
            // Scrolling to getCount, one past the last index, lands on the newest message. With an
            // empty list the check above skips the scroll.
            dataCallBinding.callListChat.smoothScrollToPosition(chatMessageListAdapter.getCount());
            dataCallBinding.callListChat.setSelection(chatMessageListAdapter.getCount());
        }
    }

    private void initListener() {
        dataCallBinding.callTopView.setOnTopViewVisibleChangeListener(new CustomMeetingTopView.OnTopViewVisibleChangeListener() {
            @Override
            public void onChange(int visible) {
                // The system bars follow the top bar: shown when it becomes visible, hidden when
                // it is gone. INVISIBLE changes nothing.
                if (visible == View.VISIBLE) {
                    setBarVisibility(CallMeetingActivity.this, true);
                } else if (visible == View.GONE) {
                    setBarVisibility(CallMeetingActivity.this, false);
                }
            }
        });

        dataCallBinding.callTopNetState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the network quality icon opens the debug panel entry.
                showDebugLayout();
            }
        });
        /*
         * Go back to the screen page
         */
        dataCallBinding.meetingReplaceScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager2 != null) {
                    // Returns to the screen page at index 0. This button is shown only from page 3
                    // on, see onPageSelected.
                    viewPager2.setCurrentItem(0);
                }
            }
        });
        /*
         * Show the chat message list
         */
        dataCallBinding.callBottomPeopleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the chat clears the unread dot and hides both bars. It also binds the
                // input again each time through initInputKeyboard.
                if (dataCallBinding.callBottomMessageUnRead.getVisibility() == View.VISIBLE) {
                    dataCallBinding.callBottomMessageUnRead.setVisibility(View.GONE);
                }
                dataCallBinding.callBottomView.setVisibility(View.GONE);
                dataCallBinding.callTopView.setVisibility(View.GONE);
                dataCallBinding.callMessageList.setVisibility(View.VISIBLE);
                dataCallBinding.callListChat.setVisibility(View.VISIBLE);
                setMicImgAbove(dataCallBinding.callMessageList);
                initInputKeyboard();
            }
        });
        /*
         * Close the chat message list
         */
        dataCallBinding.callMessageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the chat reverses the open step and puts the mic indicator back above
                // the bottom bar.
                KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
                dataCallBinding.callMessageList.setVisibility(View.GONE);
                dataCallBinding.callTopView.setVisibility(View.VISIBLE);
                dataCallBinding.callBottomView.setVisibility(View.VISIBLE);
                setMicImgAbove(dataCallBinding.callBottomView);
            }
        });
    }

    /**
     * Start or stop a shared resource (whiteboard, screen share or media file)
     *
     * @param extra   Shared resource data as JSON
     * @param isStart Turn on or off, true turn on, false turn off
     */
    private void initMeetingResource(String extra, boolean isStart) {
        // Null or empty JSON means there is no resource to apply, for example when nothing was
        // cached before the room was joined.
        if (extra == null || extra.isEmpty()) {
            return;
        }
        // Parsed once for both branches. The start branch caches the raw JSON so that
        // checkCustomStreamCreateVideo, closeResource and the host or speaker transfers read the
        // same resource.
        ResourceBean entity = meetingGson.fromJson(extra, ResourceBean.class);
        if (isStart) {
            /*
             * Whiteboard and screen sharing share the same entity format, only the type is different
             */
            CacheManager.getInstance().cacheMeetingResource(extra);
            currentIsHaveResource = true;
            int resourceType = entity.getResourceType();
            // Shared content always shows on the screen page, so the pager jumps there first. The
            // re-sort below passes false, which puts no user on the screen page and calls
            // checkCustomStreamCreateVideo instead.
            viewPager2.setCurrentItem(0);
            /*
             * Re-sort the users once a resource starts
             */
            orderMeetingUsers(null, false, false, true);
            // For a whiteboard, the current speaker opens the whiteboard editor with the board
            // details, the join data and the raw extra. Other users show the board on the screen
            // page when its content type is one of the two whiteboard creation codes. An empty
            // speaker id never matches.
            if (resourceType == ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()) {
                currentMeetingResourceType = ResourceType.RESOURCE_TYPE_WHITE_BROAD;
                if (!CacheManager.getInstance().getMeetingSpeakerId().isEmpty() && CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())) {
                    ResourceBean.ResourceContent resourceContent = entity.getResourceContent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("meetingJoinWhite", new WhiteInfoBean(resourceContent.getType(), resourceContent.getHwUuid(), resourceContent.getHwRoomToken(), resourceContent.getRcUrl()));
                    bundle.putSerializable("joinMeetingRepo", joinMeetingRepo);
                    bundle.putString("meeting_white_extra", extra);
                    // false is passed on to jumpActionAndSetData while opening the editor.
                    jumpActionAndSetData(WhiteActivity.class, false, bundle);
                } else if (entity.getResourceContent().getType() == MeetingNotifyAction.WHITE_CREATE_HERE_WHITE.getCode() ||
                        entity.getResourceContent().getType() == MeetingNotifyAction.WHITE_CREATE_RONGCLOUD_WHITE.getCode()) {
                    startWhite();
                }
            } else if (resourceType == ResourceType.RESOURCE_TYPE_SHARE_SCREEN.getType()) {
                // Screen share and media file only record their type here. Their video is
                // subscribed when the matching stream is published or found by
                // checkCustomStreamCreateVideo.
                currentMeetingResourceType = ResourceType.RESOURCE_TYPE_SHARE_SCREEN;
            } else if (resourceType == ResourceType.RESOURCE_TYPE_MEDIA_FILE.getType()) {
                /*
                 * Media file playback
                 */
                currentMeetingResourceType = ResourceType.RESOURCE_TYPE_MEDIA_FILE;
            }
        } else {
            // Stopping clears the type, the cached JSON and the flag before re-sorting, so
            // orderMeetingUsers and later checks see no resource.
            currentMeetingResourceType = ResourceType.RESOURCE_TYPE_NULL;
            CacheManager.getInstance().cacheMeetingResource("");
            currentIsHaveResource = false;
            int resourceType = entity.getResourceType();

            // true puts a user back on the screen page; isSetTop is true only when no speaker id
            // is cached.
            orderMeetingUsers(null, true, CacheManager.getInstance().getMeetingSpeakerId().isEmpty(), true);
            
            if (resourceType == ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()) {
                // The whiteboard view is ended only if this page was showing it.
                if (currentIsShowWhiteBroad) {
                    endWhite();
                }
            } else if (resourceType == ResourceType.RESOURCE_TYPE_SHARE_SCREEN.getType()) {
                // For screen share, the publisher's entry loses its screen video view, so the
                // ended stream stays attached to no member.
                if (customResourceUserInfoBean != null) {
                    for (MeetingRoomUserInfo userInfoBean : userInfoList) {
                        if (userInfoBean.getUserId().equals(customResourceUserInfoBean.getUserId())) {
                            userInfoBean.setScreenVideoView(null);
                        }
                    }
                }
            } else if (resourceType == ResourceType.RESOURCE_TYPE_MEDIA_FILE.getType()) {
                /*
                 * Media file playback
                 */
                if (customResourceUserInfoBean != null) {
                    // Media files get the same cleanup as screen share: the publisher's screen
                    // video view is cleared.
                    for (MeetingRoomUserInfo userInfoBean : userInfoList) {
                        if (userInfoBean.getUserId().equals(customResourceUserInfoBean.getUserId())) {
                            userInfoBean.setScreenVideoView(null);
                        }
                    }
                }
            }
            /*
             * Drop the user that published the custom stream
             */
            customResourceUserInfoBean = null;
        }
    }

    /**
     * Start to display the whiteboard content
     */
    private void startWhite() {
        // The screen page becomes current with swiping on. The mic indicator goes above the bottom
        // bar when the bar shows, otherwise to the parent bottom.
        viewPager2.setCurrentItem(0);
        viewPager2.setUserInputEnabled(true);
        if (dataCallBinding.callBottomView.getVisibility() == View.VISIBLE) {
            setMicImgAbove(dataCallBinding.callBottomView);
        } else {
            setMicImgAlignParentBottom();
        }
        // Starts the navigation timer by label only, with no callback given here.
        CountDownUtil.getInstance().startTimer(simpleName, NAVIGATION_COUNTDOWN_TIMER);
        currentIsShowWhiteBroad = true;
    }

    /**
     * End displaying whiteboard content
     */
    private void endWhite() {
        // Ending mirrors startWhite. The navigation timer restarts only while the bottom bar is
        // visible, and swiping stays enabled either way.
        currentIsShowWhiteBroad = false;
        if (dataCallBinding.callBottomView.getVisibility() == View.VISIBLE) {
            setMicImgAbove(dataCallBinding.callBottomView);
            CountDownUtil.getInstance().startTimer(simpleName, NAVIGATION_COUNTDOWN_TIMER);
        } else {
            setMicImgAlignParentBottom();
        }
        viewPager2.setUserInputEnabled(true);
    }

    private void setMicImgAbove(View v) {
        // A gone anchor is made visible first, so calling this with the message list or the bottom
        // bar also shows that view.
        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
        }
        try {
            RelativeLayout callMicRadio = dataCallBinding.callMicRadio;
            RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) callMicRadio.getLayoutParams();
            // The bottom rule is removed before ABOVE is added, so the two rules never apply at
            // once; setLayoutParams then applies the change.
            relativeLayout.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addRule(RelativeLayout.ABOVE, v.getId());
            callMicRadio.setLayoutParams(relativeLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMicImgAlignParentBottom() {
        try {
            RelativeLayout callMicRadio = dataCallBinding.callMicRadio;
            RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) callMicRadio.getLayoutParams();
            // The reverse of setMicImgAbove: ABOVE is removed before the indicator is pinned to
            // the parent bottom.
            relativeLayout.removeRule(RelativeLayout.ABOVE);
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            callMicRadio.setLayoutParams(relativeLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created a default view adapter
     */
    private void initPager() {
        // Maps pager positions 0 to 4 to the five radio buttons. Positions past 4 are handled by
        // the range checks in onPageSelected.
        HashMap<Integer, RadioButton> radioPageMap = new HashMap<>(10);
        radioPageMap.put(0, dataCallBinding.meetingRadioButtonOne);
        radioPageMap.put(1, dataCallBinding.meetingRadioButtonTwo);
        radioPageMap.put(2, dataCallBinding.meetingRadioButtonThree);
        radioPageMap.put(3, dataCallBinding.meetingRadioButtonFour);
        radioPageMap.put(4, dataCallBinding.meetingRadioButtonFive);
        supportFragmentManager = getSupportFragmentManager();
        // The adapter gets this activity's fragment manager and lifecycle, and every page, screen
        // or list, is added through it.
        meetingPagerAdapter = new MeetingPagerAdapter(supportFragmentManager, getLifecycle());
        /*
         * Assign data to viewPager2
         */
        viewPager2.setAdapter(meetingPagerAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // The back-to-screen button is shown from position 3 on.
                    if (position >= RADIO_THREE) {
                        dataCallBinding.meetingReplaceScreen.setVisibility(View.VISIBLE);
                    } else {
                        dataCallBinding.meetingReplaceScreen.setVisibility(View.GONE);
                    }
                    // All buttons are cleared before one is checked. Example with 7 pages:
                    // positions 4 and 5 check button four, the last position 6 checks button five,
                    // and positions 0 to 3 use the map. With 5 pages, position 4 falls to the map
                    // and checks button five.
                    radioGroup.clearCheck();
                    if (position > RADIO_FOUR - 1 && position < meetingPagerAdapter.getItemCount() - 1) {
                        dataCallBinding.meetingRadioButtonFour.setChecked(true);
                    } else if (position > RADIO_FIVE - 1 && position == meetingPagerAdapter.getItemCount() - 1) {
                        dataCallBinding.meetingRadioButtonFive.setChecked(true);
                    } else {
                        // A position with no mapped button throws here, and the catch below only
                        // prints it.
                        RadioButton radioButton = Objects.requireNonNull(radioPageMap.get(position));
                        radioButton.setChecked(true);
                    }
                    // Every selection is posted, so fragments know which page is current.
                    EventBus.getDefault().post(new Event.MeetingViewPagerCurrentPageEvent(position));

                    // Moves to a neighbouring page are left to onPageScrollStateChanged. A jump of
                    // two or more pages, such as setCurrentItem(0) from page 3, is posted as idle
                    // here and stored in prePosition.
                    if (prePosition != position && prePosition != position - 1 && prePosition != position + 1) {
                        prePosition = position;
                        EventBus.getDefault().post(new Event.MeetingViewPagerStateChangeEvent(ViewPager2.SCROLL_STATE_IDLE, position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Each scroll state is posted together with the current index, and the index is
                // cached, so fragments can react when scrolling settles.
                CacheManager.getInstance().cacheMeetingViewPagerCurrentCount(viewPager2.getCurrentItem());
                EventBus.getDefault().post(new Event.MeetingViewPagerStateChangeEvent(state, viewPager2.getCurrentItem()));
            }

        });

        meetingPagerAdapter.setOnPageSizeChangeCallBack(new MeetingPagerAdapter.OnPageSizeChangeCallBack() {
            @Override
            public void onPageChange(int currentCount) {
                try {
                    // The radio group appears only with two or more pages; controlVisible then
                    // shows buttons three to five only when that many pages exist.
                    if (currentCount >= RADIO_DOUBLE) {
                        radioGroup.setVisibility(View.VISIBLE);
                    } else {
                        radioGroup.setVisibility(View.GONE);
                    }
                    controlVisible(currentCount);
                    // Keep all pages alive
                    if (viewPager2 != null && meetingPagerAdapter != null) {
                        // The offscreen limit follows the item count after every size change.
                        viewPager2.setOffscreenPageLimit(meetingPagerAdapter.getItemCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /*
         * The screen page is the first page
         */
        meetingPagerAdapter.addFragment(new MeetingScreenFragment(this));
        /*
         * Initialize the chat message list
         */
        initChatList();
    }

    /**
     * Show the radio buttons for the third to fifth page only when that many pages exist
     *
     * @param currentCount Number of pages
     */
    private void controlVisible(int currentCount) {
        // Example: with 3 pages, button three shows and buttons four and five are gone; with 5 or
        // more pages, all three show.
        if (currentCount >= RADIO_THREE) {
            dataCallBinding.meetingRadioButtonThree.setVisibility(View.VISIBLE);
        } else {
            dataCallBinding.meetingRadioButtonThree.setVisibility(View.GONE);
        }

        if (currentCount >= RADIO_FOUR) {
            dataCallBinding.meetingRadioButtonFour.setVisibility(View.VISIBLE);
        } else {
            dataCallBinding.meetingRadioButtonFour.setVisibility(View.GONE);
        }

        if (currentCount >= RADIO_FIVE) {
            dataCallBinding.meetingRadioButtonFive.setVisibility(View.VISIBLE);
        } else {
            dataCallBinding.meetingRadioButtonFive.setVisibility(View.GONE);
        }
    }

    /**
     * A double clicked video goes to the first page; re-sort the others without it
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoSendTarget(Event.DoubleClickVideoEvent event) {
        // Only double clicks that target page 0 are handled. The user is removed from a copy, so
        // userInfoList keeps everyone.
        if (event.getTargetPage() == 0) {
            List<MeetingRoomUserInfo> targetList = new ArrayList<>(userInfoList);
            MeetingRoomUserInfo userInfo = event.getMeetingRoomUserInfo();
            for (MeetingRoomUserInfo userInfoBean : targetList) {
                // Removing and then breaking stops the loop before its iterator is used again on
                // the changed copy.
                if (userInfoBean.getUserId().equals(userInfo.getUserId())) {
                    targetList.remove(userInfoBean);
                    break;
                }
            }
            // The others are laid out without a screen page user and without rewriting
            // userInfoList.
            orderMeetingUsers(targetList, false, false, false);
        }
    }

    /**
     * The joined RTC room; cache the meeting state and set up the page
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventReceiveRCRTCRoom(Event.SendRCRTCRoomEvent event) {
        // A null room means the join failed, so the meeting ends right away.
        if (event.getRcrtcRoom() == null) {
            showToast(getResourceString(R.string.join_rtc_room_error));
            eventCallClick.endMeeting();
        } else {
            rtcRoom = event.getRcrtcRoom();
            // Session, host, call status, meeting id and join restrictions are cached before any
            // layout work, since later steps and other screens read them from CacheManager.
            CacheManager.getInstance().cacheMeetingSessionId(event.getRcrtcRoom().getSessionId());
            CacheManager.getInstance().cacheMeetingHostStreamUserId(CacheManager.getInstance().getMeetingHostId());
            CacheManager.getInstance().cacheMeetingCallStatus(true);
            CacheManager.getInstance().cacheMeetingId(joinMeetingRepo.getId());

            CacheManager.getInstance().cacheMeetingJoinIsCloseCamera(joinMeetingRepo.isJoinForceCloseCamera());
            CacheManager.getInstance().cacheMeetingJoinIsCloseMic(joinMeetingRepo.isJoinForceCloseMic());
            // The share time text is the start time in SHARE_TIME_FORMAT, ending in a dash,
            // followed by the end time from formatTimeHM.
            CacheManager.getInstance().cacheMeetingShareEmailTime(TimeUtil.formatTimeSimpleToString(joinMeetingRepo.getStartDt(), SHARE_TIME_FORMAT) + TimeUtil.formatTimeHM(joinMeetingRepo.getEndDt()));
            CacheManager.getInstance().cacheShareLink(SHARELINK + joinMeetingRepo.getId());

            // A resolution is cached only when none was chosen yet, using the English or the local
            // label of the 480 option.
            if (CacheManager.getInstance().getMeetingResolution().isEmpty()) {
                CacheManager.getInstance().cacheMeetingResolution(isEn() ? ResolutionType.RESOLUTION_480.getContentEn() : ResolutionType.RESOLUTION_480.getContent());
            }

            /*
             * Set the camera and voice switch after initialization
             */
            initStreamStatus();
            /*
             * Fill in the room members
             */
            setViewData();
            /*
             * Start the meeting duration timer
             */
            startTimerTask();
            /*
             * Apply a resource that was already shared before joining
             */
            initMeetingResource(CacheManager.getInstance().getMeetingResource(), true);
        }
    }

    /**
     * Apply the initial microphone, camera and speaker state
     */
    private void initStreamStatus() {
        // Forced-off flags from the join data win over the user's choices. A forced device is
        // turned off and its status set to false; otherwise the bundle choice is applied as it is.
        boolean joinForceCloseMic = joinMeetingRepo.isJoinForceCloseMic();
        boolean joinForceCloseCamera = joinMeetingRepo.isJoinForceCloseCamera();
        if (joinForceCloseMic) {
            audioStatus = false;
            dataCallBinding.callMic.setSelected(false);
            RTCClient.getInstance().setLocalMicEnable(false);
        } else {
            RTCClient.getInstance().setLocalMicEnable(audioStatus);
            dataCallBinding.callMic.setSelected(audioStatus);
        }

        if (joinForceCloseCamera) {
            videoStatus = false;
            dataCallBinding.callBottomVideoImg.setSelected(false);
            RTCClient.getInstance().setCameraStatus(false, false);
        } else {
            dataCallBinding.callBottomVideoImg.setSelected(videoStatus);
            RTCClient.getInstance().setCameraStatus(videoStatus, cameraMode);
        }
        /*
         * Use the speaker unless a Bluetooth or wired headset is connected
         */
        if (BluetoothUtil.hasBluetoothA2dpConnected() || BluetoothUtil.isWiredHeadsetOn(mContext)) {
            // The speaker is off while a Bluetooth A2DP or wired headset is connected, and on
            // otherwise; clickSpeaker can change this later.
            RTCClient.getInstance().setSpeakerEnable(false);
            dataCallBinding.callBottomAudioImg.setSelected(false);
            dataCallBinding.callBottomAudioTv.setText(R.string.call_bottom_audio_close);
        } else {
            RTCClient.getInstance().setSpeakerEnable(true);
            dataCallBinding.callBottomAudioImg.setSelected(true);
            dataCallBinding.callBottomAudioTv.setText(R.string.call_bottom_audio_open);
        }

        // Cached after forcing, so the cache matches what was actually applied.
        CacheManager.getInstance().cacheMeetingVideoStatus(videoStatus);
        CacheManager.getInstance().cacheMeetingAudioStatus(audioStatus);
        /*
         * Audio only: publish the default stream if it has not been published yet
         */
        if ((!joinForceCloseMic || !joinForceCloseCamera) && !videoStatus && audioStatus
                && !CacheManager.getInstance().getMeetingPublishDefStatus()) {
            // Example: mic on, camera off, nothing forced and no default stream published yet. The
            // condition holds, and the default stream is published for audio.
            RTCClient.getInstance().publishDefaultStream(rtcRoom);
        }
    }

    /**
     * Join the room to display the data layer of your video feed
     */
    private void setViewData() {
        // The own entry is dispatched first. Then each remote user in the room is dispatched and
        // has its audio subscribed, before any names are looked up.
        callMeetingViewModel.dispacherSelfResource(userInfoList, ActionType.USER_JOIN_ROOM);

        List<RCRTCRemoteUser> remoteUsers = callMeetingViewModel.setRemoteList(rtcRoom.getRemoteUsers());
        if (remoteUsers.size() > 0) {
            for (int i = 0; i < remoteUsers.size(); i++) {
                callMeetingViewModel.dispacherRemoteUserResource(userInfoList, remoteUsers.get(i), ActionType.USER_JOIN_ROOM);
                /*
                 * Subscribe audio streaming
                 */
                RTCClient.getInstance().subscribeAudioStream(remoteUsers.get(i).getStreams(), null);
            }
        }
        // Names and portraits come from one batch lookup. The observer copies them into
        // userInfoList by user id, clears a stale cached resource, and lays everyone out; a user
        // goes on the screen page only when no resource remains cached.
        callMeetingViewModel.memberListUserInfoDetailsByInit(userInfoList);
        callMeetingViewModel.getMeetingUserInfoRepoByIdsByInit().observe(this, new Observer<List<MeetingUserInfoRepo>>() {
            @Override
            public void onChanged(List<MeetingUserInfoRepo> meetingUserInfoRepos) {
                if (meetingUserInfoRepos != null && !meetingUserInfoRepos.isEmpty()) {
                    // Each member is matched to its lookup entry by id; members with no entry keep
                    // their current name and portrait.
                    for (int i = 0; i < userInfoList.size(); i++) {
                        MeetingRoomUserInfo meetingRoomUserInfo = userInfoList.get(i);
                        for (int j = 0; j < meetingUserInfoRepos.size(); j++) {
                            MeetingUserInfoRepo meetingUserInfoRepo = meetingUserInfoRepos.get(j);
                            if (meetingRoomUserInfo.getUserId().equals(meetingUserInfoRepo.getUserId())) {
                                meetingRoomUserInfo.setName(meetingUserInfoRepo.getUserName());
                                meetingRoomUserInfo.setPortrait(meetingUserInfoRepo.getPortrait());
                                break;
                            }
                        }
                    }
                }

                /*
                 * With a cached shared resource, check that its stream still exists
                 */
                if (!CacheManager.getInstance().getMeetingResource().isEmpty()) {
                    // Checked after names are filled, so the layout below already sees whether the
                    // cached resource still has a stream.
                    checkCustomResourceReSetValue();
                }
                /*
                 * Lay out the users on the pages
                 */
                orderMeetingUsers(userInfoList, CacheManager.getInstance().getMeetingResource().isEmpty(), false, true);
            }
        });
    }

    /**
     * Show the meeting duration in the top bar
     */
    private void startTimerTask() {
        try {
            // Elapsed time is measured from elapsedRealtime instead of counting ticks, so late or
            // skipped ticks do not drift the clock. Example: 3725 s shows 01:02:05.
            final long startTime = SystemClock.elapsedRealtime();
            DecimalFormat hourFormat = new DecimalFormat("00");
            DecimalFormat minuteFormat = new DecimalFormat("00");
            DecimalFormat secondFormat = new DecimalFormat("00");
            // Integer.MAX_VALUE ms, about 24.8 days, with a tick every 1000 ms. The timer is
            // released with the others in onDestroy.
            CountDownUtil.getInstance().startTimer(simpleName, MEETING_COUNTDOWN_TIMER, Integer.MAX_VALUE, 1000, new CountDownCallBack() {
                @Override
                public void onTick(String timeName, long millisUntilFinished) {
                    int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000L);
                    String hours = hourFormat.format(seconds / 3600);
                    String minutes = minuteFormat.format(seconds % 3600 / 60);
                    String secs = secondFormat.format(seconds % 60);
                    String timeFormat = hours + ":" + minutes + ":" + secs;
                    // The label update is posted through runOnUIThread.
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            dataCallBinding.callTopTime.setText(timeFormat);
                        }
                    });
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            showToast(R.string.error);
        }
    }

    /**
     * For a cached screen share or media file resource, clear it when no user publishes such a stream any more
     */
    private void checkCustomResourceReSetValue() {
        // Only screen share or media file resources are checked, because a whiteboard has no video
        // stream to look for.
        ResourceBean resourceBean = meetingGson.fromJson(CacheManager.getInstance().getMeetingResource(), ResourceBean.class);
        /*
         * Not a whiteboard
         */
        if (resourceBean.getResourceType() != ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()) {
            /*
             * Checks for a resource stream in the resource object
             */
            boolean openCustom = false;
            // The scan stops at the first remote user that has a video stream tagged ScreenShare
            // or MediaFileVideo.
            for (int i = 0; i < userInfoList.size() && !openCustom; i++) {
                MeetingRoomUserInfo m = userInfoList.get(i);
                if (m.getRcrtcRemoteUser() != null && m.getRcrtcRemoteUser().getStreams() != null && m.getRcrtcRemoteUser().getStreams().size() > 0) {
                    List<RCRTCInputStream> inputStreams = m.getRcrtcRemoteUser().getStreams();
                    for (RCRTCStream inputStream : inputStreams) {
                        if (inputStream.getMediaType() == RCRTCMediaType.VIDEO &&
                                (inputStream.getTag().equals("ScreenShare")
                                        || inputStream.getTag().equals("MediaFileVideo"))) {
                            openCustom = true;
                            break;
                        }
                    }
                }
            }
            // No custom stream left
            if (!openCustom) {
                // With no such stream left, the cached resource and the flag are cleared, so the
                // layout gives the screen page back to a user.
                CacheManager.getInstance().cacheMeetingResource("");
                currentIsHaveResource = false;
            }
        }
    }

    /**
     * Subscribe the first custom stream found and send its user to the screen page
     */
    private void checkCustomStreamCreateVideo() {
        // Without a cached resource there is nothing to show.
        if (CacheManager.getInstance().getMeetingResource().isEmpty()) {
            return;
        }
        // Only the first user found with a ScreenShare or MediaFileVideo video stream is used.
        // That stream is subscribed, the user is looked up, and the user is posted to the screen
        // page even when the lookup returns null.
        for (int i = 0; i < userInfoList.size(); i++) {
            MeetingRoomUserInfo m = userInfoList.get(i);
            boolean openCustom = false;
            if (m.getRcrtcRemoteUser() != null && m.getRcrtcRemoteUser().getStreams() != null && m.getRcrtcRemoteUser().getStreams().size() > 0) {
                List<RCRTCInputStream> inputStreams = m.getRcrtcRemoteUser().getStreams();
                RCRTCInputStream subStreamBean = null;
                for (RCRTCInputStream inputStream : inputStreams) {
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO &&
                            (inputStream.getTag().equals("ScreenShare") || inputStream.getTag().equals("MediaFileVideo"))) {
                        subStreamBean = inputStream;
                        openCustom = true;
                        break;
                    }
                }
                if (openCustom) {
                    // The entry is built for custom resources and kept in
                    // customResourceUserInfoBean, so a later stop can clear that user's screen
                    // video view.
                    customResourceUserInfoBean = callMeetingViewModel.createUserInfoBean(m.getRcrtcRemoteUser(), ActionType.USER_PUBLISH_CUSTOM_RESOURCE);
                    RTCClient.getInstance().subscribeVideoStream(subStreamBean, null);
                    callMeetingViewModel.memberUserInfoDetailByCheckCustomStream(customResourceUserInfoBean.getUserId());
                    callMeetingViewModel.getMeetingUserInfoByCheckCustomStream().observe(CallMeetingActivity.this, new Observer<MeetingUserInfoRepo>() {
                        @Override
                        public void onChanged(MeetingUserInfoRepo meetingUserInfoRepo) {
                            if (meetingUserInfoRepo != null) {
                                customResourceUserInfoBean.setName(meetingUserInfoRepo.getUserName());
                                customResourceUserInfoBean.setPortrait(meetingUserInfoRepo.getPortrait());
                            }

                            EventBus.getDefault().post(new Event.SendScreenShareResourceEvent(customResourceUserInfoBean));
                        }
                    });
                    break;
                }
            }
        }

    }

    /**
     * Sort room personnel and distribute them to the pages
     */
    private void orderMeetingUsers(List<MeetingRoomUserInfo> list, boolean isHaveCustomStream, boolean isSetTop, boolean isSetMember) {
        try {
            // Sorts the given list, or userInfoList when list is null, together with the room's
            // remote users. isSetTop is passed to the sort unchanged.
            List<MeetingRoomUserInfo> pageMeetingInfo = memberManagerViewModel.reSetUserListBySpeakerToTop((list == null ? userInfoList : list), rtcRoom.getRemoteUsers(), isSetTop);
            // With isSetMember true, userInfoList takes the sorted order; with false, only the
            // pages change.
            if (isSetMember) {
                userInfoList.clear();
                userInfoList.addAll(pageMeetingInfo);
            }
            //Calculate the total number of pages according to the actual situation
            int resultCurrentCount = callMeetingViewModel.calculateCreateNum(pageMeetingInfo, isHaveCustomStream);
            // The page target comes from calculateCreateNum and does not count the screen page.
            while (true) {
                // Item 0 is the screen page, so the item count minus one is the number of list
                // pages. Each pass adds or removes one page until that number equals the target;
                // then users are placed and the loop breaks.
                int adapterCurrentCount = meetingPagerAdapter.getItemCount() - 1;
                // Add or remove list pages until the count matches
                if (adapterCurrentCount != resultCurrentCount) {
                    if (adapterCurrentCount < resultCurrentCount) {
                        // Add a fragment
                        meetingPagerAdapter.addFragment(new MeetingListFragment(this, meetingPagerAdapter.getItemCount(), null));
                    } else {
                        // Remove fragments
                        meetingPagerAdapter.removeFragment();
                    }
                } else {
                    // The first user goes to the screen page
                    if (isHaveCustomStream) {
                        // With more than two users, the first one goes to the screen page and is
                        // removed from the list. With two or fewer, all of them go to the screen
                        // page, the spinner hides, and no list page is filled.
                        if (pageMeetingInfo.size() > 2) {
                            List<MeetingRoomUserInfo> meetingRoomUserInfoList = new ArrayList<>();
                            meetingRoomUserInfoList.add(pageMeetingInfo.get(0));
                            pageMeetingInfo.remove(0);
                            // Posted sticky so the screen fragment receives it even if it
                            // subscribes later.
                            EventBus.getDefault().postSticky(new Event.SendUserToScreenFragmentEvent(meetingRoomUserInfoList));
                        } else {
                            EventBus.getDefault().postSticky(new Event.SendUserToScreenFragmentEvent(pageMeetingInfo));
                            if (dataCallBinding.meetingProgressBar.getVisibility() == View.VISIBLE) {
                                dataCallBinding.meetingProgressBar.setVisibility(View.GONE);
                            }
                            break;
                        }
                    } else {
                        // With the flag false, no user goes to the screen page, which is left for
                        // a shared stream; all sorted users go to list pages.
                        checkCustomStreamCreateVideo();
                    }
                    // Nothing left to distribute
                    if (pageMeetingInfo.size() < 1) {
                        // With no user left there is nothing to post, and the spinner stays as it
                        // is.
                        break;
                    }
                    /*
                     * Put up to four users on each list page
                     */
                    if (targetHashMap == null) {
                        // Capacity is the item count times 1.5 plus 1. Later calls reuse the same
                        // map and clear it first.
                        targetHashMap = new HashMap<>((int) ((meetingPagerAdapter.getItemCount()) * 1.5 + 1));
                    } else {
                        targetHashMap.clear();
                    }
                    Iterator<MeetingRoomUserInfo> iterator = pageMeetingInfo.iterator();
                    // Pages are keyed from 1. Each takes up to four users, and the iterator
                    // removes them from pageMeetingInfo. Example: 6 users and a target of 2 give
                    // page 1 four users and page 2 two.
                    for (int i = 1; i <= resultCurrentCount; i++) {
                        List<MeetingRoomUserInfo> targetList = new ArrayList<>();
                        while (iterator.hasNext() && targetList.size() < 4) {
                            targetList.add(iterator.next());
                            iterator.remove();
                        }
                        targetHashMap.put(i, targetList);
                    }
                    if (targetHashMap.size() > 0) {
                        // Posted sticky so list pages created after this post still receive their
                        // users.
                        EventBus.getDefault().postSticky(new Event.SendUserToTargetFragmentEvent(targetHashMap));
                    }
                    if (dataCallBinding.meetingProgressBar.getVisibility() == View.VISIBLE) {
                        dataCallBinding.meetingProgressBar.setVisibility(View.GONE);
                    }
                    SLog.i("SealMeeting", "call orderMeetingUsers Method Distribution of personnel \n ");
                    try {
                        // Logs each page's users. The local userInfoList here hides the field of
                        // the same name.
                        for (Integer target : targetHashMap.keySet()) {
                            if (target == null) {
                                continue;
                            }
                            List<MeetingRoomUserInfo> userInfoList = targetHashMap.get(target);
                            if (userInfoList == null || userInfoList.isEmpty()) {
                                continue;
                            }
                            SLog.i("SealMeeting", " start distribution pageLocation: " + target);
                            for (MeetingRoomUserInfo userInfo : userInfoList) {
                                SLog.i("SealMeeting", "targetLocate:" + target + ", userInfo:" + userInfo.toString());
                            }
                            SLog.i("SealMeeting", " \n distribution pageLocation: " + target + " end \n ");
                        }
                    } catch (Exception exception) {
                        SLog.e("SealMeeting", "print UserInfo Error !");
                        exception.printStackTrace();
                    }
                    break;
                }
            }
        } catch (Exception exception) {
            // Any failure while sorting or paging is printed and shown as an error toast, and the
            // pages stay as far as they got.
            exception.printStackTrace();
            showToast(R.string.error);
        }
    }

    /**
     * A remote user joined the room
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserJoinRoom(RTCEvent.RemoteUserJoinRoomEvent event) {
        // The user is dispatched into userInfoList at once; the name and page placement wait for
        // the user lookup.
        callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_JOIN_ROOM);
        requestUserInfoByJoin(event.getRcrtcRemoteUser());
    }

    private void requestUserInfoByJoin(final RCRTCRemoteUser remoteUser) {
        // Only one join observer stays attached: the one from the previous join is removed before
        // the new lookup starts.
        if (userJoinObserver != null) {
            callMeetingViewModel.getMeetingUserInfoByUserJoin().removeObserver(userJoinObserver);
        }
        callMeetingViewModel.memberUserInfoDetailByUserJoin(remoteUser.getUserId());
        userJoinObserver = new Observer<MeetingUserInfoRepo>() {
            @Override
            public void onChanged(MeetingUserInfoRepo meetingUserInfoRepo) {
                MeetingRoomUserInfo meetingRoomUserInfo = null;
                if (meetingUserInfoRepo != null) {
                    String userId = meetingUserInfoRepo.getUserId();
                    for (int i = 0; i < userInfoList.size(); i++) {
                        if (userInfoList.get(i).getUserId().equals(userId)) {
                            meetingRoomUserInfo = userInfoList.get(i);
                            // Logged only when the member had no name yet.
                            if(userInfoList.get(i).getName() == null || userInfoList.get(i).getName().isEmpty()) {
                                SLog.e("SealMeeting", "User " + meetingUserInfoRepo.getUserName() + " join the room");
                            }
                            // Name and portrait are set when the name is missing or the portrait
                            // differs. When both already match, the observer returns and the pages
                            // stay as they are.
                            if(meetingRoomUserInfo.getName() == null || meetingRoomUserInfo.getName().isEmpty()
                                    || !meetingRoomUserInfo.getPortrait().equals(meetingUserInfoRepo.getPortrait())){
                                userInfoList.get(i).setName(meetingUserInfoRepo.getUserName());
                                userInfoList.get(i).setPortrait(meetingUserInfoRepo.getPortrait());
                                meetingRoomUserInfo = userInfoList.get(i);
                            }else {
                                return;
                            }
                            break;
                        }
                    }
                }
                // Dispatched again once the name is filled.
                callMeetingViewModel.dispacherRemoteUserResource(userInfoList, remoteUser, ActionType.USER_JOIN_ROOM);
                if (meetingRoomUserInfo == null) {
                    return;
                }
                /*
                 * With more than two users, list pages hold up to four users each
                 */
                if (userInfoList.size() > 2) {
                    // With more than two users, list pages are used. If the last page is a list
                    // page with fewer than four members, the user joins that page; if it is full,
                    // a new list page starts with the user.
                    Fragment listFragment = meetingPagerAdapter.getLastFragment();

                    if (listFragment instanceof MeetingListFragment) {
                        MeetingListFragment meetingListFragment = (MeetingListFragment) listFragment;
                        if (meetingListFragment.getCurrentMembers() < 4) {
                            EventBus.getDefault().post(new Event.RoomMemberChangeEvent(meetingRoomUserInfo, ActionType.USER_JOIN_ROOM, meetingPagerAdapter.getItemCount() - 1));
                        } else {
                            List<MeetingRoomUserInfo> refreshData = new ArrayList<>();
                            refreshData.add(meetingRoomUserInfo);
                            meetingPagerAdapter.addFragment(new MeetingListFragment(CallMeetingActivity.this, meetingPagerAdapter.getItemCount(), refreshData));
                        }
                    } else {
                        // If only the screen page exists, users from index 1 on fill a new list
                        // page and user 0 goes to page 0.
                        List<MeetingRoomUserInfo> refreshData = new ArrayList<>();
                        for (int i = 1; i < userInfoList.size(); i++) {
                            refreshData.add(userInfoList.get(i));
                        }
                        meetingPagerAdapter.addFragment(new MeetingListFragment(CallMeetingActivity.this, meetingPagerAdapter.getItemCount(), refreshData));
                        List<MeetingRoomUserInfo> userInfoArrayList = new ArrayList<>();
                        userInfoArrayList.add(userInfoList.get(0));
                        EventBus.getDefault().post(new Event.SendUserToTargetFragmentEvent(userInfoArrayList, 0));
                    }
                } else {
                    // With two or fewer users, everyone goes to page 0.
                    EventBus.getDefault().post(new Event.SendUserToTargetFragmentEvent(userInfoList, 0));
                }
            }
        };
        // Observed with getLastResumeActivity as the owner, so the result is delivered while that
        // activity is resumed, even when another screen is in front of this one.
        callMeetingViewModel.getMeetingUserInfoByUserJoin().observe(getLastResumeActivity(), userJoinObserver);
    }

    /**
     * A remote user left the room
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserLeaveRoom(RTCEvent.RemoteUserLeaveRoomEvent event) {
        // All sticky events are removed first, so stale user and page assignments are not replayed
        // to fragments that register later.
        EventBus.getDefault().removeAllStickyEvents();
        MeetingRoomUserInfo meetingRoomUserInfo;
        for (MeetingRoomUserInfo userInfoBean : userInfoList) {
            // Only a known member is dispatched as leaving and announced to the pages; the leaving
            // user's streams are unsubscribed in every case.
            if (userInfoBean.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                meetingRoomUserInfo = userInfoBean;
                if (meetingRoomUserInfo.getName() != null && !meetingRoomUserInfo.getName().isEmpty()) {
                    SLog.e("SealMeeting", "User " + meetingRoomUserInfo.getName() + " leave the room");
                }
                callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_QUIT_ROOM);
                EventBus.getDefault().post(new Event.RoomMemberChangeEvent(meetingRoomUserInfo, ActionType.USER_QUIT_ROOM));
                break;
            }
        }
        RTCClient.getInstance().unSubscribeStreams(event.getRcrtcRemoteUser());
    }

    /**
     * Listen for remote user audio off
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserMuteAudio(RTCEvent.RemoteUserMuteAudioEvent event) {
        // The member is updated first, then its entry is posted sticky with false, whereas own
        // changes in notifySelfChangeStatus pass true.
        callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_CHANGE_AUDIO);
        for (MeetingRoomUserInfo meetingInfo : userInfoList) {
            if (meetingInfo.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                EventBus.getDefault().postSticky(new Event.RoomResourceChangeEvent(meetingInfo, ActionType.USER_CHANGE_AUDIO, false));
                break;
            }
        }
    }

    /**
     * Remote users open and close the camera
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserMuteVideo(RTCEvent.RemoteUserMuteVideoEvent event) {
        // Same flow as the audio handler: update the member, then post its entry sticky with
        // false.
        callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_CHANGE_VIDEO);
        for (MeetingRoomUserInfo meetingInfo : userInfoList) {
            if (meetingInfo.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                EventBus.getDefault().postSticky(new Event.RoomResourceChangeEvent(meetingInfo, ActionType.USER_CHANGE_VIDEO, false));
                break;
            }
        }
    }

    /**
     * The remote user released shared resources
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventRemoteUserPublishResource(RTCEvent.RemoteUserPublishResourceEvent event) {
        MeetingRoomUserInfo meetingRoomUserInfo;
        RCRTCInputStream subBean = null;
        boolean isCustom = false;
        RCRTCRemoteUser rcrtcRemoteUser = event.getRcrtcRemoteUser();
        /*
         * Subscribe the audio streams
         */
        List<RCRTCInputStream> inputStreams = rcrtcRemoteUser.getStreams();
        // Audio of every published stream is subscribed first. Then a video stream tagged
        // ScreenShare or MediaFileVideo, if there is one, marks a shared resource.
        RTCClient.getInstance().subscribeAudioStream(inputStreams, null);
        for (RCRTCInputStream sub : inputStreams) {
            if (sub.getMediaType() == RCRTCMediaType.VIDEO && (sub.getTag().equals("ScreenShare") || sub.getTag().equals("MediaFileVideo"))) {
                subBean = sub;
                isCustom = true;
                break;
            }
        }
        if (isCustom) {
            /*
             * Switch to the default page for display
             */
            viewPager2.setCurrentItem(0);
            // The custom flow needs to specify a user layout for its display.
            customResourceUserInfoBean = callMeetingViewModel.createUserInfoBean(event.getRcrtcRemoteUser(), ActionType.USER_PUBLISH_CUSTOM_RESOURCE);
            // The shared video is subscribed and its publisher becomes customResourceUserInfoBean,
            // which later stop handling uses.
            RTCClient.getInstance().subscribeVideoStream(subBean, null);
            RCRTCInputStream finalSubBean = subBean;
            // Earlier observers of this lookup are removed before the new one is added, so earlier
            // publishes do not post again.
            callMeetingViewModel.getMeetingUserInfoByPublishCheckCustomStream().removeObservers(CallMeetingActivity.this);
            callMeetingViewModel.memberUserInfoDetailByPublishCheckCustomStream(customResourceUserInfoBean.getUserId());
            callMeetingViewModel.getMeetingUserInfoByPublishCheckCustomStream().observe(CallMeetingActivity.this, new Observer<MeetingUserInfoRepo>() {
                @Override
                public void onChanged(MeetingUserInfoRepo meetingUserInfoRepo) {
                    if (meetingUserInfoRepo != null) {
                        customResourceUserInfoBean.setName(meetingUserInfoRepo.getUserName());
                        customResourceUserInfoBean.setPortrait(meetingUserInfoRepo.getPortrait());
                        SLog.e("SealMeeting", "User " + meetingUserInfoRepo.getUserName() + " publish " + finalSubBean.getTag() + " resources");
                    }
                    // Posted even when the lookup returns null, so the screen page always receives
                    // the publisher.
                    EventBus.getDefault().post(new Event.SendScreenShareResourceEvent(customResourceUserInfoBean));
                }
            });
        } else {
            // An ordinary publish updates the member and posts its entry sticky so pages refresh
            // that user's media.
            callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_PUBLISH_RESOURCE);
            for (MeetingRoomUserInfo meetingInfo : userInfoList) {
                if (meetingInfo.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                    meetingRoomUserInfo = meetingInfo;
                    SLog.e("SealMeeting", "User " + meetingRoomUserInfo.getName() + " publish resources");
                    EventBus.getDefault().postSticky(new Event.RoomResourceChangeEvent(meetingInfo, ActionType.USER_PUBLISH_RESOURCE, false));
                    break;
                }
            }
        }
    }

    /**
     * The remote user unpublished resources
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoteUserUnPublishResource(RTCEvent.RemoteUserUnPublishResourceEvent event) {
        RCRTCStream subBean = null;
        boolean isCustom = false;
        // Uses the same tag check as publishing. A shared stream is only logged, and the method
        // returns without dispatching.
        for (RCRTCInputStream sub : event.getRcrtcInputStreams()) {
            if (sub.getMediaType() == RCRTCMediaType.VIDEO && (sub.getTag().equals("ScreenShare") || sub.getTag().equals("MediaFileVideo"))) {
                subBean = sub;
                isCustom = true;
                break;
            }
        }
        if (isCustom) {
            for (MeetingRoomUserInfo meetingInfo : userInfoList) {
                if (meetingInfo.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                    SLog.e("SealMeeting", "User " + meetingInfo.getName() + " unpublish " + subBean.getTag() + " resources");
                }
            }
            return;
        } else {
            for (MeetingRoomUserInfo meetingInfo : userInfoList) {
                if (meetingInfo.getUserId().equals(event.getRcrtcRemoteUser().getUserId())) {
                    // An ordinary unpublish posts the member's entry sticky, and the member is
                    // dispatched after the loop.
                    EventBus.getDefault().postSticky(new Event.RoomResourceChangeEvent(meetingInfo, ActionType.USER_UN_PUBLISH_RESOURCE, false));
                    break;
                }
            }
        }

        callMeetingViewModel.dispacherRemoteUserResource(userInfoList, event.getRcrtcRemoteUser(), ActionType.USER_UN_PUBLISH_RESOURCE);
    }

    /**
     * Open the local camera or microphone on request
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOperatorDevice(Event.OperatorDeviceEvent event) {
        // Both paths turn the device on and notify the pages, through hostSetCamera and
        // hostSetMic.
        if (event.getDeviceType() == DeviceType.TYPE_CAMERA) {
            hostSetCamera(true);
        } else if (event.getDeviceType() == DeviceType.TYPE_MIC) {
            hostSetMic(true);
        }
    }

    /**
     * Audio levels changed; show who is speaking
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventRoomAudioChange(RTCEvent.RoomAudioChangeEvent event) {
        try {
            // The worker clears the map before it fills it again, so names from the previous
            // report never linger.
            final List<MeetingRoomUserInfo> users = new ArrayList<>(userInfoList);
            // The member list is copied on the main thread before the work moves off it, so the
            // worker iterates a stable snapshot.
            ThreadManager.getInstance().runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The lock on currentSpeakMap keeps two reports from filling the map at the
                    // same time.
                    synchronized (currentSpeakMap) {
                    currentSpeakMap.clear();
                    HashMap<String, String> list = event.getAudioLevel();
                    for (MeetingRoomUserInfo userInfoBean : users) {
                        // Cannot match
                        if (userInfoBean.getUserId() == null || userInfoBean.getUserId().isEmpty() || !list.containsKey(userInfoBean.getUserId())) {
                            // Levels are keyed by user id; members without an id, or absent from
                            // the report, are skipped.
                            continue;
                        }
                        String value = list.get(userInfoBean.getUserId());
                        // A level above zero counts as speaking, but only for a member whose
                        // RongCloudRTC audio stream is in NORMAL state.
                        boolean isSpeak = Integer.parseInt(Objects.requireNonNull(value)) > 0;
                        RCRTCRemoteUser subRemoteUser = userInfoBean.getRcrtcRemoteUserByEngine(userInfoBean.getUserId());
                        boolean hasMediaStream = false;
                        if (subRemoteUser != null && subRemoteUser.getStreams() != null && subRemoteUser.getStreams().size() > 0) {
                            List<RCRTCInputStream> streams = subRemoteUser.getStreams();
                            for (RCRTCStream stream : streams) {
                                /*
                                 * Only the default audio stream in normal state counts
                                 */
                                if (stream.getTag().equals("RongCloudRTC") && stream.getMediaType() == RCRTCMediaType.AUDIO && stream.getResourceState() == RCRTCResourceState.NORMAL) {
                                    hasMediaStream = true;
                                }
                            }
                            if (isSpeak && hasMediaStream) {
                                callMeetingViewModel.addSpeakUserToMap(currentSpeakMap, userInfoBean.getUserId(), userInfoBean.getName(), true);
                            }
                        }
                    }
                    if (currentSpeakMap.size() > 0) {
                        // Show at most three speaker names
                        Collection<String> collection = currentSpeakMap.values();
                        // At most three names are joined, each followed by NAME_SPLIT, and which
                        // three depends on the map's iteration order. Example: four speakers A, B,
                        // C and D show as A, B and C.
                        int speakIndex = 0;
                        if (speakName == null) {
                            speakName = new StringBuffer("");
                        }
                        // speakName is reused between reports, so it is emptied here first.
                        speakName.delete(0, speakName.length());
                        for (String name : collection) {
                            if (speakIndex < 3) {
                                speakIndex++;
                                speakName.append(name).append(NAME_SPLIT);
                            } else {
                                break;
                            }
                        }
                        final String speakText = speakName.toString();
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                dataCallBinding.callSpeakLin.setVisibility(View.VISIBLE);
                                // Drop the trailing separator
                                if (String.valueOf(speakText.substring(speakText.length() - 1)).equals(NAME_SPLIT)) {
                                    dataCallBinding.callSpeakTv.setText(speakText.substring(0, speakText.length() - 1));
                                } else {
                                    dataCallBinding.callSpeakTv.setText(speakText);
                                }
                            }
                        });
                    } else {
                        ThreadManager.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no speaker the bar hides.
                                dataCallBinding.callSpeakLin.setVisibility(View.GONE);
                            }
                        });
                    }
                    }
                }
            });
        } catch (Exception exception) {
            // Only failures while scheduling the work are caught here; exceptions thrown inside
            // the worker do not reach this block.
            exception.printStackTrace();
            showToast(R.string.error);
            SLog.e("SealMeeting", exception.getMessage());
        }
    }

    /**
     * Click handlers bound through data binding
     */
    public class EventCallClick {
        /**
         * Toggle the camera
         */
        public void clickVideo() {
            // ButtonDelayUtil filters rapid repeat taps; in this file only the camera toggle uses
            // it.
            if (!ButtonDelayUtil.isNormalClick()) {
                return;
            }
            // The button's selected state is the source: it is flipped, the camera is set to the
            // new value, and videoStatus follows.
            boolean topSelect = dataCallBinding.callBottomVideoImg.isSelected();
            dataCallBinding.callBottomVideoImg.setSelected(!topSelect);
            RTCClient.getInstance().setCameraStatus(!topSelect, cameraMode);
            videoStatus = !topSelect;
            notifySelfChangeStatus(videoStatus, ActionType.USER_CHANGE_VIDEO);
        }

        /**
         * Toggle the microphone; publish the default stream when turning it on if not yet published
         */
        public void clickMic() {
            boolean topSelect = dataCallBinding.callMic.isSelected();
            dataCallBinding.callMic.setSelected(!topSelect);
            RTCClient.getInstance().setLocalMicEnable(!topSelect);
            audioStatus = !topSelect;
            // Turning the mic on also publishes the default stream if none is published yet.
            if (!topSelect && !CacheManager.getInstance().getMeetingPublishDefStatus()) {
                RTCClient.getInstance().publishDefaultStream(rtcRoom);
            }
            notifySelfChangeStatus(audioStatus, ActionType.USER_CHANGE_AUDIO);
        }

        /**
         * Switching between earpiece mode and speaker mode
         */
        public void clickSpeaker() {
            boolean topSelect = dataCallBinding.callBottomAudioImg.isSelected();
            dataCallBinding.callBottomAudioImg.setSelected(!topSelect);
            RTCClient.getInstance().setSpeakerEnable(!topSelect);

            // topSelect is the state before the tap, so true means the speaker was on and is now
            // off.
            if (topSelect) {
                dataCallBinding.callBottomAudioTv.setText(getResourceString(R.string.call_bottom_audio_close));
            } else {
                dataCallBinding.callBottomAudioTv.setText(getResourceString(R.string.call_bottom_audio_open));
            }
        }

        /**
         * Switch camera
         */
        public void switchCamera() {
            /*
             * If no media stream is published, it will not be switched
             */
            if (!CacheManager.getInstance().getMeetingPublishDefStatus()) {
                // No switch happens without a published default stream or while the camera is off.
                return;
            }
            if (!videoStatus) {
                return;
            }
            RTCClient.getInstance().switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean publishDefStatus) {
                    // cameraMode flips only after a successful switch.
                    cameraMode = !cameraMode;
                    SLog.e("SealMeeting", "Camera switch successfully");
                }

                @Override
                public void onCameraSwitchError(String s) {
                    SLog.e("SealMeeting", "Camera switch failed：" + s);
                }
            });
        }

        /**
         * Stop the current shared resource
         */
        public void closeResource() {
            // Asks the server to stop the cached resource; local state changes only in onSuccess.
            MeetingLibManager.getInstance().stopShareResource(CacheManager.getInstance().getMeetingId(), CacheManager.getInstance().getMeetingResource(), new OnSharedResourceChangedListener() {
                @Override
                public void onSuccess() {
                    /*
                     * The speaker stops screen casting, others end the whiteboard
                     */
                    if (CacheManager.getInstance().getMeetingSpeakerId().equals(CacheManager.getInstance().getUserId())) {
                        stopProjection();
                    } else {
                        CacheManager.getInstance().cacheWhiteCallStatus(false);
                        endWhite();
                    }
                    // After that the cache, type and flag are cleared and users are laid out
                    // again, with one on the screen page.
                    CacheManager.getInstance().cacheMeetingResource("");
                    currentMeetingResourceType = ResourceType.RESOURCE_TYPE_NULL;
                    currentIsHaveResource = false;
                    orderMeetingUsers(null, true, false, true);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // On failure nothing local changes and only a toast shows.
                    showToast(R.string.operation_failed);
                }
            });
        }

        /**
         * More menu: member list or settings
         */
        public void clickMore() {
            final String[] contents = new String[]{getResourceString(R.string.call_more_share_member),
                    getResourceString(R.string.call_more_setting)};
            SelectDialogBuilder dialog = new SelectDialogBuilder(CallMeetingActivity.this);
            dialog.setItems(Arrays.asList(contents));
            dialog.setSelectListener(new SelectListener() {
                @Override
                public void onSelected(int index, @NonNull String text) {
                    // The chosen item is matched by text against the two resource strings.
                    String chosen = contents[index];
                    if (getResourceString(R.string.call_more_setting).equals(chosen)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromMain", false);
                        jumpActionAndSetData(SettingActivity.class,
                                false, bundle);
                    }
                    if (getResourceString(R.string.call_more_share_member).equals(chosen)) {
                        // The member screen receives the room, the members and the join data
                        // through a sticky event posted before it opens.
                        EventBus.getDefault().postSticky(new Event.MemberListUserInfoEvent(rtcRoom, userInfoList, joinMeetingRepo));
                        jumpAction(MemberManagerActivity.class);
                    }
                }
            });
            dialog.show();
        }

        /**
         * Leave the meeting; the host may also end it for everyone
         */
        public void endMeeting() {
            // EndMeetingEvent is posted for every caller, host or not, before any choice is made.
            EventBus.getDefault().post(new Event.EndMeetingEvent());
            /*
             * The host chooses between leaving and ending the meeting
             */
            if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                // The host picks between leaving, where others stay, and ending the meeting for
                // everyone.
                final String[] contents = new String[]{getString(R.string.call_leave_room),
                        getString(R.string.call_end_room)};
                SelectDialogBuilder dialog = new SelectDialogBuilder(CallMeetingActivity.this);
                dialog.setItems(Arrays.asList(contents));
                dialog.setSelectListener(new SelectListener() {
                    @Override
                    public void onSelected(int index, @NonNull String text) {
                        String chosen = contents[index];
                        if (chosen.equals(getResourceString(R.string.call_end_room))) {
                            stopMeetingOnly();
                        } else if (chosen.equals(getResourceString(R.string.call_leave_room))) {
                            showToast(R.string.call_quit_room);
                            leaveMeetingOnly();
                        }
                        // finish runs after either choice, and the override of finish stops any
                        // recording and quits through MeetingLibManager.
                        finish();
                    }
                });
                dialog.show();
            } else {
                /*
                 * Not the host: just leave
                 */
                leaveMeetingOnly();
                finish();
            }
        }

        /**
         * Leave the room on back press
         */
        public void quitRoom() {
            endMeeting();
            // Non-hosts get the quit toast here; the host sees it only after choosing to leave in
            // the dialog.
            if (!CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                showToast(R.string.call_quit_room);
            }
        }

        /**
         * Leave
         */
        public void leaveMeetingOnly() {
            callMeetingViewModel.meetingQuit(CacheManager.getInstance().getMeetingId());
            // The result is observed with the last activity from ActivityManager as the owner,
            // since this activity finishes right after the call. When leaving because of a forced
            // logout, the spinner hides and quitLogin runs.
            callMeetingViewModel.getQuitMeetingDataResult().observe(ActivityManager.getInstance().getActivity(ActivityManager.getInstance().getLastSimpleName()), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean result) {
                    if (leaveMeetingIsOutLoginClearCache) {
                        dataCallBinding.meetingProgressBar.setVisibility(View.GONE);
                        quitLogin();
                    }
                    SLog.e("SealMeeting", result ? "Exit the meeting successfully" : "Quit the meeting fail");
                }
            });
        }

        /**
         * End the meeting for everyone
         */
        public void stopMeetingOnly() {
            callMeetingViewModel.meetingEnd(CacheManager.getInstance().getMeetingId());
            // The server-side end comes first; only a true result goes on to stop the meeting in
            // MeetingLibManager.
            callMeetingViewModel.getEndMeetingDataResult().observe(CallMeetingActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean result) {
                    if (result) {
                        MeetingLibManager.getInstance().stopMeeting(
                                CacheManager.getInstance().getMeetingId(),
                                new OnMeetingStoppedListener() {
                                    @Override
                                    public void onSuccess() {
                                        showToast(R.string.call_room_end);
                                        SLog.e("SealMeeting", "Close the meeting successfully");
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        SLog.e("SealMeeting", "Failed to close the meeting" + errorCode + msg);
                                    }
                                }
                        );
                    }
                }
            });
        }

        /**
         * Stop screen casting and stop sharing flow
         */
        public void stopProjection() {
            SLog.e("SealMeeting", "StopScreenShare");
            // Nothing happens when no capture helper exists; below API 21 the method returns
            // before stopping.
            if (rongRTCScreenCastHelper != null) {
                if (Build.VERSION.SDK_INT < 21) {
                    return;
                }
                // Capture stops before the stream is unpublished, and screenCustomVideo is set to
                // null only after a successful unpublish.
                rongRTCScreenCastHelper.stop();
                RTCClient.getInstance().unPublishCustomStream(rtcRoom, screenCustomVideo, new IUnPublishCustomStreamCallBack() {
                    @Override
                    public void unPublishError(RTCErrorCode rtcErrorCode) {
                        super.unPublishError(rtcErrorCode);
                        SLog.e("SealMeeting", rtcErrorCode.getReason() + "--" + rtcErrorCode.getValue());
                    }

                    @Override
                    public void unPublishSuccess() {
                        screenCustomVideo = null;
                        showToast(R.string.screen_create_delete);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetUserTop(Event.MeetingSetTopEvent setTopEvent) {
        // The top flag is applied to the member first, and pages are rebuilt only when there are
        // more than two users.
        callMeetingViewModel.setTopData(userInfoList, setTopEvent.getUserId(), setTopEvent.isTop());
        if (userInfoList.size() > 2) {
            List<MeetingRoomUserInfo> userInfoListCopy = new ArrayList<>(userInfoList);
            // Without a resource, the user named by getMeetingScreenUserId is left out of the
            // copy, so the list pages are built without them.
            if (!currentIsHaveResource) {
                for (MeetingRoomUserInfo userInfoBean : userInfoListCopy) {
                    if (userInfoBean.getUserId().equals(CacheManager.getInstance().getMeetingScreenUserId())) {
                        userInfoListCopy.remove(userInfoBean);
                        break;
                    }
                }
            }
            // userInfoList is rewritten only while a resource is shared, and the same flag decides
            // whether a user goes on the screen page.
            orderMeetingUsers(userInfoListCopy, currentIsHaveResource, false, currentIsHaveResource);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventViewPagerLocate(Event.MeetingViewPagerLocatePageEvent locatePageEvent) {
        // Moves only when locate is no larger than the item count.
        if (meetingPagerAdapter.getItemCount() >= locatePageEvent.getLocate()) {
            viewPager2.setCurrentItem(locatePageEvent.getLocate());
        }
    }

    /**
     * Meeting end and shared resource start/stop notifications from other users
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingResource(LibEvent.MeetingResourceEvent meetingResourceEvent) {
        /*
         * Ignore own operations
         */
        if (meetingResourceEvent.getOperatorId() != null && meetingResourceEvent.getOperatorId().equals(CacheManager.getInstance().getUserId())) {
            // Own notifications are skipped; a null operator id counts as someone else.
            return;
        }
        // Meeting end runs the local end flow; resource start and stop apply the JSON extra
        // through initMeetingResource.
        if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_END.getCode()) {
            eventCallClick.endMeeting();
            showToast(R.string.call_meeting_end);
        } else {
            resourceExtra = meetingResourceEvent.getExtra();
            if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_START.getCode()) {
                initMeetingResource(resourceExtra, true);
                /*
                 * If another page is on top, rejoin the whiteboard room when this page resumes
                 */
                if(!getLastResumeActivityIsCurrent()) {
                    // When another activity is in front and a whiteboard of the
                    // WHITE_CREATE_HERE_WHITE kind starts, onResume posts the rejoin later.
                    ResourceBean entity = meetingGson.fromJson(resourceExtra, ResourceBean.class);
                    if (entity.getResourceType() == ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType() && entity.getResourceContent().getType() == MeetingNotifyAction.WHITE_CREATE_HERE_WHITE.getCode()) {
                        reJoinHereWhiteRoom = true;
                    }
                }
            } else if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode()) {
                initMeetingResource(resourceExtra, false);
                // A stop cancels any pending rejoin.
                reJoinHereWhiteRoom = false;
            }
        }
    }

    /**
     * Receive network status events from connected IM
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectionOffLineEvent(LibEvent.ImConnectionState connectionState) {
        // Timeout, connecting and network unavailable show the reconnect indicator, CONNECTED
        // hides it, and other states leave it as it is.
        switch (connectionState.getConnectionStatus()) {
            case TIMEOUT:
            case CONNECTING:
            case NETWORK_UNAVAILABLE:
                dataCallBinding.callNetLoading.setVisibility(View.VISIBLE);
                break;
            case CONNECTED:
                dataCallBinding.callNetLoading.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the debug panel first, then the chat list, and only then leaves the room.
        // super.onKeyDown is never reached for back, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataCallBinding.debugLayout.debugInfo.getVisibility() == View.VISIBLE) {
                dataCallBinding.debugLayout.debugInfo.setVisibility(View.GONE);
                return false;
            }
            /*
             * Close the chat message list first
             */
            if (dataCallBinding.callMessageList.getVisibility() == View.VISIBLE) {
                dataCallBinding.callMessageList.setVisibility(View.GONE);
                KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
                if (dataCallBinding.callTopView.getVisibility() == View.GONE) {
                    dataCallBinding.callTopView.setVisibility(View.VISIBLE);
                }
                if (dataCallBinding.callBottomView.getVisibility() == View.GONE) {
                    dataCallBinding.callBottomView.setVisibility(View.VISIBLE);
                    setMicImgAbove(dataCallBinding.callBottomView);
                }
                return false;
            }
            eventCallClick.quitRoom();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Member operations: kicked out, host transfer, speaker set or unset
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(final LibEvent.MemberOperationEvent event) {
        OperationMemberMessage operationMemberMessage = event.getOperationMemberMessage();
        // Kick: if the target is this user, the meeting ends here; for anyone else it is only
        // logged.
        if (operationMemberMessage.getAction() == OperationMemberMessage.OperationType.KICKED.getCode()) {
            if (CacheManager.getInstance().getUserId().equals(operationMemberMessage.getTargetId())) {
                ToastUtil.showToast(getResourceString(R.string.self_tick_room));
                eventCallClick.endMeeting();
            } else {
                SLog.e("SealMeeting", operationMemberMessage.getTargetId() + " He was kicked out of the room");
            }
        } else if (operationMemberMessage.getAction() == OperationMemberMessage.OperationType.TRANSFER_HOST.getCode()) {
            // A host transfer stores the new host and host stream user, then lays users out again.
            // The screen page gets a user when there is no resource or when this user created it.
            CacheManager.getInstance().cacheMeetingHostId(operationMemberMessage.getTargetId());
            CacheManager.getInstance().cacheMeetingHostStreamUserId(operationMemberMessage.getTargetId());

            String resource = CacheManager.getInstance().getMeetingResource();
            //If there is shared resources
            if (!resource.isEmpty()) {
                ResourceBean resourceBean = meetingGson.fromJson(resource, ResourceBean.class);
                if (resourceBean.getCreatorId().equals(CacheManager.getInstance().getUserId())) {
                    orderMeetingUsers(null, true, false, true);
                } else {
                    orderMeetingUsers(null, false, false, true);
                }
            } else {
                // No shared resources
                orderMeetingUsers(null, true, false, true);
            }

            /*
             * Became the host: load the host-only states
             */
            if (operationMemberMessage.getTargetId().equals(CacheManager.getInstance().getUserId())) {
                // Becoming host loads the forced-off settings and the lock state and posts each
                // one to the pages.
                showToast(R.string.self_transfer_host);
                /*
                 * Forced mic and camera off on join
                 */
                callMeetingViewModel.getMeetingInfoByChangeHostBySelf(CacheManager.getInstance().getMeetingId());
                callMeetingViewModel.getMeetingInfoRepoByChangeHostBySelf().observe(getLastResumeActivity(), new Observer<MeetingInfoRepo>() {
                    @Override
                    public void onChanged(MeetingInfoRepo newRepo) {
                        CacheManager.getInstance().cacheMeetingJoinIsCloseMic(newRepo.isJoinForceCloseMic());
                        CacheManager.getInstance().cacheMeetingJoinIsCloseCamera(newRepo.isJoinForceCloseCamera());
                        EventBus.getDefault().post(new Event.SendJoinMeetingMicAndCameraStatusEvent(newRepo.isJoinForceCloseMic(), newRepo.isJoinForceCloseCamera()));
                    }
                });
                /*
                 * Room lock state
                 */
                MeetingLibManager.getInstance().requestMeetingControlInfo(CacheManager.getInstance().getMeetingId(), new OnRequestMeetingControlInfo() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        SLog.e("SealMeeting", "Obtain will control the state failure  code:" + errorCode + "--msg:" + msg);
                    }

                    @Override
                    public void onSuccess(MeetingControlInfoRepo meetingControlInfoRepo) {
                        /*
                         * Check the lock of the meeting room
                         */
                        CacheManager.getInstance().cacheMeetingStatusIsLock(meetingControlInfoRepo.getLockStatus() == 1);
                        EventBus.getDefault().post(new Event.SendJoinMeetingLockStatusEvent(meetingControlInfoRepo.getLockStatus() == 1));
                    }
                });
                EventBus.getDefault().post(new Event.MeetingHostChangeToSelfEvent());
            } else {
                /*
                 * Not the host: reset the host-only states
                 */
                CacheManager.getInstance().cacheMeetingJoinIsCloseMic(false);
                // When the new host is someone else, the forced-off and lock flags are reset to
                // false.
                CacheManager.getInstance().cacheMeetingJoinIsCloseCamera(false);
                CacheManager.getInstance().cacheMeetingStatusIsLock(false);
            }
            /*
             * Recording state
             */
            if (operationMemberMessage.getTargetId().equals(CacheManager.getInstance().getUserId())) {
                // The new host checks recording to restart its timer; everyone else stops the
                // timer, which also clears the record flag.
                requestMeetingInfo();
            } else {
                stopRecordTimer();
            }
        } else if (operationMemberMessage.getAction() == OperationMemberMessage.OperationType.TRANSFER_SET_SPEAKER.getCode()) {
            // Setting a speaker marks them in the list, returns to the screen page, and lays users
            // out by the same resource rule as a host transfer.
            CacheManager.getInstance().cacheMeetingSpeakerId(operationMemberMessage.getTargetId());
            callMeetingViewModel.setSpeakerData(userInfoList, operationMemberMessage.getTargetId(), true);
            viewPager2.setCurrentItem(0);
            String resource = CacheManager.getInstance().getMeetingResource();
            //If there is shared resources
            if (!resource.isEmpty()) {
                ResourceBean resourceBean = meetingGson.fromJson(resource, ResourceBean.class);
                if (resourceBean.getCreatorId().equals(CacheManager.getInstance().getUserId())) {
                    orderMeetingUsers(null, true, false, true);
                } else {
                    orderMeetingUsers(null, false, false, true);
                }
            } else {
                // No shared resources
                orderMeetingUsers(null, true, false, true);
            }
        } else if (operationMemberMessage.getAction() == OperationMemberMessage.OperationType.TRANSFER_UNSET_SPEAKER.getCode()) {
            // Unsetting clears the speaker, then lays users out with one on the screen page and
            // isSetTop true.
            CacheManager.getInstance().cacheMeetingSpeakerId("");
            callMeetingViewModel.setSpeakerData(userInfoList, "", false);
            orderMeetingUsers(null, true, true, true);
        }
    }

    /**
     * The host asks to open or close the local camera or microphone
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetSelfDevice(LibEvent.RequestDeviceControlNtfyEvent device) {
        List<String> ids = device.getTargetIds();
        // Null or empty target ids mean the request applies to everyone.
        if (ids == null || ids.isEmpty() || ids.contains(CacheManager.getInstance().getUserId())) {
            String deviceType = device.getDeviceType();
            boolean isCamera = device.getDeviceType().equals(DeviceType.TYPE_CAMERA.getType());
            // Any status other than open turns the device off at once, without asking.
            if (!device.getStatus().equals(OperationType.OPERATION_OPEN.getOperation())) {
                /*
                 * Turn off the camera
                 */
                if (isCamera) {
                    hostSetCamera(false);
                } else {
                    /*
                     * Turn off the microphone
                     */
                    hostSetMic(false);
                }
            } else {
                /*
                 * Opening needs the user's consent
                 */
                if (getLastResumeActivityIsCurrent()) {
                    // Opening asks the user first. The dialog shows only when this activity is in
                    // front and no such dialog is already open; the answer is posted as
                    // DeviceControlEvent.
                    if (!isShowAlertDialog) {
                        ConfirmDialogBuilder tipDialogBuilder = new ConfirmDialogBuilder(mContext);
                        tipDialogBuilder.setMessage(getString(isCamera ? R.string.dialog_open_camera : R.string.dialog_open_mic));
                        tipDialogBuilder.setDismissOnTouchOutside(false);
                        tipDialogBuilder.setConfirmText(R.string.dialog_positive, false);
                        tipDialogBuilder.setCancelText(R.string.dialog_negative);
                        tipDialogBuilder.setConfirmListener(new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                isShowAlertDialog = false;
                                /*
                                 * Tell the host the request was accepted
                                 */
                                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(true));
                                // Confirm turns on the camera, or the mic when the type equals
                                // TYPE_MIC.
                                if (isCamera) {
                                    hostSetCamera(true);
                                } else if (deviceType.equals(DeviceType.TYPE_MIC.getType())) {
                                    hostSetMic(true);
                                }
                            }
                        });
                        tipDialogBuilder.setCancelListener(new CancelListener() {
                            @Override
                            public void onCancel() {
                                isShowAlertDialog = false;
                                /*
                                 * Tell the host the request was refused
                                 */
                                EventBus.getDefault().post(new LibEvent.DeviceControlEvent(false));
                            }
                        });
                        tipDialogBuilder.show();
                        // Set right after show, so another request is ignored while this dialog is
                        // open.
                        isShowAlertDialog = true;
                    }
                }
            }
        }
    }

    /**
     * Set the camera on request and notify the pages
     */
    private void hostSetCamera(boolean isRequest) {
        // Used both for host requests and for OperatorDeviceEvent. It sets the camera, caches the
        // state and syncs the button before notifying the pages.
        RTCClient.getInstance().setCameraStatus(isRequest, cameraMode);
        videoStatus = isRequest;
        CacheManager.getInstance().cacheMeetingVideoStatus(isRequest);
        dataCallBinding.callBottomVideoImg.setSelected(isRequest);
        notifySelfChangeStatus(videoStatus, ActionType.USER_CHANGE_VIDEO);
    }

    private void hostSetMic(boolean isRequest) {
        RTCClient.getInstance().setLocalMicEnable(isRequest);
        // Opening the mic publishes the default stream if none is published yet.
        if (isRequest && !CacheManager.getInstance().getMeetingPublishDefStatus()) {
            /*
             * Publish the default stream if it has not been published yet
             */
            RTCClient.getInstance().publishDefaultStream(rtcRoom);
        }
        audioStatus = isRequest;
        dataCallBinding.callMic.setSelected(isRequest);
        notifySelfChangeStatus(audioStatus, ActionType.USER_CHANGE_AUDIO);
    }

    /**
     * Cache the own audio or video state and notify the pages
     */
    private void notifySelfChangeStatus(boolean open, ActionType resourceType) {
        // Each device state is cached under its own key. Then the own entry is dispatched and
        // posted sticky with true.
        if (resourceType == ActionType.USER_CHANGE_VIDEO) {
            CacheManager.getInstance().cacheMeetingVideoStatus(open);
        }
        if (resourceType == ActionType.USER_CHANGE_AUDIO) {
            CacheManager.getInstance().cacheMeetingAudioStatus(open);
        }
        callMeetingViewModel.dispacherSelfResource(userInfoList, resourceType);
        for (MeetingRoomUserInfo meetingInfo : userInfoList) {
            if (meetingInfo.isSelf()) {
                EventBus.getDefault().postSticky(new Event.RoomResourceChangeEvent(meetingInfo, resourceType, true));
                break;
            }
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the device check passes. Landscape gets a transparent status bar and 25
        // dip of top padding. Portrait gets 30 dip before Android P, and 0 from P on, where cutout
        // mode is set to NEVER. The bar height is 44 dip plus that padding, as returned by
        // val2Unit.
        if (BaseSealMeetingActivity.isDeviceInSamSung()) {
            // Resize the top bar after the orientation changes
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                int defaultLayerHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, 44f);
                int topHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, 25f);
                layoutParams.height = defaultLayerHeight + topHeight;
                dataCallBinding.callTopView.setLayoutParams(layoutParams);
                dataCallBinding.callTopView.setPadding(0, topHeight, 0, 0);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                    mActivity.getWindow().setAttributes(lp);
                    mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                int defaultLayerHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, 44f);
                int topHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? 0f : 30f);
                layoutParams.height = defaultLayerHeight + topHeight;
                dataCallBinding.callTopView.setLayoutParams(layoutParams);
                dataCallBinding.callTopView.setPadding(0, topHeight, 0, 0);
            }
        }
    }

    /**
     * Size the top bar for notches and the status bar
     */
    private void initTopView() {
        // Same sizing as onConfigurationChanged for the current orientation. Devices with the
        // notch check add the notch height to 44 dip; all others pad by the status bar height.
        int defaultLayerHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, 44f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (BaseSealMeetingActivity.isDeviceInSamSung()) {
            if (!getOrientationIsPortrait()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                int topHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, 25f);
                layoutParams.height = defaultLayerHeight + topHeight;
                dataCallBinding.callTopView.setLayoutParams(layoutParams);
                dataCallBinding.callTopView.setPadding(0, topHeight, 0, 0);
            } else {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.P) {
                    Window window = mActivity.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                    window.setAttributes(lp);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                int topHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, sdkInt >= Build.VERSION_CODES.P ? 0f : 30f);
                layoutParams.height = defaultLayerHeight + topHeight;
                dataCallBinding.callTopView.setLayoutParams(layoutParams);
                dataCallBinding.callTopView.setPadding(0, topHeight, 0, 0);
            }
        } else if (BaseSealMeetingActivity.hasNotchInHuaWei(mContext)) {
            BaseSealMeetingActivity.setFullScreenWindowLayoutInDisplayCutout(mActivity.getWindow());
            layoutParams.height = BaseSealMeetingActivity.getNotchSize(mContext)[1] + defaultLayerHeight;
            dataCallBinding.callTopView.setLayoutParams(layoutParams);
        } else {
            int topHeight = val2Unit(TypedValue.COMPLEX_UNIT_DIP, val2Unit(getStatusBarHeight()));
            layoutParams.height = defaultLayerHeight + topHeight;
            dataCallBinding.callTopView.setLayoutParams(layoutParams);
            dataCallBinding.callTopView.setPadding(0, topHeight, 0, 0);
        }
    }

    /**
     * Result of a camera or microphone request sent by the host
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResponse(LibEvent.DeviceControlResultNtfyEvent deviceControlResult) {
        // Shows whether the user asked through this device request agreed or refused.
        if (deviceControlResult.isAccept()) {
            showToast(R.string.operation_agree);
        } else {
            showToast(R.string.operation_refuse);
        }
    }

    /**
     * Counts down the remaining recording time. Each startRecordTimer call cancels and replaces
     * it, and onDestroy cancels it.
     */
    private CountDownTimer recordCountDownTimer;

    /**
     * The longest recording time, 5 minutes in millis
     */
    private static final long RECORD_TIME = 5 * 60 * 1000;

    /**
     * Recording started or ended
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingRecordStatusChange(Event.MeetingRecordStatusChangeEvent event) {
        // A start always arms the full 300000 ms limit; an end stops the timer and clears the
        // cached record flag.
        if (event.getStatus() == Event.MeetingRecordStatusChangeEvent.RecordStatus.RECORD_STATUS_START) {
            startRecordTimer(RECORD_TIME);
        } else if (event.getStatus() == Event.MeetingRecordStatusChangeEvent.RecordStatus.RECORD_STATUS_END) {
            stopRecordTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetFragment(Event.SetFragmentEvent setFragmentEvent) {
        if (!setFragmentEvent.isAdd()) {
            // Removes only a position that exists; with 3 items, that is positions 0 to 2.
            if (meetingPagerAdapter.getItemCount() >= setFragmentEvent.getPosition() + 1) {
                meetingPagerAdapter.removeFragment(setFragmentEvent.getPosition());
            }
        }
    }

    /**
     * Remove a page and/or re-sort the users
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingReOrder(Event.MeetingReOrderMemberAndOperatorEvent entity) {
        int index = entity.getPageLocation();
        // isDelete and isReOrder are independent, so one event can remove a page and lay users out
        // again.
        if (entity.isDelete()) {
            if (meetingPagerAdapter.getItemCount() >= index) {
                meetingPagerAdapter.removeFragment(index);
            }
        }
        if (entity.isReOrder()) {
            orderMeetingUsers(userInfoList, entity.isContainScreenFragment(), entity.isFilterIdentity(), entity.isUpdateLocalList());
        }
    }

    /**
     * Stop the recording automatically when the time is up
     */
    private void startRecordTimer(long time) {
        // Any running timer is cancelled first, so only one limit applies at a time.
        if (recordCountDownTimer != null) {
            recordCountDownTimer.cancel();
            recordCountDownTimer = null;
        }
        recordCountDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // At the limit, recording is stopped only if it is still active. On success the
                // flag clears, a toast shows, and MeetingRecordMostTimeEvent is posted.
                if (CacheManager.getInstance().getMeetingRecordStatus()) {
                    memberManagerViewModel.recordMeetingStop(CacheManager.getInstance().getMeetingId(), CacheManager.getInstance().getMeetingSessionId());
                    memberManagerViewModel.getMeetingStopRecordLiveData().observe(ActivityManager.getInstance().getActivity(ActivityManager.getInstance().getLastSimpleName()), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                CacheManager.getInstance().cacheMeetingRecordStatus(false);
                                showToast(R.string.dialog_record_auto_end);
                                EventBus.getDefault().post(new Event.MeetingRecordMostTimeEvent());
                            }
                        }
                    });
                }
            }
        };
        recordCountDownTimer.start();
    }

    /**
     * Stop recording
     */
    private void stopRecordTimer() {
        // Clears the record flag even when no timer is running.
        CacheManager.getInstance().cacheMeetingRecordStatus(false);
        if (recordCountDownTimer != null) {
            recordCountDownTimer.cancel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(Event.OnReceiverMessageEvent event) {
        Message message = event.getMessage();
        // The unread dot shows only while the chat list is closed; the message is appended either
        // way.
        if (dataCallBinding.callMessageList.getVisibility() != View.VISIBLE) {
            /*
             * Receive a message, display red dots prompts
             */
            dataCallBinding.callBottomMessageUnRead.setVisibility(View.VISIBLE);
        } else {
            dataCallBinding.callBottomMessageUnRead.setVisibility(View.GONE);
        }
        chatMessageListAdapter.addMessages(message);
        locateMessageLast();
    }

    /**
     * Went offline in RTC: leave the meeting
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelfOffLine(RTCEvent.SelfOffLineEvent event) {
        // Going offline in RTC follows the same path as the end button.
        eventCallClick.endMeeting();
    }

    /**
     * Load the recording state after becoming the host and restart the record timer
     */
    private void requestMeetingInfo() {
        callMeetingViewModel.getMeetingInfoByCheckRecord(CacheManager.getInstance().getMeetingId());
        callMeetingViewModel.getMeetingInfoRepoByCheckRecord().observe(CallMeetingActivity.this, new Observer<MeetingInfoRepo>() {
            @Override
            public void onChanged(MeetingInfoRepo reqEntity) {
                // The record flag is cached for everyone, but only the host goes on to the timer.
                if (reqEntity == null) return;
                CacheManager.getInstance().cacheMeetingRecordStatus(reqEntity.getRecordStatus() != 0);
                // Only the host handles the record timer
                if (!CacheManager.getInstance().getMeetingHostId().equals(CacheManager.getInstance().getUserId())) {
                    return;
                }
                // Remaining time is the limit minus the elapsed time. Example: a recording started
                // 120000 ms ago leaves 180000 ms; at 300000 ms or more, the timer is stopped
                // instead. A start time that is not before now does nothing.
                if (reqEntity.getRecordStatus() != 0) {
                    long currentTime = System.currentTimeMillis();
                    long startDtTime = reqEntity.getRecordStartDt();
                    if (startDtTime < currentTime) {
                        long diffTime = currentTime - startDtTime;
                        if (RECORD_TIME > diffTime) {
                            long countDownTime = RECORD_TIME - diffTime;
                            startRecordTimer(countDownTime);
                        } else {
                            stopRecordTimer();
                        }
                    }
                }
            }
        });
    }

    /**
     * Show the network quality icon by round trip time
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetStateChange(RTCEvent.NetStateChangeEvent networkChangeEvent) {
        int rtt = networkChangeEvent.getStatusReport().rtt;
        // Example: an rtt of 99 shows good, 100 to 599 shows medium, and 600 or more shows bad.
        if (rtt < NET_VALUE_100) {
            dataCallBinding.callTopNetState.setImageResource(R.mipmap.call_title_netstate);
        } else if (rtt >= NET_VALUE_100 && rtt < NET_VALUE_600) {
            dataCallBinding.callTopNetState.setImageResource(R.mipmap.call_title_netstate_medium);
        } else {
            dataCallBinding.callTopNetState.setImageResource(R.mipmap.call_title_netstate_bad);
        }
        // Each report also refreshes the debug panel.
        updateDebugInfo(networkChangeEvent.getStatusReport());
    }

    /**
     * Nothing is saved
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A whiteboard that started while another activity was in front is handed to the screen
        // page now.
        if (reJoinHereWhiteRoom) {
            EventBus.getDefault().post(new Event.NotifyScreenJoinHereWhiteEvent(resourceExtra));
            reJoinHereWhiteRoom = false;
        }
        // On return, the default video stream is unmuted when the camera is on and that stream is
        // published.
        if (videoStatus && CacheManager.getInstance().getMeetingPublishDefStatus()) {
            RCRTCEngine.getInstance().getDefaultVideoStream().mute(false);
        }
        // The reconnect indicator is set from the current network state.
        if (!SystemUtil.isNetworkConnected(mContext)) {
            dataCallBinding.callNetLoading.setVisibility(View.VISIBLE);
        } else {
            dataCallBinding.callNetLoading.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetOrientationEvent(Event.CallMeetingJumpOtherEvent event) {
        // Any jump to another page locks this one to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers and the animation stop before the bus is unregistered, and every timer under
        // simpleName is released.
        if (recordCountDownTimer != null) {
            recordCountDownTimer.cancel();
            recordCountDownTimer = null;
        }
        dataCallBinding.callNetImg.clearAnimation();
        dataCallBinding.meetingProgressBar.setVisibility(View.GONE);
        CountDownUtil.getInstance().releaseAllCountDownTimer(simpleName);
        getLifecycle().removeObserver(callMeetingLifecycle);
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data does nothing.
        if (data != null) {
            if (requestCode == REQUEST_PROJECTION_CODE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The ScreenShare stream is 720x1280 at 30 fps with a rate range of 200 to
                    // 900, and it renders locally through its own RCRTCVideoView.
                    RCRTCVideoStreamConfig.Builder configBuilder = RCRTCVideoStreamConfig.Builder.create()
                            .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280)
                            .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_30)
                            .setMinRate(200)
                            .setMaxRate(900);
                    screenCustomVideo = RCRTCEngine.getInstance().createVideoStream("ScreenShare", configBuilder.build());
                    RCRTCVideoView videoView = new RCRTCVideoView(this);
                    screenCustomVideo.setVideoView(videoView);
                    Point point = new Point();
                    getWindowManager().getDefaultDisplay().getSize(point);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    rongRTCScreenCastHelper = new RongRTCScreenCastHelper();
                    // The helper captures at the fixed width, height and density fields into
                    // screenCustomVideo.
                    rongRTCScreenCastHelper.init(this, screenCustomVideo, data, SCREEN_VIDEO_WIDTH, SCREEN_VIDEO_HEIGHT, screenVideoDpi, new RongRTCScreenCastHelper.CallTranscribe() {
                        @Override
                        public void callStopTranscribe() {
                        }
                    });
                    rongRTCScreenCastHelper.start();
                    IPublishCustomStreamCallBack publishCustomStreamCallBack = new IPublishCustomStreamCallBack() {
                        @Override
                        public void onError(RTCErrorCode errorCode) {
                            // A failed publish shows an error, stops capture, and drops both the
                            // helper and the stream.
                            showToast(R.string.error);
                            rongRTCScreenCastHelper.stop();
                            rongRTCScreenCastHelper = null;
                            screenCustomVideo = null;
                            SLog.e("SealMeeting", errorCode.getReason() + "--" + errorCode.getValue());
                        }

                        @Override
                        public void onSuccess() {
                            showToast(R.string.screen_create_success);
                        }
                    };
                    // The capture starts before publishing, so frames exist once the stream goes
                    // out. A publish error shows a toast and stops the capture.
                    RTCClient.getInstance().publishCustomStream(rtcRoom, screenCustomVideo, publishCustomStreamCallBack);
                }
            }
        }
    }

    /**
     * Debug panel entry, left empty
     */
    public void showDebugLayout() {
    }

    /**
     * Refresh debugging log status
     */
    private void updateDebugInfo(StatusReport statusReport) {
        // Send and receive bitrate and round trip time go to the panel, and the parsed per-stream
        // list goes to the adapter together with the members.
        dataCallBinding.debugLayout.debugInfoBitrateSend.setText(String.valueOf(statusReport.bitRateSend));
        dataCallBinding.debugLayout.debugInfoBitrateRcv.setText(String.valueOf(statusReport.bitRateRcv));
        dataCallBinding.debugLayout.debugInfoRttSend.setText(String.valueOf(statusReport.rtt));
        List<StatusBean> list = RTCClient.getInstance().parseToDebugInfoList(statusReport);
        debugInfoAdapter.setStatusBeanList(list, userInfoList);
    }

    /**
     * Set up the debugging info list
     */
    private void initDebugView() {
        debugInfoAdapter = new DebugInfoAdapter(CallMeetingActivity.this);
        dataCallBinding.debugLayout.debugInfoList.setAdapter(debugInfoAdapter);
    }

    @Override
    public void finish() {
        // An active recording is stopped first. The meeting is then quit in MeetingLibManager,
        // with no callback, before the activity closes.
        if (CacheManager.getInstance().getMeetingRecordStatus()) {
            memberManagerViewModel.recordMeetingStop(CacheManager.getInstance().getMeetingId(), CacheManager.getInstance().getMeetingSessionId());
            memberManagerViewModel.getMeetingStopRecordLiveData().observe(CallMeetingActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        CacheManager.getInstance().cacheMeetingRecordStatus(false);
                    }
                }
            });
        }
        MeetingLibManager.getInstance().quitMeeting(CacheManager.getInstance().getMeetingId(), null);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeResolution(Event.ChangeResolutionEvent resolutionEvent) {
        // Only the default video stream gets the new resolution, always at 30 fps.
        RCRTCVideoStreamConfig.Builder builder = RCRTCVideoStreamConfig.Builder.create();
        builder.setVideoResolution(resolutionEvent.getRcrtcVideoResolution());
        builder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_30);
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(builder.build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClickVideoItem(Event.ControlNavigationEvent event) {
        // Tapping a video closes the keyboard and the chat list and brings back both bars.
        KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
        if (dataCallBinding.callMessageList.getVisibility() == View.VISIBLE) {
            dataCallBinding.callMessageList.setVisibility(View.GONE);
            if (dataCallBinding.callBottomView.getVisibility() == View.GONE) {
                dataCallBinding.callBottomView.setVisibility(View.VISIBLE);
                setMicImgAbove(dataCallBinding.callBottomView);
            }
        }
        if (dataCallBinding.callTopView.getVisibility() == View.GONE) {
            dataCallBinding.callTopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forced offline: leave the meeting, then log out
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffLineEvent(LibEvent.OnOffLineEvent offLineEvent) {
        showToast(R.string.off_line);
        // The flag makes the quit observer in leaveMeetingOnly log out as well. The RTC client is
        // released before the quit request, and quitLogin also runs when the 3000 ms timer ends,
        // whatever the quit result.
        leaveMeetingIsOutLoginClearCache = true;
        dataCallBinding.meetingProgressBar.setVisibility(View.VISIBLE);
        RTCClient.getInstance().unInit();
        eventCallClick.leaveMeetingOnly();
        /*
         * Log out after 3s
         */
        CountDownUtil.getInstance().startTimer(simpleName, LEAVE_MEETING_COUNTDOWN_TIMER, 3000, 1000, new CountDownCallBack() {
            @Override
            public void onFinish(String timeName) {
                if (dataCallBinding.meetingProgressBar.getVisibility() == View.VISIBLE) {
                    dataCallBinding.meetingProgressBar.setVisibility(View.GONE);
                }
                quitLogin();
            }
        });
    }

    /**
     * A member's name changed; update the local list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingMemberMessage(Event.OnReceiveMeetingMemberEvent event) {
        MeetingMemberMessage meetingMemberMessage = event.getMeetingMemberMessage();
        // A null message is ignored. Only type 1 is handled: the own cached meeting name changes
        // when the target is this user, and the matching member's name is updated.
        if (meetingMemberMessage == null) {
            return;
        }
        if (meetingMemberMessage.getType() == 1) {

            if (meetingMemberMessage.getTargetId().equals(CacheManager.getInstance().getUserId())) {
                CacheManager.getInstance().cacheMeetingUserName(meetingMemberMessage.getTargetName());
            }
            for (int i = 0; i < userInfoList.size(); i++) {
                MeetingRoomUserInfo meetingInfo = userInfoList.get(i);
                if (meetingInfo.getUserId().equals(meetingMemberMessage.getTargetId())) {
                    meetingInfo.setName(meetingMemberMessage.getTargetName());
                    break;
                }
            }
        }
    }
}
