/*
 * Home screen that lists past meetings, shows whether the IM connection is up, and opens a meeting
 * from a link found in the launch intent or on the clipboard. onCreate wires data binding to
 * MainViewModel and LoginViewModel, registers for EventBus, and starts the configuration and
 * version requests, whose results come back through MainViewModel's LiveData to observers here.
 * onResume resets meeting-wide caches, reloads history, checks the clipboard and reconnects IM
 * when it is down. Link text goes through identityIsLink, which extracts a meetingId and calls
 * requestMeetingInfo; a meeting with status 0 opens StartMeetingActivity.
 */
package cn.rongcloud.sealmeeting.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.combine_bitmap.CombineBitmap;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.SystemUtil;
import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.MeetingRoomMemberManager;
import cn.rongcloud.sealmeeting.base.RoomFragmentMemberManager;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.repo.AppVersionRepo;
import cn.rongcloud.sealmeeting.bean.repo.ConfigurationRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingInfoRepo;
import cn.rongcloud.sealmeeting.common.listener.OnHistoryMeetingDetailClickListener;
import cn.rongcloud.sealmeeting.databinding.RcActivityMainBinding;
import cn.rongcloud.sealmeeting.ui.activity.detail.DetailActivity;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel;
import cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity;
import cn.rongcloud.sealmeeting.ui.adapter.HistoryMeetingDetailAdapter;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.util.ButtonDelayUtil;
import cn.rongcloud.sealmeeting.util.ClipBoardUtil;
import cn.rongcloud.sealmeetinglib.client.IMClient;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseSealMeetingActivity implements CustomTitleBar.CallRightImgClick {
    private static final String HTTP_PREFIX = "http";
    private static final String HTTPS_PREFIX = "https";
    private static final String MEETING_ID_QUERY = "meetingId";
    private RcActivityMainBinding dataMainBinding;
    private MainViewModel mainViewModel;
    private LoginViewModel loginViewModel;
    private ClickEvent clickEvent;
    /**
     * Backing list shared with mainHistoryMeetingAdapter; it is cleared and refilled in place by
     * the history observer, so the adapter and this field must refer to the same list.
     */
    private List<MeetingHistoryRepo> meetingHistoryRepoList = new ArrayList<>();
    private Animation loadAnimation;
    private HistoryMeetingDetailAdapter mainHistoryMeetingAdapter;
    private ArrayList<String> userNames = new ArrayList<>();
    /**
     * Set once any automatic jump to StartMeetingActivity has happened, so later onResume passes
     * do not reopen the cached pre-room meeting.
     */
    private boolean isJump = false;
    /**
     * Holds the link to inspect: first the scheme data from the launch bundle, later whatever
     * getClipboardData reads from the clipboard.
     */
    private String linkText = "";
    private boolean isHttp = false;

    /**
     * Binds the layout and view models, takes any scheme link from the "bundle" extra, sets up the
     * title-bar portrait and loading animation, attaches the history adapter, then starts the
     * configuration and version requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataMainBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_main);
        mainViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(MainViewModel.class);
        loginViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(LoginViewModel.class);
        dataMainBinding.setLifecycleOwner(this);
        dataMainBinding.setMainViewModel(mainViewModel);
        clickEvent = new ClickEvent();
        dataMainBinding.setClickEvent(clickEvent);
        dataMainBinding.mainCustomBar.setCallRightImgClick(this);

        // Extras are read inside try so a malformed bundle only logs a stack trace instead of
        // stopping onCreate.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                linkText = bundle.getString("schemeDataString");
                isHttp = bundle.getBoolean("isHttp",false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes false so a link that arrived through the intent does not clear the system
        // clipboard.
        identityIsLink(false);
        EventBusUtil.getInstance().registerEventBus(this);
        GlideManager.getInstance().loadCircleImg(Uri.parse(CacheManager.getInstance().getUserPortrait()), dataMainBinding.mainCustomBar.getRightImg(true));
        loadAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rc_net_loading);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadAnimation.setInterpolator(interpolator);
        dataMainBinding.mainNetLoading.startAnimation(loadAnimation);

        dataMainBinding.mainRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same list instance that onResume refills, and a row click opens
        // the detail screen through clickEvent.
        mainHistoryMeetingAdapter = new HistoryMeetingDetailAdapter(mContext, meetingHistoryRepoList);
        mainHistoryMeetingAdapter.setHistoryMeetingDetailClickListener(new OnHistoryMeetingDetailClickListener() {
            @Override
            public void onClick(View view, MeetingHistoryRepo meetingHistoryRepo) {
                clickEvent.jumpMeetingDetailActivity(meetingHistoryRepo);
            }

            @Override
            public void onLongClick(View view, MeetingHistoryRepo meetingHistoryRepo) {
            }
        });
        dataMainBinding.mainRecyclerView.setAdapter(mainHistoryMeetingAdapter);
        requestConfiguration();
        checkAppVersion();
    }

    /**
     * Starts the version request and observes its LiveData; because the observer is tied to this
     * activity's lifecycle, the dialog is only built while the activity is at least started.
     */
    private void checkAppVersion() {
        mainViewModel.checkVersion();
        mainViewModel.getAppVersionLiveData().observe(this, new Observer<AppVersionRepo>() {
            @Override
            public void onChanged(AppVersionRepo versionCheckRepo) {
                if(versionCheckRepo == null) return;
                // Long.parseLong throws NumberFormatException if the server returns a non-numeric
                // version code.
                long versionCode = Long.parseLong(versionCheckRepo.getVersionCode());
                int minVersionCode = 1;
                if(versionCode > minVersionCode) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(R.string.main_upgrade_alert);
                    builder.setMessage(versionCheckRepo.getReleaseNote());
                    builder.setCancelable(!versionCheckRepo.isForceUpgrade());
                    builder.setNegativeButton(versionCheckRepo.isForceUpgrade() ? "" : getResourceString(R.string.main_upgrade_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (!versionCheckRepo.isForceUpgrade()) {
                                builder.create().cancel();
                            }
                        }
                    });
                    builder.setPositiveButton(R.string.main_upgrade_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String url = versionCheckRepo.getDownloadUrl();
                            if (URLUtil.isValidUrl(url)) {
                                final Uri loadUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, loadUri);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(R.string.main_invalid_url);
                                builder.create().cancel();
                            }
                        }
                    });
                    // When force upgrade is set, tapping outside does not dismiss the dialog and
                    // the cancel button text is empty.
                    final ConfirmDialogBuilder confirmDialog = new ConfirmDialogBuilder(mContext);
                    confirmDialog.setTitle(mContext.getString(R.string.main_upgrade_alert));
                    confirmDialog.setMessage(versionCheckRepo.getReleaseNote());
                    confirmDialog.setDismissOnTouchOutside(!versionCheckRepo.isForceUpgrade());
                    confirmDialog.setConfirmText(R.string.main_upgrade_yes,false);
                    confirmDialog.setCancelText(versionCheckRepo.isForceUpgrade() ? "" : getResourceString(R.string.main_upgrade_no));
                    // A valid download URL is opened with ACTION_VIEW so the system picks a
                    // handler; otherwise only a toast is shown and the dialog stays under
                    // ConfirmDialogBuilder's own handling.
                    confirmDialog.setConfirmListener(new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            String url = versionCheckRepo.getDownloadUrl();
                            if (URLUtil.isValidUrl(url)) {
                                final Uri loadUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, loadUri);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(R.string.main_invalid_url);
                            }
                        }
                    });
                    confirmDialog.setCancelListener(new CancelListener() {
                        @Override
                        public void onCancel() {
                            if(versionCheckRepo.isForceUpgrade()){
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    /**
     * Unregisters from EventBus and, only when IM is CONNECTED, disconnects it, then stops the
     * loading animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unRegisterEventBus(this);
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            IMClient.getInstance().disconnect();
        }
        dataMainBinding.mainNetLoading.clearAnimation();
    }

    /**
     * Runs on the main thread because it touches the title-bar image view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserPortraitChangeEvent(Event.ThumbUriEvent event) {
        Uri uri = event.getUri();
        GlideManager.getInstance().loadCircleImg(uri, dataMainBinding.mainCustomBar.getRightImg(true));
    }

    /**
     * CONNECTED hides the "network unavailable" banner; TIMEOUT, CONNECTING and
     * NETWORK_UNAVAILABLE show it; any other status leaves it as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectionOffLineEvent(LibEvent.ImConnectionState imConnectionState) {
        switch (imConnectionState.getConnectionStatus()) {
            case CONNECTED:
                dataMainBinding.mainNetUnavalible.setVisibility(View.GONE);
                break;
            case TIMEOUT:
            case CONNECTING:
            case NETWORK_UNAVAILABLE:
                dataMainBinding.mainNetUnavalible.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Priority 100 makes EventBus deliver this before lower-priority subscribers of the same event
     * on the main thread. While a meeting call is in progress the event is ignored; otherwise the
     * user is told and logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void onOffLineEvent(LibEvent.OnOffLineEvent event) {
        if (CacheManager.getInstance().getMeetingCallStatus())
            return;
        showToast(R.string.off_line);
        quitLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderSuccess(Event.OrderSuccessEvent event) {
    }

    @Override
    public void onRestart() {
        super.onRestart();
        GlideManager.getInstance().loadCircleImg(Uri.parse(CacheManager.getInstance().getUserPortrait()), dataMainBinding.mainCustomBar.getRightImg(true));
    }

    /**
     * Each return to the home screen clears sticky events, the cached meeting data and both member
     * managers, then refreshes network status, clipboard link, portrait and history, and
     * reconnects IM when needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().removeAllStickyEvents();
        CacheManager.getInstance().clearMeetingPart();
        MeetingRoomMemberManager.getInstance().unInit();
        RoomFragmentMemberManager.getInstance().unInit();
        // The banner is first set from the device network state and then overridden below by the
        // IM connection state.
        boolean netCode = SystemUtil.isNetworkConnected(mContext);
        dataMainBinding.mainNetUnavalible.setVisibility(netCode ? View.GONE : View.VISIBLE);
        getClipboardData();
        // With no portrait URL, a default portrait is drawn from the last character of the user
        // name; for "Alice" the list becomes ["e"]. This needs a non-empty name, since
        // substring(length - 1) throws on an empty one.
        if (CacheManager.getInstance().getUserPortrait().isEmpty()) {
            userNames.clear();
            String userName = CacheManager.getInstance().getUserName();
            String substring = userName.substring(userName.length() - 1);
            userNames.add(substring);
            Bitmap bitmap = CombineBitmap.getInstance().getDefaultPortrait(this, null, userNames);
            dataMainBinding.mainCustomBar.setRightImgUseGlide(bitmap);
        }
        // Requests history; the observer below filters, sorts and shows it when the posted value
        // arrives.
        mainViewModel.getHistory();
        mainViewModel.getMainHistoryLiveData().observe(this, new Observer<List<MeetingHistoryRepo>>() {
            @Override
            public void onChanged(List<MeetingHistoryRepo> repos) {
                if(repos==null){
                    SLog.e("SealMeeting", "History meeting returns null");
                    return;
                }

                // Keeps only records whose end timestamp is greater than 0, so a record with endDt
                // 0 is not listed.
                List<MeetingHistoryRepo> historyRepos = new ArrayList<>();
                for (MeetingHistoryRepo repo: repos){
                    if(repo.getEndDt()>0){
                        historyRepos.add(repo);
                    }
                }
                meetingHistoryRepoList.clear();
                meetingHistoryRepoList.addAll(historyRepos);
                // An empty filtered list hides the RecyclerView; otherwise the list is sorted and
                // formatted before the adapter gets it.
                if (meetingHistoryRepoList.size() > 0) {
                    resetList(meetingHistoryRepoList);
                    dataMainBinding.mainRecyclerView.setVisibility(View.VISIBLE);
                    mainHistoryMeetingAdapter.setData(meetingHistoryRepoList);
                } else {
                    dataMainBinding.mainRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        // If IM is not connected and a token is cached, a reconnect is attempted; with no token
        // the method returns here.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            dataMainBinding.mainNetUnavalible.setVisibility(View.GONE);
        } else {
            dataMainBinding.mainNetUnavalible.setVisibility(View.VISIBLE);
            SLog.e("SealMeeting", "IM not connected");
            String token = CacheManager.getInstance().getToken();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            IMClient.getInstance().connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    SLog.e("SealMeeting", "IM connection successful");
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // A rejected token triggers loginViewModel.refreshToken; a timeout or any
                    // other error is only logged.
                    if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        SLog.e("SealMeeting", "Token failure");
                        loginViewModel.refreshToken(null, false);
                    } else if(e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)){
                        SLog.e("SealMeeting", "IM connection timeout");
                    } else {
                        SLog.e("SealMeeting", "IM connection failed:" + e.getValue());
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        }
    }

    /**
     * The title bar's right image opens settings with isFromMain set to true.
     */
    @Override
    public void onClickRightImg() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMain", true);
        jumpActionAndSetData(SettingActivity.class, false, bundle);
    }

    /**
     * Sorts the records by start time in place and stores a formatted date string on each one.
     */
    private void resetList(List<MeetingHistoryRepo> list) {
        // Ascending by getStartDt; equal start times return 0, and since Collections.sort is
        // stable such records keep their previous order.
        Collections.sort(list, new Comparator<MeetingHistoryRepo>() {
            @Override
            public int compare(MeetingHistoryRepo o1, MeetingHistoryRepo o2) {
                if (o1.getStartDt() < o2.getStartDt())
                    return -1;
                else if (o1.getStartDt() > o2.getStartDt())
                    return 1;
                else
                    return 0;
            }
        });
        // The formatted string comes from TimeUtil.forMatTimeToYMDW applied to each start
        // timestamp.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFormatTime(TimeUtil.forMatTimeToYMDW(list.get(i).getStartDt()));
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                MeetingHistoryRepo meetingHistoryRepo = list.get(i);
                MeetingHistoryRepo data = new MeetingHistoryRepo();
                list.add(i + 1, meetingHistoryRepo);
            } else if (list.size() - 1 == i) {
            } else if (list.size() > 0) {
                MeetingHistoryRepo current = list.get(i);
                MeetingHistoryRepo next = list.get(i + 1);
                if (!current.getFormatTime().equals(next.getFormatTime())) {
                    MeetingHistoryRepo following = list.get(i + 1);
                    MeetingHistoryRepo data = new MeetingHistoryRepo();
                    list.add(i + 1, following);
                }
            }
        }
    }

    /**
     * Get the link information from the clipboard, check whether it is link
     */
    private void getClipboardData() {
        // Work is posted to the decor view so it runs on the main thread after the current UI pass
        // instead of inside onResume itself.
        try {
            Window window = getWindow();
            window.getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // A cached pre-room number takes priority over the clipboard: the activity
                    // jumps to StartMeetingActivity with that number after 200 ms, at most once
                    // because isJump is then set.
                    String preRoomNumber = CacheManager.getInstance().getPreRoomNumber();
                    if (!TextUtils.isEmpty(preRoomNumber)) {
                        if (!isJump) {
                            new Handler().postDelayed(() -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("meetingNumber", preRoomNumber);
                                jumpActionAndSetData(StartMeetingActivity.class, false, bundle);
                                isJump = true;
                            }, 200);
                        }
                    } else {
                        // Without a pre-room number, the clipboard text becomes linkText and is
                        // checked with clearSystemClip true.
                        linkText = ClipBoardUtil.paste(mContext);
                        if (linkText != null && !linkText.isEmpty() ) {
                            identityIsLink(true);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestConfiguration() {
        mainViewModel.getConfiguration();
        mainViewModel.getConfigurationLiveData().observe(this, new Observer<ConfigurationRepo>() {
            @Override
            public void onChanged(ConfigurationRepo dataBean) {
                if (dataBean != null) {
                    CacheManager.getInstance().cacheShareBaseUrl(dataBean.getMeetingShareUrl() + "?meetingId=");
                }
            }
        });
    }

    /**
     * Extracts the meetingId value from linkText and requests that meeting's info; when
     * clearSystemClip is true and an id was found, the clipboard text is replaced with an empty
     * string.
     */
    private void identityIsLink(boolean clearSystemClip) {
        if (TextUtils.isEmpty(linkText)) {
            return;
        }
        // contains is a fast reject; the exact "meetingId=" position is looked up below because
        // the bare name can appear without "=".
        if (!linkText.contains(MEETING_ID_QUERY)) {
            return;
        }
        try {
            // Returns early whenever ButtonDelayUtil.isAllow(2000) refuses the call.
            if (!ButtonDelayUtil.isAllow(2000)) {
                return;
            }

            int index = linkText.indexOf(MEETING_ID_QUERY + "=");
            if (index < 0) {
                return;
            }
            String meetingId = linkText.substring(index + MEETING_ID_QUERY.length() + 1);
            int end = meetingId.indexOf('&');
            if (end >= 0) {
                meetingId = meetingId.substring(0, end);
            }
            SLog.e("SealMeeting", "Url\uff1a" + linkText);
            requestMeetingInfo(meetingId);
            if (meetingId!=null && !meetingId.isEmpty() && clearSystemClip) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = clip.getPrimaryClip();
                clip.setPrimaryClip(mClipData);
                clip.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests meeting info for a non-empty id and opens StartMeetingActivity if the returned
     * meeting has status 0; any other status shows the main_link_join_meeting_end toast.
     */
    private void requestMeetingInfo(String meetingId) {
        if (meetingId==null || meetingId.isEmpty()){
            return;
        }
        // Removes observers left by an earlier link so each response is handled by only one
        // observer.
        mainViewModel.getMeetingInfoLiveData().removeObservers(this);
        // LiveData sends its current value to a newly attached observer; remembering it lets
        // onChanged skip that old value and react only to the new response.
        final MeetingInfoRepo previousInfo = mainViewModel.getMeetingInfoLiveData().getValue();
        mainViewModel.requestMeetingInfo(meetingId);
        mainViewModel.getMeetingInfoLiveData().observe(this, new Observer<MeetingInfoRepo>() {
            @Override
            public void onChanged(MeetingInfoRepo meetingInfoRepo) {
                if (meetingInfoRepo==null || meetingInfoRepo == previousInfo){
                    return;
                }
                if (meetingInfoRepo.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingNumber", meetingInfoRepo.getNumber());
                    jumpActionAndSetData(StartMeetingActivity.class, false, bundle);
                    isJump = true;
                } else {
                    showToast(R.string.main_link_join_meeting_end);
                }
            }
        });
    }

    /**
     * Handlers bound to the layout through setClickEvent; each one opens another screen through
     * the base activity's jump helpers.
     */
    public class ClickEvent {
        public void jumpOrderMeeting() {
            jumpAction(OrderMeetingActivity.class);
        }

        public void jumpStartMeeting() {
            jumpAction(StartMeetingActivity.class);
        }

        /**
         * The record is passed to DetailActivity as a Serializable under "meetingHistoryRepo".
         */
        public void jumpMeetingDetailActivity(MeetingHistoryRepo meetingHistoryRepo) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("meetingHistoryRepo", meetingHistoryRepo);
            jumpActionAndSetData(DetailActivity.class, false, bundle);
        }
    }
}
