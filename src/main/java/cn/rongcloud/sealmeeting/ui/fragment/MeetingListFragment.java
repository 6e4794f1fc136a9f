/*
 * Shows one ViewPager page of meeting video tiles in a non-scrolling vertical RecyclerView, and
 * keeps the page's member list in step with EventBus events. Each handler runs on the main thread
 * and edits meetingRoomUserInfos in place for joins, quits, renames, identity and resource
 * changes, pinning and moved users. It then pushes the list to MeetingVideoAdapter, either as a
 * full setData or a single-item notify. pageLocation names this page and vpCurrentPage tracks the
 * page on screen; together they decide which remote video streams are subscribed and when the
 * adapter loads. Registration happens in onActivityCreated and is undone in onDestroyView, which
 * also hands the list to RoomFragmentMemberManager for clearing.
 */
package cn.rongcloud.sealmeeting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingFragment;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.RoomFragmentMemberManager;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.message.MeetingMemberMessage;
import cn.rongcloud.sealmeeting.common.listener.OnVideoListClickListener;
import cn.rongcloud.sealmeeting.databinding.RcMeetingListFragmentBinding;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingVideoAdapter;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.common.ISubscribeStreamCallBack;
import cn.rongcloud.sealmeetinglib.common.IUnSubscribeStreamCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频会议列表显示页
 */
public class MeetingListFragment extends BaseSealMeetingFragment {

    //本页在ViewPager中的位置
    private volatile int pageLocation = 1;
    /**
     * Index of the page the ViewPager now shows. It starts at 0, is updated by
     * onEventViewPagerCurrentPageChange and is passed to the adapter on every refresh.
     */
    private volatile int vpCurrentPage = 0;
    /**
     * Set once the adapter has been told to load this page, either while dragging from a neighbour
     * page or after settling here. It is cleared when the pager stops on another page, so the load
     * is issued once per visit.
     */
    private volatile boolean currentPageIsLoad = false;
    private MeetingVideoAdapter meetingVideoAdapter;
    /**
     * Tiles of this page. The argument constructor fills a new list with the given users, so
     * adding or removing tiles here does not change the caller's list.
     */
    private volatile List<MeetingRoomUserInfo> meetingRoomUserInfos = new ArrayList<>();
    private RcMeetingListFragmentBinding dataFragment;
    private LinearLayoutManager linearLayoutManager;
    private CallMeetingViewModel callMeetingViewModel;
    private AppCompatActivity appCompatActivity;

    public MeetingListFragment() {
    }

