/*
 * Shows page 0 of the meeting pager: a list of video tiles that cannot scroll, which a shared
 * whiteboard can replace. The whiteboard comes either from the HereWhite SDK or as a web page.
 * EventBus handlers on the main thread add, remove, rename, reorder and refresh entries in the
 * meetingRoomUserInfos list, then push the list to MeetingVideoAdapter. CacheManager receives the
 * id of a lone tile user and the current resource JSON. initMeetingResource parses a resource JSON
 * and switches between tiles, whiteboard and web page. Page-change events subscribe or unsubscribe
 * remote video depending on how far the pager is from pageLocation.
 */
package cn.rongcloud.sealmeeting.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingFragment;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.ResourceBean;
import cn.rongcloud.sealmeeting.bean.message.MeetingMemberMessage;
import cn.rongcloud.sealmeeting.databinding.RcMeetingScreenFragmentBinding;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.sealmeetingenum.ResourceType;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingVideoAdapter;
import cn.rongcloud.sealmeeting.ui.dialog.factory.WhiteLongPressDialogFactory;
import cn.rongcloud.sealmeeting.ui.widget.GestureOnTouchListener;
import cn.rongcloud.sealmeeting.util.FileUtil;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.common.ISubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnSubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import com.google.gson.Gson;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.ViewMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomListener;

import org.greenrobot.eventbus.ThreadMode;

import app.model.ConfigRequest;
import app.model.ResultCallback;
import app.model.UrlInterceptor;

/**
 * Page 0 of the meeting pager. It shows the list of video tiles and, while a whiteboard resource
 * is active, hides them behind either the whiteboard view or a web page. As the RoomListener
 * it also receives callbacks from the room joined in joinWhiteRoom.
 */
public class MeetingScreenFragment extends BaseSealMeetingFragment implements RoomListener {

    /**
     * Written in onEventViewPagerCurrentPageChange and read by the other handlers; it is volatile
     * for visibility.
     */
    private volatile int vpCurrentPage;
    /**
     * Built in initData over the same list object that the handlers change. After each change a
     * handler passes the list back through setData or setDataNotifyItem so the tiles match it.
     */
    private MeetingVideoAdapter meetingVideoAdapter;
    /**
     * Created in initData during onCreateView. EventBus registration happens later, in
     * onActivityCreated, so no handler sees it null. It is also emptied once a whiteboard room is
     * joined or the web page finishes loading.
     */
    private List<MeetingRoomUserInfo> meetingRoomUserInfos = null;
    private AppCompatActivity appCompatActivity;
    private WhiteboardView whiteboardView;
    /**
     * Created anew by each initWhite call, and joinWhiteRoom uses it right away, so joinWhiteRoom
     * must only run after initWhite has assigned it.
     */
    private WhiteSdk whiteSdk;
    /**
     * Set in the join success callback. When the whiteboard resource stops it is disconnected and
     * cleared, and onDestroyView clears it too.
     */
    private Room hereWhiteRoom;
    /**
     * If it is set, onDestroyView cancels it and then clears it.
     */
    private CountDownTimer sendVideoCountDownTimer;
    /**
     * Inflated in onCreateView; every view this fragment touches is reached through this binding.
     */
    private RcMeetingScreenFragmentBinding dataFragment;
    private CallMeetingViewModel callMeetingViewModel;
    /**
     * Set true when a screen-share or media-file resource starts and false when it stops; neither
     * case changes the visible views.
     */
    private boolean isShowScreen = false;
    private int replaceVideoTargetPageUserPosition;
    private MeetingRoomUserInfo replaceVideoTargetPageUserInfo;
    /**
     * This page's index in the pager, always 0 here. The page-change and pager-state handlers
     * compare the pager's current page with it.
     */
    private volatile int pageLocation = 0;
    /**
     * Set true in onActivityCreated. It becomes false when the pager settles on another page, and
     * true again once the tiles are rebound. It keeps setData(list, true) from running more than
     * once per return to this page.
     */
    private volatile boolean currentPageIsLoad = false;
    /**
     * Whether a resource is currently started. It is read by the handler that manages
     * subscriptions.
     */
    private volatile boolean currentIsShowScreen = false;
    private static final String PRIVATE_SCREEN = "sealmeeting_dev_test_private_screen";
    /**
     * Holds the last snapshot saved from the web page. It is recycled when a new snapshot replaces
     * it, when a snapshot fails, and in onDestroyView.
     */
    Bitmap preBitmap;
    /**
     * Taken from the binding on the first loadWhiteWebView call. The long-press save handler and
     * OAWebViewClient use this reference.
     */
    WebView webView;

    /** 当前网页的 URL 地址。*/
    private String mPrevUrl;

    /**
     * Keeps the hosting activity passed in by the caller.
     */
    public MeetingScreenFragment(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public MeetingScreenFragment() {

    }

    /**
     * Builds a fresh fragment with the no-argument constructor. Because it is an instance method,
     * the caller needs an existing instance to call it.
     */
    public MeetingScreenFragment newInstance() {
        return new MeetingScreenFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering delivers the sticky SendUserToScreenFragmentEvent at once. That fills the
        // tile list before a cached resource can hide the tiles.
        EventBusUtil.getInstance().registerEventBus(this);
        // Restores a resource that was already running, for example after the fragment is
        // recreated. An empty cached string means none is running.
        String meetingResource = CacheManager.getInstance().getMeetingResource();

        initMeetingResource(meetingResource, !meetingResource.isEmpty());
        // The fragment starts out on screen, so the pager-state handler should not rebind the
        // tiles until the pager leaves this page.
        currentPageIsLoad = true;
    }

    @Override
    public void onCatchErrorWhenAppendFrame(long sn, Exception e) {
        // RoomListener callback from the joined whiteboard room; it only hides the loading
        // spinner.
        dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (meetingVideoAdapter != null) {
            // Setting the same adapter again makes the RecyclerView drop its views and bind every
            // tile again in the new configuration.
            dataFragment.meetingScreenRecycycler.setAdapter(meetingVideoAdapter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataFragment =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.rc_meeting_screen_fragment,
                        container,
                        false);
        // Scoped to this fragment and built by CommonViewModelFactory. Handlers use it to rename
        // users, reorder tiles and apply resource changes to the list.
        callMeetingViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(CallMeetingViewModel.class);
        dataFragment.setViewModel(callMeetingViewModel);
        View view = dataFragment.getRoot();
        // initData must run before initListener and before any event arrives, because both rely on
        // the binding and the list being set up.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The whiteboard WebView's children are removed first, then the view itself is destroyed,
        // before the timer and the bitmap are released.
        dataFragment.meetingScreenWhite.removeAllViews();
        dataFragment.meetingScreenWhite.destroy();
        if (sendVideoCountDownTimer != null) {
            sendVideoCountDownTimer.cancel();
            sendVideoCountDownTimer = null;
        }
        if (hereWhiteRoom != null) {
            hereWhiteRoom = null;
        }

        if (preBitmap != null) {
            preBitmap.recycle();
            preBitmap = null;
        }
        // Unregistering stops event delivery to a fragment whose views are gone.
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    @Override
    public void onDisconnectWithError(Exception e) {
        // RoomListener callback when the whiteboard connection drops; only the spinner is hidden.
        dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPhaseChanged(RoomPhase phase) {

    }

    @Override
    public void onRoomStateChanged(ConfigRequest state) {

    }

    @Override
    public void onBeingAbleToCommitChange(boolean isAbleToCommit) {

    }

    @Override
    public void onKickedWithReason(String reason) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIdentityChange(Event.MeetingIdentityChangeEvent event) {
        // On a host change every entry is stamped with USER_CHANGE_IDENTITY, but only the tile of
        // the event's user is refreshed.
        if (event.isHostChange()) {
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                meetingRoomUserInfo.setActionType(ActionType.USER_CHANGE_IDENTITY);
                if (meetingRoomUserInfo.getUserId().equals(event.getUserId())) {
                    meetingVideoAdapter.setDataNotifyItem(meetingRoomUserInfos, vpCurrentPage, i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingMemberMessage(Event.OnReceiveMeetingMemberEvent event) {
        MeetingMemberMessage meetingMemberMessage = event.getMeetingMemberMessage();
        // Only type 1 messages are treated as renames. The matching entry is replaced with the
        // view model's renamed copy, that one tile is refreshed, and the loop stops at the first
        // match.
        if (meetingMemberMessage != null && meetingMemberMessage.getType() == 1) {
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (meetingRoomUserInfo.getUserId().equals(meetingMemberMessage.getTargetId())) {
                    meetingRoomUserInfo = callMeetingViewModel.setUserName(meetingRoomUserInfo, event.getMeetingMemberMessage().getTargetName());
                    meetingRoomUserInfos.set(i, meetingRoomUserInfo);
                    meetingVideoAdapter.setDataNotifyItem(meetingRoomUserInfos, vpCurrentPage, i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingResource(LibEvent.MeetingResourceEvent meetingResourceEvent) {
        // An event from another user, or from no operator, starts or stops the resource, and a
        // meeting-end action is ignored. The local user's own events are ignored except a stop
        // while the local user is host, which also closes the host's view.
        if (meetingResourceEvent.getOperatorId() == null || !meetingResourceEvent.getOperatorId().equals(CacheManager.getInstance().getUserId())) {
            if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_END.getCode()) return;
            String extra = meetingResourceEvent.getExtra();
            if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_START.getCode()) {
                initMeetingResource(extra, true);
            } else if (meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode()) {
                initMeetingResource(extra, false);
            }
        } else if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId()) && meetingResourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode()) {
            initMeetingResource(meetingResourceEvent.getExtra(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReJoinHereWhite(Event.NotifyScreenJoinHereWhiteEvent event) {
        // Re-joins only when the event carries a non-empty resource JSON; otherwise nothing
        // changes.
        if (event.getExtra() != null && !event.getExtra().isEmpty()) {
            initMeetingResource(event.getExtra(), true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMemberChange(Event.RoomMemberChangeEvent event) {
        if (event.getActionType() == ActionType.USER_JOIN_ROOM) {
            // Only joins addressed to page 0 are handled here.
            if (event.getPosition() != 0) return;
            addDataToList(meetingRoomUserInfos, event.getMeetingRoomUserInfo(), false);
            // The cached screen user id is the single user's id when exactly one tile remains, and
            // empty otherwise. For example, with two tiles it is empty; with one tile of user A it
            // is A.
            String screenUserId = "";
            if (meetingRoomUserInfos.size() == 1) {
                screenUserId = meetingRoomUserInfos.get(0).getUserId();
            }
            CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        } else if (event.getActionType() == ActionType.USER_QUIT_ROOM) {
            Iterator<MeetingRoomUserInfo> iterator = meetingRoomUserInfos.iterator();
            while (iterator.hasNext()) {
                MeetingRoomUserInfo userInfo = iterator.next();
                if (userInfo.getUserId().equals(event.getMeetingRoomUserInfo().getUserId())) {
                    iterator.remove();
                    // When the last tile is removed, the adapter is not refreshed. Instead a
                    // reorder event for pageLocation is posted and the loop ends.
                    if (meetingRoomUserInfos.size() == 0) {
                        Event.MeetingReOrderMemberAndOperatorEvent meetingReOrderMemberAndOperatorEvent = new Event.MeetingReOrderMemberAndOperatorEvent(pageLocation, false, true, true, false, true);
                        EventBus.getDefault().post(meetingReOrderMemberAndOperatorEvent);
                        break;
                    }
                    String screenUserId = "";
                    if (meetingRoomUserInfos.size() == 1) {
                        screenUserId = meetingRoomUserInfos.get(0).getUserId();
                    }
                    CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
                    meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomResourceChange(Event.RoomResourceChangeEvent event) {
        // Finds the changed user's tile. Changes to the local user go to dispacherSelfResource;
        // remote ones go to dispacherRemoteUserResource with that user's RTC object. Then that
        // single tile is refreshed.
        MeetingRoomUserInfo changeUserInfo = event.getMeetingRoomUserInfo();
        for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
            MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
            if (meetingRoomUserInfo.getUserId().equals(changeUserInfo.getUserId())) {
                if (changeUserInfo.isSelf()) {
                    callMeetingViewModel.dispacherSelfResource(meetingRoomUserInfos, event.getActionType());
                } else {
                    callMeetingViewModel.dispacherRemoteUserResource(meetingRoomUserInfos, changeUserInfo.getRcrtcRemoteUser(), event.getActionType());
                }
                String screenUserId = "";
                if (meetingRoomUserInfos.size() == 1) {
                    screenUserId = meetingRoomUserInfos.get(0).getUserId();
                }
                CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
                meetingVideoAdapter.setDataNotifyItem(meetingRoomUserInfos, vpCurrentPage, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScreenResource(Event.SendScreenShareResourceEvent event) {
        if (event.getMeetingRoomUserInfo() != null) {
            // A screen-share entry is added with the flag true, unlike joins and double-clicks,
            // which pass false.
            addDataToList(meetingRoomUserInfos, event.getMeetingRoomUserInfo(), true);
            String screenUserId = "";
            if (meetingRoomUserInfos.size() == 1) {
                screenUserId = meetingRoomUserInfos.get(0).getUserId();
            }
            CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        }
    }

    /**
     * Sticky with priority 200, so the last list posted before registration arrives on
     * registration. Among subscribers to this event type, it runs ahead of those with lower
     * priority.
     */
    @Subscribe(priority = 200, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSendUserToScreen(Event.SendUserToScreenFragmentEvent event) {
        showViewData(event.getMeetingRoomUserInfos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendUserToTarget(Event.SendUserToTargetFragmentEvent event) {
        // Only targeted lists without a target map and addressed to page 0 are shown here.
        if (event.getTargetMap() != null) return;
        if (event.getTargetPage() != 0) return;
        showViewData(event.getMeetingRoomUserInfos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetUserTop(Event.MeetingSetTopEvent event) {
        for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
            MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
            if (meetingRoomUserInfo.getUserId().equals(event.getUserId())) {
                // setTopData reorders the list in place for the pinned or unpinned user, so the
                // whole list is rebound rather than one tile.
                callMeetingViewModel.setTopData(meetingRoomUserInfos, event.getUserId(), event.isTop());
                meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserQuitSendVideoToThis(Event.UserQuitSendVideoToScreenEvent event) {
        if (event.getMeetingRoomUserInfo() != null) {
            addDataToList(meetingRoomUserInfos, event.getMeetingRoomUserInfo(), false);
            // Rebinds with page 0 instead of vpCurrentPage.
            meetingVideoAdapter.setData(meetingRoomUserInfos, 0);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventVideoSendTarget(Event.DoubleClickVideoEvent event) {
        // A double-click aimed at page 0 first moves the pager to page 0. When the target is not
        // already shown, the list is cleared so the clicked user becomes the only tile.
        if (event.getTargetPage() == 0) {
            EventBus.getDefault().post(new Event.MeetingViewPagerLocatePageEvent(0));
            if (!event.isTargetShow()) {
                meetingRoomUserInfos.clear();
            }
            addDataToList(meetingRoomUserInfos, event.getMeetingRoomUserInfo(), false);
            String screenUserId = "";
            if (meetingRoomUserInfos.size() == 1) {
                screenUserId = meetingRoomUserInfos.get(0).getUserId();
            }
            CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
        }
    }

    /**
     * Runs on the main thread, where the tile list is changed. Video stays subscribed only when the current page is pageLocation
     * or next to it; for example, with pageLocation 0 that means pages -1, 0 and 1. Farther away,
     * remote video is unsubscribed. Nearby, the default video of remote users who are not yet
     * subscribed is subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventViewPagerCurrentPageChange(Event.MeetingViewPagerCurrentPageEvent event) {
        vpCurrentPage = event.getCurrentPage();
        // The window is pageLocation plus or minus one. With pageLocation 0, a current page of 2
        // lands here and unsubscribes.
        if (!(event.getCurrentPage() == pageLocation || event.getCurrentPage() == pageLocation - 1 || event.getCurrentPage() == pageLocation + 1)) {
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (meetingRoomUserInfo.isSubscribeVideo() && !meetingRoomUserInfo.isSelf()) {
                    // While a resource is shown, only remote streams whose tag differs from
                    // "RongCloudRTC" are unsubscribed. The default camera stream stays subscribed,
                    // and the custom-video flag clears on success.
                    if (currentIsShowScreen) {
                        if (meetingRoomUserInfo.getRcrtcRemoteUser() != null && meetingRoomUserInfo.getRcrtcRemoteUser().getStreams() != null) {
                            List<RCRTCInputStream> remoteVideoList = meetingRoomUserInfo.getRcrtcRemoteUser().getStreams();
                            for (RCRTCInputStream inputStream : remoteVideoList) {
                                if (inputStream.getMediaType() == RCRTCMediaType.VIDEO && !inputStream.getTag().equals("RongCloudRTC")) {
                                    SLog.e("SealMeetingRTC", "Start Unsubscribe Custom Video by UserName：" + meetingRoomUserInfo.getName());
                                    RTCClient.getInstance().unSubScribeVideoStream(inputStream, new IUnSubscribeStreamCallBack() {
                                        @Override
                                        public void unSubscribeSuccess() {
                                            meetingRoomUserInfo.setSubscribeCustomVideo(false);
                                        }

                                        @Override
                                        public void unSubscribeFail(RTCErrorCode rtcErrorCode) {

                                        }
                                    });

                                }
                            }
                        }
                    } else {
                        SLog.e("SealMeetingRTC", "Start Unsubscribe Video by UserName：" + meetingRoomUserInfo.getName());
                        // The flag is cleared before the asynchronous call, so repeated page
                        // events do not unsubscribe the same user twice; success clears it again.
                        meetingRoomUserInfo.setSubscribeVideo(false);
                        SLog.e("SealMeetingRTC", "release Video by UserName：" + meetingRoomUserInfo.getName());
                        RTCClient.getInstance().unSubScribeVideoStream(meetingRoomUserInfo.getRcrtcRemoteUser(), new IUnSubscribeStreamCallBack() {
                            @Override
                            public void unSubscribeSuccess() {
                                meetingRoomUserInfo.setSubscribeVideo(false);
                            }

                            @Override
                            public void unSubscribeFail(RTCErrorCode rtcErrorCode) {

                            }
                        });
                    }
                }
            }
        } else {
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (!meetingRoomUserInfo.isSubscribeVideo() && !meetingRoomUserInfo.isSelf()) {
                    // Users without a remote RTC object or stream list are skipped, because there
                    // is nothing to subscribe.
                    if (meetingRoomUserInfo.getRcrtcRemoteUser() == null) continue;
                    if (meetingRoomUserInfo.getRcrtcRemoteUser().getStreams() == null) continue;
                    List<RCRTCInputStream> remoteVideoList = meetingRoomUserInfo.getRcrtcRemoteUser().getStreams();
                    for (RCRTCInputStream inputStream : remoteVideoList) {
                        if (inputStream.getMediaType() == RCRTCMediaType.VIDEO && inputStream.getTag().equals("RongCloudRTC")) {
                            SLog.e("SealMeetingRTC", "Start subscription Video by UserName：" + meetingRoomUserInfo.getName());
                            // The flag is set before the asynchronous request, so a second page
                            // event does not subscribe again. On failure it stays true only for a
                            // duplicate-subscription error, meaning the stream is already
                            // subscribed.
                            meetingRoomUserInfo.setSubscribeVideo(true);
                            RTCClient.getInstance().subscribeVideoStream(inputStream, new ISubscribeStreamCallBack() {
                                @Override
                                public void subscribeFail(RTCErrorCode rtcErrorCode) {
                                    meetingRoomUserInfo.setSubscribeVideo(rtcErrorCode == RTCErrorCode.RongRTCCodeSubscribeDuplicateResources);
                                }

                                @Override
                                public void subscribeSuccess() {
                                    meetingRoomUserInfo.setSubscribeVideo(true);
                                }
                            });

                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventViewPagerStateChange(Event.MeetingViewPagerStateChangeEvent meetingViewPagerStateChangeEvent) {
        // State 1 with the current page next to this one rebinds the tiles with true, once, before
        // this page comes into view. For example, dragging from page 1 toward page 0 loads page 0
        // if it was unloaded.
        if (meetingViewPagerStateChangeEvent.getState() == 1) {
            if (vpCurrentPage == pageLocation - 1 || vpCurrentPage == pageLocation + 1) {
                if (!currentPageIsLoad) {
                    meetingVideoAdapter.setData(meetingRoomUserInfos, true);
                }
                currentPageIsLoad = true;
            }
        } else if (meetingViewPagerStateChangeEvent.getState() == 0) {
            // State 0 on another page unloads the tiles with false and marks the page unloaded.
            // Settling on this page reloads them, once.
            if (meetingViewPagerStateChangeEvent.getCurrentPagePosition() != pageLocation) {
                currentPageIsLoad = false;
                meetingVideoAdapter.setData(meetingRoomUserInfos, false);
            } else {
                if (!currentPageIsLoad) {
                    meetingVideoAdapter.setData(meetingRoomUserInfos, true);
                }
                currentPageIsLoad = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        meetingRoomUserInfos = new ArrayList<>();
        // The adapter starts at page 0 with this fragment's pageLocation and the RecyclerView,
        // sharing the empty list that the events fill later.
        meetingVideoAdapter = new MeetingVideoAdapter(getMContext(), meetingRoomUserInfos, 0, pageLocation, dataFragment.meetingScreenRecycycler);
        // The layout manager refuses vertical scrolling, so the user cannot scroll the tile list;
        // the adapter alone decides what is laid out.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dataFragment.meetingScreenRecycycler.setLayoutManager(layoutManager);
        dataFragment.meetingScreenRecycycler.setAdapter(meetingVideoAdapter);
    }

    /**
     * A single tap on the whiteboard or the web page posts ControlNavigationEvent. A long press on
     * the web page offers to save the board's picture to the gallery.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // A single tap on the whiteboard posts ControlNavigationEvent; the whiteboard has no
        // long-press action.
        dataFragment.meetingScreenWhite.setOnTouchListener(new GestureOnTouchListener(getMContext(), new GestureOnTouchListener.OnEventListener() {
            @Override
            public void onSingleClick() {
                EventBus.getDefault().post(new Event.ControlNavigationEvent());
            }
        }));
        dataFragment.meetingScreenWebView.setOnTouchListener(new GestureOnTouchListener(getMContext(),
                new GestureOnTouchListener.OnEventListener() {
                    @Override
                    public void onSingleClick() {
                        EventBus.getDefault().post(new Event.ControlNavigationEvent());
                    }

                    @Override
                    public void onLongPress() {
                        WhiteLongPressDialogFactory factory = new WhiteLongPressDialogFactory();
                        factory.setCallClickItem(new WhiteLongPressDialogFactory.CallClickItem() {
                            @Override
                            public void clickItem(String text) {
                                if (text.equals(getResourceString(R.string.call_white_save_img))) {
                                    // The snapshot copies the drawing cache, from the top left, at
                                    // full measured width and measured height minus bottom
                                    // padding. The cache is then disabled and destroyed, so only
                                    // the copy survives. For example, 1080 by 1920 with 120
                                    // padding gives 1080 by 1800.
                                    webView.setDrawingCacheEnabled(true);
                                    webView.buildDrawingCache();
                                    Bitmap cache = webView.getDrawingCache();
                                    Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache, 0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight() - webView.getPaddingBottom());
                                    webView.setDrawingCacheEnabled(false);
                                    webView.destroyDrawingCache();
                                    // If no cache was available, a failure toast is shown and any
                                    // earlier snapshot is recycled and dropped.
                                    if (bitmap == null) {
                                        showToast(R.string.call_white_save_filed);
                                        if (preBitmap != null) {
                                            preBitmap.recycle();
                                        }
                                        preBitmap = null;
                                        return;
                                    }

                                    // The earlier snapshot is recycled only when it is a different
                                    // bitmap, so the one being saved is never recycled here.
                                    if (preBitmap != null && preBitmap != bitmap) {
                                        preBitmap.recycle();
                                        preBitmap = null;
                                    }
                                    preBitmap = bitmap;

                                    FileUtil.saveImageToGallery(getContext(), bitmap);
                                }

                            }
                        });
                        // The dialog calls clickItem with the chosen label; only the save-image
                        // label has an action.
                        factory.buildDialog(getMContext()).show();
                    }
                }));
    }

    /**
     * Null or empty JSON returns with no change. Otherwise isStart sets currentIsShowScreen, and
     * start caches the JSON while stop caches an empty string. Only whiteboard resources switch
     * views; screen share and media file only set isShowScreen, plus a toast on stop.
     */
    private void initMeetingResource(String meetingResource, boolean isStart) {
        if (meetingResource == null || meetingResource.isEmpty()) return;
        ResourceBean resourceBean = new Gson().fromJson(meetingResource, ResourceBean.class);
        currentIsShowScreen = isStart;
        if (currentIsShowScreen) {
            CacheManager.getInstance().cacheMeetingResource(meetingResource);
            int resourceType = resourceBean.getResourceType();
            ResourceBean.ResourceContent resourceContent = resourceBean.getResourceContent();
            if (resourceType == ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()) {

                // When a speaker is set and it is the local user, the method returns before any
                // view changes. The JSON and currentIsShowScreen are already updated by then.
                if (!CacheManager.getInstance().getMeetingSpeakerId().isEmpty()) {
                    if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())) return;
                }
                CacheManager.getInstance().cacheWhiteCallStatus(true);
                // A HereWhite whiteboard shows the SDK view and joins its room. A RongCloud
                // whiteboard hides both the tiles and the SDK view and loads its URL in the
                // WebView.
                if (resourceContent.getType() == MeetingNotifyAction.WHITE_CREATE_HERE_WHITE.getCode()) {
                    dataFragment.meetingScreenRecycycler.setVisibility(View.GONE);
                    dataFragment.meetingScreenWhite.setVisibility(View.VISIBLE);
                    dataFragment.meetingScreenProgressBar.setVisibility(View.VISIBLE);
                    initWhite(resourceContent.getHwUuid(), resourceContent.getHwRoomToken());
                } else if (resourceContent.getType() == MeetingNotifyAction.WHITE_CREATE_RONGCLOUD_WHITE.getCode()) {
                    dataFragment.meetingScreenRecycycler.setVisibility(View.GONE);
                    dataFragment.meetingScreenWhite.setVisibility(View.GONE);
                    dataFragment.meetingScreenWebView.setVisibility(View.VISIBLE);
                    dataFragment.meetingScreenProgressBar.setVisibility(View.VISIBLE);
                    // A null URL becomes an empty string before loading.
                    String mWebViewUrl = "";
                    if (resourceContent.getRcUrl() != null) {
                        mWebViewUrl = resourceContent.getRcUrl();
                    }
                    loadWhiteWebView(mWebViewUrl);
                }
            } else if (resourceType == ResourceType.RESOURCE_TYPE_SHARE_SCREEN.getType()) {
                isShowScreen = true;
            } else if (resourceType == ResourceType.RESOURCE_TYPE_MEDIA_FILE.getType()) {
                isShowScreen = true;
            }
        } else {
            CacheManager.getInstance().cacheMeetingResource("");
            int resourceType = resourceBean.getResourceType();
            if (resourceType == ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()) {
                // Each whiteboard view is hidden only if it is visible, and the tiles come back.
                // The HereWhite room is disconnected only when its view was showing.
                if (dataFragment.meetingScreenWhite.getVisibility() == View.VISIBLE) {
                    dataFragment.meetingScreenWhite.setVisibility(View.GONE);
                    dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
                    dataFragment.meetingScreenRecycycler.setVisibility(View.VISIBLE);
                    if (hereWhiteRoom != null) {
                        hereWhiteRoom.disconnect();
                    }
                    hereWhiteRoom = null;
                }
                if (dataFragment.meetingScreenWebView.getVisibility() == View.VISIBLE) {
                    dataFragment.meetingScreenWebView.setVisibility(View.GONE);
                    dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
                    dataFragment.meetingScreenRecycycler.setVisibility(View.VISIBLE);
                }
                CacheManager.getInstance().cacheWhiteCallStatus(false);
                // The closing toast is shown only when someone other than the local user created
                // the resource.
                if (!resourceBean.getCreatorId().equals(CacheManager.getInstance().getUserId())) {
                    showToast(R.string.white_people_closed);
                }
                // After the tiles return, the lone-user id is cached again and the whole list is
                // rebound on the current page.
                String screenUserId = "";
                if (meetingRoomUserInfos.size() == 1) {
                    screenUserId = meetingRoomUserInfos.get(0).getUserId();
                }
                CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
                meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
            } else if (resourceType == ResourceType.RESOURCE_TYPE_SHARE_SCREEN.getType()) {
                if (!resourceBean.getCreatorId().equals(CacheManager.getInstance().getUserId())) {
                    showToast(getResourceString(R.string.people_close_screen));
                }
                isShowScreen = false;
            } else if (resourceType == ResourceType.RESOURCE_TYPE_MEDIA_FILE.getType()) {
                if (!resourceBean.getCreatorId().equals(CacheManager.getInstance().getUserId())) {
                    showToast(getResourceString(R.string.people_close_file));
                }
                isShowScreen = false;
            }
        }
    }

    private void initView(View view) {
        whiteboardView = dataFragment.meetingScreenWhite;
    }

    private void initWhite(String uuid, String roomToken) {
        // Both uuid and token must be non-empty. Otherwise a failure toast is shown and the tiles
        // replace the whiteboard without contacting the SDK.
        if (uuid != null && !uuid.isEmpty() && roomToken != null && !roomToken.isEmpty()) {
            WebSettings webSettings = dataFragment.meetingScreenWhite.getSettings();
            webSettings.setJavaScriptEnabled(true);
            WhiteSdkConfiguration config = new WhiteSdkConfiguration(DeviceType.touch, 10.0, 0.1);
            config.setHasUrlInterrupterAPI(true);
            // The URL interceptor returns each URL unchanged.
            whiteSdk = new WhiteSdk(dataFragment.meetingScreenWhite, getMContext(), config, new UrlInterceptor() {
                @Override
                public String urlInterrupter(String sourceUrl) {
                    return sourceUrl;
                }
            });
            joinWhiteRoom(uuid, roomToken);
        } else {
            showToast(R.string.white_join_failed_loading);
            dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
            dataFragment.meetingScreenRecycycler.setVisibility(View.VISIBLE);
            dataFragment.meetingScreenWhite.setVisibility(View.GONE);
        }
    }

    private void joinWhiteRoom(String uuid, String roomToken) {
        // Joins read-only: on success the view follows the room's view and device input is
        // disabled, so the local user only watches.
        RoomParams roomParams = new RoomParams(uuid, roomToken);
        roomParams.setWritable(false);
        whiteSdk.joinRoom(roomParams, this, new ResultCallback<Room>() {
            @Override
            public void catchEx(SDKError error) {
                SLog.e("SealMeeting", "Meeting Screen WhiteBroad：" + error.getMessage());
                showToast(error.getMessage());
                dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
                dataFragment.meetingScreenWhite.setVisibility(View.GONE);
                dataFragment.meetingScreenRecycycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void then(Room object) {
                hereWhiteRoom = object;
                SLog.e("SealMeeting", "Join the whiteboard room successfully");
                showToast(getResourceString(R.string.white_join_success_loading));
                CacheManager.getInstance().cacheWhiteCallStatus(true);
                dataFragment.meetingScreenWhite.setFocusable(false);
                object.setViewMode(ViewMode.Follower);
                object.setDisableDeviceInputs(true);
                dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
                // Once joined, the tile list is emptied while the whiteboard covers it.
                meetingRoomUserInfos.clear();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWhiteWebView(String url) {
        // The binding's WebView is taken once and reused by later loads.
        if (webView == null) {
            webView = dataFragment.meetingScreenWebView;
        }
        // Recording the URL makes OAWebViewClient treat a navigation to it as the current page and
        // let the WebView load it itself.
        mPrevUrl = url;
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);//支持javascript
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is allowed only from API 21 up, where the setting exists.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);//设置启用数据库
        webView.getSettings().setDomStorageEnabled(true);//设置可以使用 localStorage
        webView.setWebViewClient(new OAWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At full progress the spinner hides and the tile list is emptied, as after a
                // whiteboard join.
                if (newProgress == 100) {
                    dataFragment.meetingScreenProgressBar.setVisibility(View.GONE);
                    meetingRoomUserInfos.clear();
                }
            }
        });
        // The drawing cache is left enabled after loading, and the long-press save toggles it
        // again around each snapshot.
        webView.setDrawingCacheEnabled(true);
        webView.loadUrl(url);
    }

    private void showViewData(List<MeetingRoomUserInfo> meetingRoomUserInfoList) {
        // When two tiles are shown and one user arrives, only that user is added; any other case
        // adds the whole incoming list. Both paths then cache the lone-user id and rebind.
        if (meetingRoomUserInfos.size() == 2 && meetingRoomUserInfoList.size() == 1) {
            addDataToList(meetingRoomUserInfos, meetingRoomUserInfoList.get(0), true);
            String screenUserId = "";
            if (meetingRoomUserInfos.size() == 1) {
                screenUserId = meetingRoomUserInfos.get(0).getUserId();
            }
            CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        } else {
            addDataToList(meetingRoomUserInfos, meetingRoomUserInfoList, true);
            String screenUserId = "";
            if (meetingRoomUserInfos.size() == 1) {
                screenUserId = meetingRoomUserInfos.get(0).getUserId();
            }
            CacheManager.getInstance().cacheMeetingScreenUserId(screenUserId);
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        }
    }

    /**
     * Decides how the whiteboard web page handles certificate errors and where each navigation
     * goes.
     */
    public class OAWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no recorded URL, the new one is recorded and loaded here. The recorded URL
            // itself is left to the WebView. A scheme other than http or https goes to an outside
            // app. Any other http or https URL is recorded and loaded here.
            if (null == mPrevUrl) {
                mPrevUrl = url;
                webView.loadUrl(url);
                return true;
            } else if (mPrevUrl.equals(url)) {
                return false;
            } else {
                if (!(url.toLowerCase().startsWith("http://")
                        || url.toLowerCase().startsWith("https://"))) {
                    // Clearing component and selector leaves the system to choose a browsable app
                    // by the URL's data alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        // 当没有合适的app时捕获异常
                        e.printStackTrace();
                    }
                    // True tells the WebView not to load the URL itself, whether or not an app was
                    // found.
                    return true;
                }

                mPrevUrl = url;
                webView.loadUrl(url);
                return true;
            }
        }

    }
}