    private void initData() {

        // The adapter receives this same list object, plus the current page at creation time and
        // this page's index.
        meetingVideoAdapter = new MeetingVideoAdapter(getMContext(),
                meetingRoomUserInfos, vpCurrentPage, pageLocation, dataFragment.meetingListVideo);

        // Vertical scrolling is turned off so the tiles stay fixed inside the page.
        linearLayoutManager = new LinearLayoutManager(getMContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dataFragment.meetingListVideo.setLayoutManager(linearLayoutManager);
        dataFragment.meetingListVideo.setAdapter(meetingVideoAdapter);
        meetingVideoAdapter.setOnVideoListClickListener(new OnVideoListClickListener() {
            @Override
            public void onDoubleClickVideoItem(int position, MeetingRoomUserInfo meetingRoomUserInfo) {
                // A double tap only goes ahead when both the cached meeting resource and the
                // cached speaker id are empty. It then posts a DoubleClickVideoEvent with this
                // page and the tapped position; otherwise only the refusal toast is shown.
                if (CacheManager.getInstance().getMeetingResource().isEmpty() && CacheManager.getInstance().getMeetingSpeakerId().isEmpty()) {
                    showToast(R.string.call_show_screen_yes);
                    EventBus.getDefault().post(new Event.DoubleClickVideoEvent(meetingRoomUserInfo, false, pageLocation, 0, position));
                } else {
                    showToast(R.string.call_show_screen_no);
                }

            }
        });
    }

    public int getCurrentMembers() {
        return meetingRoomUserInfos.size();
    }

    /**
     * Returns a fresh fragment made with the no-argument constructor, so pageLocation stays 1 and
     * the list stays empty; this instance is not used.
     */
    public MeetingListFragment newInstance() {
        MeetingListFragment meetingListFragment = new MeetingListFragment();
        return meetingListFragment;
    }

    public MeetingListFragment(AppCompatActivity appCompatActivity,int
    pageLocation
            , List<MeetingRoomUserInfo> mVideoUserInfos) {
        this.appCompatActivity = appCompatActivity;
        this.pageLocation = pageLocation;
        meetingRoomUserInfos = new ArrayList<>();
        meetingRoomUserInfos.clear();
        // A null list leaves the page with no tiles.
        if (mVideoUserInfos != null) {
            meetingRoomUserInfos.addAll(mVideoUserInfos);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here runs after onCreateView has built the adapter, so sticky events
        // delivered at registration find meetingVideoAdapter ready.
        EventBusUtil.getInstance().registerEventBus(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the same adapter again makes the RecyclerView rebuild its tile views for the new
        // configuration.
        if (null != meetingVideoAdapter)
            dataFragment.meetingListVideo.setAdapter(meetingVideoAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataFragment =
                DataBindingUtil.inflate(inflater,
                        R.layout.rc_meeting_list_fragment, container, false);
        callMeetingViewModel =
                new ViewModelProvider(this, new CommonViewModelFactory()).get(CallMeetingViewModel.class);
        dataFragment.setViewModel(callMeetingViewModel);
        View rootView = dataFragment.getRoot();
        initView(rootView);
        // initData reads dataFragment, so the binding must be inflated before it runs.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RoomFragmentMemberManager.getInstance().clearMeetingList(meetingRoomUserInfos);
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }


    private void initView(View v) {

    }

    /**
     * 用户身份角色变化的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIdentityChange(Event.MeetingIdentityChangeEvent event) {
        // Only host changes are handled. Every tile is marked USER_CHANGE_IDENTITY, but only the
        // row whose user id matches the event is refreshed.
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

    /**
     * 用户会议中及主持人队列操作的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingMemberMessage(Event.OnReceiveMeetingMemberEvent event) {

        MeetingMemberMessage meetingMemberMessage = event.getMeetingMemberMessage();
        if (null == meetingMemberMessage) return;
        // Only type 1 messages are handled. The first tile matching the target id gets the new
        // name and only that row is refreshed; other types are ignored.
        if (meetingMemberMessage.getType() == 1) {
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (meetingRoomUserInfo.getUserId().equals(meetingMemberMessage.getTargetId())) {
                    //当前修改的用户备注只刷新一条数据，提升刷新效率
                    meetingRoomUserInfos.set(i, callMeetingViewModel.setUserName(meetingRoomUserInfo,
                            event.getMeetingMemberMessage().getTargetName()));
                    meetingVideoAdapter.setDataNotifyItem(meetingRoomUserInfos, vpCurrentPage, i);
                    break;
                }
            }
        }
    }


    /**
     * 处理 RTC 房间资源发生变化的回调事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventRoomResourceChange(Event.RoomResourceChangeEvent event) {
        // Being sticky, the last such event posted before registration is delivered on
        // registration. Only the first tile with a matching id is handled. Self goes to
        // dispacherSelfResource and others to dispacherRemoteUserResource with their remote user;
        // both receive the whole list, and then only that row is refreshed.
        MeetingRoomUserInfo targetUserInfo = event.getMeetingRoomUserInfo();
        for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
            if (meetingRoomUserInfos.get(i).getUserId().equals(targetUserInfo.getUserId())) {
                if (targetUserInfo.isSelf()) {
                    callMeetingViewModel.dispacherSelfResource(meetingRoomUserInfos,
                            event.getActionType());
                } else {
                    callMeetingViewModel.dispacherRemoteUserResource(meetingRoomUserInfos,
                            targetUserInfo.getRcrtcRemoteUser(),
                            event.getActionType());
                }
                meetingVideoAdapter.setDataNotifyItem(meetingRoomUserInfos, vpCurrentPage, i);
                break;
            }
        }

    }

    /**
     * 处理接收到资源自动迁移的事件。
     */
    @Subscribe(priority = 900, threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventSendUserToTarget(Event.SendUserToTargetFragmentEvent event) {

        // The map is keyed by page index, and only the entry for pageLocation is used; a missing
        // key or null list leaves the page unchanged. Priority 900 makes this run before
        // lower-priority main-thread subscribers of the same event.
        if (null != event.getTargetMap()) {
            HashMap<Integer, List<MeetingRoomUserInfo>> targetMap = event.getTargetMap();
            if (!targetMap.containsKey(pageLocation)) return;
            List<MeetingRoomUserInfo> dataList = targetMap.get(pageLocation);
            if (dataList == null) {
                return;
            }
            addDataToList(meetingRoomUserInfos, dataList, true);
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        }
    }

    /**
     * 处理用户加入或退出房间、用户在房间内容上下线的回调事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomMemberChange(Event.RoomMemberChangeEvent event) {
        boolean isInPage = false;
        if (event.getActionType() == ActionType.USER_JOIN_ROOM) {
            //用户加入房间处理
            if (event.getPosition() != pageLocation) return;
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (meetingRoomUserInfo.getUserId().equals(event.getMeetingRoomUserInfo().getUserId())) {
                    isInPage = true;
                    meetingRoomUserInfos.set(i, event.getMeetingRoomUserInfo());
                    break;
                }
            }
            if (!isInPage) {
                addDataToList(meetingRoomUserInfos, event.getMeetingRoomUserInfo(),
                        false);
            }
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);

        } else if (event.getActionType() == ActionType.USER_QUIT_ROOM) {
            //用户退出房间处理
            Iterator<MeetingRoomUserInfo> iterator = meetingRoomUserInfos.iterator();
            while (iterator.hasNext()) {
                MeetingRoomUserInfo meetingRoomUserInfo = iterator.next();
                if (meetingRoomUserInfo.getUserId().equals(event.getMeetingRoomUserInfo().getUserId())) {
                    iterator.remove();
                    // The cached pager page count is compared with this page's index to decide
                    // what follows the removal.
                    Long memberCount = CacheManager.getInstance().getMeetingViewPagerCount();
                    final int position = pageLocation;
                    SLog.i("SealMeeting", "have user quit room at listFragment index:" + position +
                            "\n Current remaining number: " + meetingRoomUserInfos.size() + "\n ViewPagerCount:"
                            + (memberCount));
                    //当用户退出房间时
                    if (memberCount == 2 && position == 1) {
                        if (meetingRoomUserInfos.size() < 2) {
                            if (!meetingRoomUserInfos.isEmpty()) {
                                EventBus.getDefault().post(new Event.UserQuitSendVideoToScreenEvent(meetingRoomUserInfos.get(0)));
                            }
                            EventBus.getDefault().post(new Event.SetFragmentEvent(false, pageLocation));
                        }

                    } else if (memberCount == position + 1) {
                        if (meetingRoomUserInfos.size() == 0) {
                            EventBus.getDefault().post(new Event.SetFragmentEvent(false, pageLocation));
                        }
                    } else if (memberCount > position + 1) {
                        if (meetingRoomUserInfos.size() >= 1) {
                            EventBus.getDefault().post(new Event.MeetingReOrderMemberAndOperatorEvent(pageLocation, false, true,
                                    CacheManager.getInstance().getMeetingResource().isEmpty(), true, true));
                        }
                    }
                    meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
                    break;
                }
            }
        }

    }

    /**
     * 'viewPager滑动回调的后续操作 viewPager滑动回调过程 1-->onEventViewPagerCurrentPageChange(PageScroll)-->onEventViewPagerStateChange(state) '
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventViewPagerCurrentPageChange(Event.MeetingViewPagerCurrentPageEvent event) {
        // The current page is stored first so every later adapter call uses it.
        vpCurrentPage = event.getCurrentPage();

        // Example: with pageLocation 3, pages 2, 3 and 4 subscribe and any other page
        // unsubscribes. Only remote video streams tagged "RongCloudRTC" are touched; self and
        // users with no remote user or no streams are skipped.
        if (event.getCurrentPage() == pageLocation || event.getCurrentPage() == pageLocation - 1 || event.getCurrentPage() == pageLocation + 1) {
            //订阅本页和相邻页面的视频
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (meetingRoomUserInfo.isSubscribeVideo() || meetingRoomUserInfo.isSelf()) continue;
                if (meetingRoomUserInfo.getRcrtcRemoteUser() == null || meetingRoomUserInfo.getRcrtcRemoteUser().getStreams() == null)
                    continue;
                for (RCRTCInputStream rtcInputStream : meetingRoomUserInfo.getRcrtcRemoteUser().getStreams()) {
                    if (rtcInputStream.getMediaType() != RCRTCMediaType.VIDEO || !rtcInputStream.getTag().equals("RongCloudRTC")) {
                        continue;
                    }
                    SLog.e("SealMeetingRTC", "Start subscription Video by UserName：" + meetingRoomUserInfo.getName());
                    // The flag is set before the request so another page event during the request
                    // does not subscribe again. On failure it is reset, unless the error reports a
                    // duplicate subscription, which means the stream is already subscribed.
                    meetingRoomUserInfo.setSubscribeVideo(true);

                    RTCClient.getInstance().subscribeVideoStream(rtcInputStream, new ISubscribeStreamCallBack() {
                        @Override
                        public void subscribeSuccess() {
                            meetingRoomUserInfo.setSubscribeVideo(true);
                        }

                        @Override
                        public void subscribeFail(RTCErrorCode code) {
                            meetingRoomUserInfo.setSubscribeVideo(code == RTCErrorCode.RongRTCCodeSubscribeDuplicateResources);
                        }
                    });
                }
            }
        } else {
            //取消订阅非本页和相邻页面的视频
            for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                if (!meetingRoomUserInfo.isSubscribeVideo() || meetingRoomUserInfo.isSelf()) continue;
                if (meetingRoomUserInfo.getRcrtcRemoteUser() == null || meetingRoomUserInfo.getRcrtcRemoteUser().getStreams() == null)
                    continue;
                for (RCRTCInputStream rtcInputStream : meetingRoomUserInfo.getRcrtcRemoteUser().getStreams()) {
                    if (rtcInputStream.getMediaType() != RCRTCMediaType.VIDEO || !rtcInputStream.getTag().equals("RongCloudRTC")) {
                        continue;
                    }
                    SLog.e("SealMeetingRTC", "Start Unsubscribe Video by UserName：" + meetingRoomUserInfo.getName());
                    // The flag is cleared before the request, and a failed unsubscribe leaves it
                    // cleared.
                    meetingRoomUserInfo.setSubscribeVideo(false);
                    RTCClient.getInstance().unSubScribeVideoStream(rtcInputStream, new IUnSubscribeStreamCallBack() {
                        @Override
                        public void unSubscribeSuccess() {
                            meetingRoomUserInfo.setSubscribeVideo(false);
                        }

                        @Override
                        public void unSubscribeFail(RTCErrorCode errorCode) {

                        }
                    });
                }
            }
        }
    }


    /**
     * viewPager滑动回调过程 2 : onEventViewPagerStateChange(state)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventViewPagerStateChange(Event.MeetingViewPagerStateChangeEvent event) {
        // Runs on the main thread, where the tile list is changed. State 1 means dragging and
        // state 0 means idle.
        int scrollState = event.getState();
        // When dragging starts from a neighbour page, the adapter loads this page once, guarded by
        // currentPageIsLoad. Example: pageLocation 2 and vpCurrentPage 1 call setData(list, true)
        // once per drag. Other states, such as settling, are ignored.
        if (scrollState == 1) {
            //滑动中
            if (vpCurrentPage == pageLocation - 1 || vpCurrentPage == pageLocation +
                 1) {
                //非滑动过程中情况存在notify
                if (!currentPageIsLoad) {
                    //滑动有效页面时处理数据加载(达到滑动加载页面)
                    meetingVideoAdapter.setData(meetingRoomUserInfos, true);
                }
                currentPageIsLoad = true;
            }
        } else if (scrollState == 0) {
            //滑动停下
            if (event.getCurrentPagePosition() != pageLocation) {
                //当前VP停住的页面不是本页
                currentPageIsLoad = false;
                // Stopping on another page resets the flag and tells the adapter this page is not
                // active; stopping here loads only if the drag did not already.
                meetingVideoAdapter.setData(meetingRoomUserInfos, false);
            } else {
                //当前VP停住的页面是本页
                if (!currentPageIsLoad) {
                    //非滑动过程中情况存在notify
                    meetingVideoAdapter.setData(meetingRoomUserInfos, true);
                }
                currentPageIsLoad = true;
            }
        }
    }


    /**
     * 将视频用户替换到本页指定位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoSendToListFragment(Event.VideoSendToListFragmentEvent event) {
        if (event.getTargetPage() == pageLocation) {
            // Replaces the tile at the given index; List.set throws IndexOutOfBoundsException if
            // the position is outside the current list size.
            meetingRoomUserInfos.set(event.getPosition(), event.getMeetingRoomUserInfo());
            meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
        }
    }


    /**
     * 会议用户置顶事件的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetUserTop(Event.MeetingSetTopEvent event) {
        // Acts only when the user is on this page; setTopData receives the whole list, followed by
        // a full refresh.
        for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
            MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
            if (meetingRoomUserInfo.getUserId().equals(event.getUserId())) {
                callMeetingViewModel.setTopData(meetingRoomUserInfos, event.getUserId(), event.isTop());
                meetingVideoAdapter.setData(meetingRoomUserInfos, vpCurrentPage);
                break;
            }
        }
    }

    /**
     * 监听当前手机屏幕是否被旋转到横竖屏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrientationChangeEvent(Event.OrientationChangeEvent orientationChangeEvent) {
        // Rebuilds the tiles the same way onConfigurationChanged does, here triggered by an
        // orientation event.
        if (null != meetingVideoAdapter)
            dataFragment.meetingListVideo.setAdapter(meetingVideoAdapter);
    }

}
