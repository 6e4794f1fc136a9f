/*
 * Draws a meeting's participants as one to four video tiles inside a RecyclerView item, choosing
 * the layout from the number of users and the screen orientation. A full refresh runs setData, a
 * posted notifyDataSetChanged and onBindViewHolder, which calls setValue for each slot; setValue
 * fills avatar, name, badges and mic, then controlVideoCreateStatus creates or releases the remote
 * video view and setVideo subscribes streams and hands a view to showVideoView, which asks
 * switchStream for the big or small stream. A single-slot change instead goes through
 * setDataNotifyItem, setViewHolderSetData and setValueByActionType on the holder bound last. Video
 * views and subscription flags live on the MeetingRoomUserInfo objects, so they outlive holders
 * and can move between tiles. Whether tiles may show video depends on this adapter's page distance
 * from the visible page, kept in isShowVideo and currentPageLocate.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.combine_bitmap.CombineBitmap;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.common.listener.OnVideoListClickListener;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.sealmeetingenum.CallViewShowMode;
import cn.rongcloud.sealmeeting.ui.widget.FrameZoomView;
import cn.rongcloud.sealmeeting.ui.widget.GestureOnTouchListener;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.common.ISubscribeStreamCallBack;

import java.util.ArrayList;
import java.util.List;

public class MeetingVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stream tag of a remote screen-share video; setIdentity and setVideo compare each stream's
     * getTag against it, while the camera stream is recognised by the separate literal tag
     * "RongCloudRTC".
     */
    public static final String SCREEN_SHARE = "ScreenShare";
    /**
     * Stream tag of a shared media-file video, handled like SCREEN_SHARE: when the list holds
     * exactly one user, the tile shows this stream and the name label switches to the file-sharing
     * text.
     */
    public static final String MEDIA_FILE_VIDEO = "MediaFileVideo";
    /**
     * Receives single and double taps from setClick; it may stay null, in which case a single tap
     * only posts the navigation event.
     */
    private OnVideoListClickListener onVideoListClickListener;

    /**
     * Creates or releases a remote user's camera view depending on how far this adapter's page is
     * from the pager index stored in CacheManager. A view is kept only when that index equals
     * currentPageLocate or is one away; e.g. with currentPageLocate 4 the view survives for
     * indexes 3, 4 and 5 and is released at 6. The local user, and remote users without an RTC
     * user or streams, are left untouched here; the local view is handled in setVideo.
     */
    private void controlVideoCreateStatus(MeetingRoomUserInfo meetingRoomUserInfo) {
        if (meetingRoomUserInfo == null || meetingRoomUserInfo.isSelf()) {
            return;
        }

        RCRTCRemoteUser remoteUser = meetingRoomUserInfo.getRcrtcRemoteUser();
        if (remoteUser == null) {
            return;
        }

        List<RCRTCInputStream> remoteStreams = remoteUser.getStreams();
        if (remoteStreams == null || remoteStreams.isEmpty()) {
            return;
        }

        int meetingViewPagerCurrentCount = CacheManager.getInstance().getMeetingViewPagerCurrentCount();
        if (meetingViewPagerCurrentCount == currentPageLocate
                || meetingViewPagerCurrentCount == currentPageLocate + 1
                || meetingViewPagerCurrentCount == currentPageLocate - 1) {
            // 当前页及相邻页：创建视频窗口
            for (RCRTCInputStream stream : remoteStreams) {
                // Only video streams tagged "RongCloudRTC" get a view here; audio, screen-share
                // and file streams are skipped. The null check means one view per user: once the
                // first matching stream sets it, later streams do not create another.
                if (stream == null
                        || stream.getMediaType() != RCRTCMediaType.VIDEO
                        || !stream.getTag().equals("RongCloudRTC")) {
                    continue;
                }
                if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                    // createVideo returns null when the stream's resource state is not NORMAL, so
                    // the user can stay without a view and a later bind tries again.
                    RCRTCVideoView rcrtcVideoView = createVideo(stream, meetingRoomUserInfo);
                    meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                }
            }
        } else {
            // 其他页：释放视频窗口
            if (meetingRoomUserInfo.getRcrtcVideoView() != null) {
                // Clearing the subscribe flag makes setVideo subscribe again when the page comes
                // back into range; the renderer is released before the reference is dropped so the
                // stored view does not keep holding it.
                meetingRoomUserInfo.setSubscribeVideo(false);
                meetingRoomUserInfo.getRcrtcVideoView().release();

                SLog.e("SealMeetingRTC", "release Video by UserName：" + meetingRoomUserInfo.getName());
                meetingRoomUserInfo.setRcrtcVideoView(null);
            }
        }
    }

    /**
     * Builds a renderer view for a remote stream, attaches it to the stream and picks the big or
     * small stream. Returns null for a null stream or one whose resource state is not NORMAL, and
     * callers store that null as "no view yet". Camera streams get NORMAL on page 0 or when the
     * list holds one or two users, otherwise TINY; e.g. page 2 with four users gives TINY. Any
     * other tag gets NORMAL, and only camera streams record the type on the user, which
     * switchStream reads later.
     */
    private RCRTCVideoView createVideo(RCRTCInputStream rcrtcInputStream, MeetingRoomUserInfo meetingRoomUserInfo) {
        if (rcrtcInputStream != null
                && rcrtcInputStream.getResourceState() == RCRTCResourceState.NORMAL) {
            // 创建视频窗口
            RCRTCVideoView rcrtcVideoView = new RCRTCVideoView(context.getApplicationContext());
            // Aspect-fit keeps the whole frame visible inside the tile, leaving bars instead of
            // cropping.
            rcrtcVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

            // 根据小流大流切换
            RCRTCStreamType streamType = RCRTCStreamType.TINY;
            ((RCRTCVideoInputStream) rcrtcInputStream).setVideoView(rcrtcVideoView);
            if (rcrtcInputStream.getTag().equals("RongCloudRTC")) {
                // 默认摄像头流处理
                if (currentPageLocate == 0) {
                    streamType = RCRTCStreamType.NORMAL;
                    ((RCRTCVideoInputStream) rcrtcInputStream).setStreamType(streamType);
                    // Saving the chosen type lets switchStream skip a switch request when the user
                    // already receives the wanted stream.
                    meetingRoomUserInfo.setStreamType(streamType);
                } else if (meetingRoomUserInfos.size() == 1 || meetingRoomUserInfos.size() == 2) {
                    // 一人或两人时，使用Normal类型的流
                    streamType = RCRTCStreamType.NORMAL;
                    ((RCRTCVideoInputStream) rcrtcInputStream).setStreamType(streamType);
                    meetingRoomUserInfo.setStreamType(streamType);
                } else {
                    // 多人时，使用Tiny类型的流
                    ((RCRTCVideoInputStream) rcrtcInputStream).setStreamType(streamType);
                    meetingRoomUserInfo.setStreamType(streamType);
                }
            } else {
                // 自定义流处理
                streamType = RCRTCStreamType.NORMAL;
                ((RCRTCVideoInputStream) rcrtcInputStream).setStreamType(streamType);
            }

            // The two branches differ only in the log text; a null name is not printed.
            if (meetingRoomUserInfo.getName() == null) {
                SLog.e("SealMeeting", "Create Video");
            } else {
                SLog.e("SealMeeting", "Create Video by userName：" + meetingRoomUserInfo.getName() + ", Stream type：" + streamType.name());
            }
            return rcrtcVideoView;
        }
        return null;
    }

    private static final int PAGE_NUM_ONE = 1;
    private static final int PAGE_NUM_TWO = 2;
    /**
     * The first page index; on it setVideo turns zoom off for camera-only tiles and on for tiles
     * whose user publishes a custom video.
     */
    private final int PAGE_LOCATE_0 = 0;
    /**
     * Bundle keys written by setDataNotifyItem and read back by setViewHolderSetData for a
     * single-slot update.
     */
    private final String CHANGE_POSITION = "user_position";
    private final String CHANGE_INFO = "user_info_change";

    /**
     * Users shown in this adapter's tiles, indexed by slot. The adapter owns this ArrayList and
     * refills it in place from the constructor, setData and setDataNotifyItem, so the caller's
     * list object is never kept; volatile makes a replaced reference visible across threads.
     */
    private volatile List<MeetingRoomUserInfo> meetingRoomUserInfos;

    /**
     * Application context kept from the constructor, used for inflating layouts, reading resources
     * and creating video views.
     */
    private Context context;
    /**
     * Holder most recently passed to onBindViewHolder; setDataNotifyItem writes its single-slot
     * updates into this holder only.
     */
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Reusable buffer for the shortened display name built in setIdentity; it is emptied at the
     * start of each use.
     */
    private StringBuffer nameValue;
    /**
     * Reusable list holding the single character passed to CombineBitmap for a default avatar.
     */
    private List<String> nameStrings = null;
    /**
     * Records which tile layout onCreateViewHolder last inflated.
     */
    private CallViewShowMode currentMode = CallViewShowMode.VIEW_SHOW_MODE_SOLO;
    // 当前滑动页面位置
    private volatile int currentPageLocate;
    /**
     * RecyclerView whose post() queues the refreshes requested by setData; when it is null,
     * setData shows an error toast and skips the refresh.
     */
    private RecyclerView currentRecyclerView;
    /**
     * Whether tiles may show live video; when false every tile shows its avatar. Set from page
     * distance in the constructor, setData(list, int) and setDataNotifyItem, or directly by
     * setData(list, boolean).
     */
    private boolean isShowVideo = true;

    /**
     * position is the index of the page this adapter fills and currentPosition the page visible
     * now. Example: currentPosition 2 gives isShowVideo true for positions 1, 2 and 3 and false
     * for 0 or 4. The caller's list is copied into a new ArrayList, so later changes to it do not
     * reach the adapter until setData is called.
     */
    public MeetingVideoAdapter(final Context context,
                               List<MeetingRoomUserInfo> meetingRoomUserInfos,
                               int position,
                               int currentPosition,
                               RecyclerView rc_vp_meeting_list) {
        // Holding the application context means the adapter and the video views it creates keep no
        // reference to the caller's activity.
        this.context = context.getApplicationContext();
        this.meetingRoomUserInfos = new ArrayList<>();
        this.nameStrings = new ArrayList<>();
        this.meetingRoomUserInfos.addAll(meetingRoomUserInfos);
        this.currentPageLocate = currentPosition;
        // 是否展示小视频
        isShowVideo = position == currentPosition || position == currentPosition - 1 || position == currentPosition + 1;
        this.currentRecyclerView = rc_vp_meeting_list;
    }

    /**
     * Fills one tile from the user at index position. If the index is past the end, the tile shows
     * its avatar and the method returns, so a layout bound with fewer users than slots still
     * draws. Clicks and static views are set first, then controlVideoCreateStatus creates or
     * releases the video view before setVideo decides what to show. Exceptions are logged and
     * swallowed so one failing tile does not stop onBindViewHolder from filling the other slots.
     */
    @SuppressLint("SetTextI18n")
    private void setValue(final int position, RelativeLayout video_rel, TextView meeting_name, ImageView meeting_mic, ImageView meeting_portrait, ImageView meeting_top, final LinearLayout nameLin, LinearLayout idLin, TextView idHost, TextView idSpeaker, FrameZoomView showViewFrame) {
        try {
            if (meetingRoomUserInfos.size() <= position) {
                disVideoView(showViewFrame, meeting_portrait);
                SLog.e("SealMeeting", "The list shows a data subscript error. There is no information subscript " + position + " in the list");
                return;
            }
            MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(position);

            // 单击、双击事件
            setClick(video_rel, position, meetingRoomUserInfo);
            // 设置其他相关视图
            setPortrait(meetingRoomUserInfo, meeting_portrait);
            setIdentity(meetingRoomUserInfo, nameLin, idLin, meeting_mic, idHost, idSpeaker, meeting_name);
            // The pin marker shows only for users whose isStick flag is set; GONE keeps it from
            // taking space otherwise.
            meeting_top.setVisibility(meetingRoomUserInfo.isStick() ? View.VISIBLE : View.GONE);

            // 4、回显用户状态和摄像头状态
            meeting_mic.setSelected(meetingRoomUserInfo.isAudioStatus());
            controlVideoCreateStatus(meetingRoomUserInfo);

            // 根据当前PositionOffset，只展示当前ViewPager和临近(PageOffset)ViewPager
            if (isShowVideo) {
                setVideo(meetingRoomUserInfo, showViewFrame, meeting_portrait, meeting_mic);
            } else {
                disVideoView(showViewFrame, meeting_portrait);
            }
        } catch (Exception e) {
            SLog.e("SealMeeting", "Failed to display user data with the following information:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Partial update of one slot in the last bound holder, called from setDataNotifyItem. The
     * layout type comes from the list size and the holder is cast to the matching class, so the
     * size must equal the one the holder was inflated for, otherwise the cast throws. A position
     * outside the layout's slots changes nothing, and no notify call is made, so RecyclerView is
     * not told about the change.
     */
    private void setViewHolderSetData(RecyclerView.ViewHolder holder, Bundle bundle) {
        int position = bundle.getInt(CHANGE_POSITION);
        MeetingRoomUserInfo meetingRoomUserInfo = (MeetingRoomUserInfo) bundle.getSerializable(CHANGE_INFO);

        // getItemViewType ignores its argument, so passing the list size simply yields the code
        // for the current size.
        if (getItemViewType(meetingRoomUserInfos.size()) == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
            OneVideoViewHolder oneVideoViewHolder = (OneVideoViewHolder) holder;
            // 根据自定义ActionType设置显隐藏/禁止
            setValueByActionType(meetingRoomUserInfo,
                    oneVideoViewHolder.name,
                    oneVideoViewHolder.mic,
                    oneVideoViewHolder.portrait,
                    oneVideoViewHolder.nameLin,
                    oneVideoViewHolder.idLin,
                    oneVideoViewHolder.idHost,
                    oneVideoViewHolder.idSpeaker,
                    oneVideoViewHolder.video);
        } else if (getItemViewType(meetingRoomUserInfos.size()) == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
            DoubleVideoViewHolder doubleVideoViewHolder = (DoubleVideoViewHolder) holder;
            // Slot indexes are built from the enum codes: SOLO's code minus one is the first tile,
            // SOLO's code the second, DOUBLE's code the third and THREE's code the fourth.
            if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode() - 1) {
                setValueByActionType(meetingRoomUserInfo,
                        doubleVideoViewHolder.nameOne,
                        doubleVideoViewHolder.micOne,
                        doubleVideoViewHolder.portraitOne,
                        doubleVideoViewHolder.nameLinOne,
                        doubleVideoViewHolder.idLinOne,
                        doubleVideoViewHolder.idHostOne,
                        doubleVideoViewHolder.idSpeakerOne,
                        doubleVideoViewHolder.videoOne);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        doubleVideoViewHolder.nameTwo,
                        doubleVideoViewHolder.micTwo,
                        doubleVideoViewHolder.portraitTwo,
                        doubleVideoViewHolder.nameLinTwo,
                        doubleVideoViewHolder.idLinTwo,
                        doubleVideoViewHolder.idHostTwo,
                        doubleVideoViewHolder.idSpeakerTwo,
                        doubleVideoViewHolder.videoTwo);
            }
        } else if (getItemViewType(meetingRoomUserInfos.size()) == CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode()) {
            ThreeVideoViewHolder threeVideoViewHolder = (ThreeVideoViewHolder) holder;
            if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode() - 1) {
                setValueByActionType(meetingRoomUserInfo,
                        threeVideoViewHolder.nameOne,
                        threeVideoViewHolder.micOne,
                        threeVideoViewHolder.portraitOne,
                        threeVideoViewHolder.nameLinOne,
                        threeVideoViewHolder.idLinOne,
                        threeVideoViewHolder.idHostOne,
                        threeVideoViewHolder.idSpeakerOne,
                        threeVideoViewHolder.videoOne);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        threeVideoViewHolder.nameTwo,
                        threeVideoViewHolder.micTwo,
                        threeVideoViewHolder.portraitTwo,
                        threeVideoViewHolder.nameLinTwo,
                        threeVideoViewHolder.idLinTwo,
                        threeVideoViewHolder.idHostTwo,
                        threeVideoViewHolder.idSpeakerTwo,
                        threeVideoViewHolder.videoTwo);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        threeVideoViewHolder.nameThree,
                        threeVideoViewHolder.micThree,
                        threeVideoViewHolder.portraitThree,
                        threeVideoViewHolder.nameLinThree,
                        threeVideoViewHolder.idLinThree,
                        threeVideoViewHolder.idHostThree,
                        threeVideoViewHolder.idSpeakerThree,
                        threeVideoViewHolder.videoThree);
            }
        } else if (getItemViewType(meetingRoomUserInfos.size()) == CallViewShowMode.VIEW_SHOW_MODE_FOUR.getCode()) {
            FourVideoViewHolder fourVideoViewHolder = (FourVideoViewHolder) holder;
            if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode() - 1) {
                setValueByActionType(meetingRoomUserInfo,
                        fourVideoViewHolder.nameOne,
                        fourVideoViewHolder.micOne,
                        fourVideoViewHolder.portraitOne,
                        fourVideoViewHolder.nameLinOne,
                        fourVideoViewHolder.idLinOne,
                        fourVideoViewHolder.idHostOne,
                        fourVideoViewHolder.idSpeakerOne,
                        fourVideoViewHolder.videoOne);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        fourVideoViewHolder.nameTwo,
                        fourVideoViewHolder.micTwo,
                        fourVideoViewHolder.portraitTwo,
                        fourVideoViewHolder.nameLinTwo,
                        fourVideoViewHolder.idLinTwo,
                        fourVideoViewHolder.idHostTwo,
                        fourVideoViewHolder.idSpeakerTwo,
                        fourVideoViewHolder.videoTwo);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        fourVideoViewHolder.nameThree,
                        fourVideoViewHolder.micThree,
                        fourVideoViewHolder.portraitThree,
                        fourVideoViewHolder.nameLinThree,
                        fourVideoViewHolder.idLinThree,
                        fourVideoViewHolder.idHostThree,
                        fourVideoViewHolder.idSpeakerThree,
                        fourVideoViewHolder.videoThree);
            } else if (position == CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode()) {
                setValueByActionType(meetingRoomUserInfo,
                        fourVideoViewHolder.nameFour,
                        fourVideoViewHolder.micFour,
                        fourVideoViewHolder.portraitFour,
                        fourVideoViewHolder.nameLinFour,
                        fourVideoViewHolder.idLinFour,
                        fourVideoViewHolder.idHostFour,
                        fourVideoViewHolder.idSpeakerFour,
                        fourVideoViewHolder.videoFour);
            }
        }
    }

    /**
     * Applies only the change named by the user's ActionType to one tile. Join, publish, custom
     * publish, republish, camera and video changes create or release the video view and then show
     * it or the avatar; audio changes only flip the mic icon; name and identity changes rerun
     * setIdentity. Any other action type leaves the tile as it was, and a null user shows the
     * avatar.
     */
    private void setValueByActionType(MeetingRoomUserInfo meetingRoomUserInfo, TextView name, ImageView mic, ImageView portrait, LinearLayout nameLin, LinearLayout idLin, TextView idHost, TextView idSpeaker, FrameZoomView showViewFrame) {
        // 根据自定义ActionType设置显隐藏/禁止
        // 1、用户视频、状态变化
        // 判断用户状态和摄像头状态
        if (meetingRoomUserInfo == null) {
            disVideoView(showViewFrame, portrait);
            return;
        }
        ActionType actionType = meetingRoomUserInfo.getActionType();
        if (actionType == ActionType.USER_JOIN_ROOM || actionType == ActionType.USER_PUBLISH_RESOURCE || actionType == ActionType.USER_PUBLISH_CUSTOM_RESOURCE
                || actionType == ActionType.USER_REPEAT_PUBLISH_RESOURCE || actionType == ActionType.USER_CHANGE_CAMERA || actionType == ActionType.USER_CHANGE_VIDEO) {
            controlVideoCreateStatus(meetingRoomUserInfo);
            // 根据当前PositionOffset，只展示当前ViewPager和临近(PageOffset)ViewPager
            if (isShowVideo) {
                setVideo(meetingRoomUserInfo, showViewFrame, portrait, mic);
            } else {
                disVideoView(showViewFrame, portrait);
            }
        } else if (actionType == ActionType.USER_CHANGE_AUDIO) {
            mic.setSelected(meetingRoomUserInfo.isAudioStatus());
        } else if (actionType == ActionType.USER_CHANGE_NAME || actionType == ActionType.USER_CHANGE_IDENTITY) {
            setIdentity(meetingRoomUserInfo, nameLin, idLin, mic, idHost, idSpeaker, name);
        }
    }

    /**
     * Hides the video container and shows the avatar; any renderer inside the container stays
     * attached, which is why showVideoView clears the container before adding a view.
     */
    private void disVideoView(FrameZoomView showViewFrame, ImageView meeting_portrait) {
        showViewFrame.setVisibility(View.GONE);
        meeting_portrait.setVisibility(View.VISIBLE);
    }

    /**
     * Installs a gesture listener on the tile root that tells single and double taps apart.
     * position is the slot index within this item and meetingRoomUserInfo is the user captured at
     * bind time, so a list refill reaches the listener only after the tile is bound again.
     */
    private void setClick(View video_rel, final int position, final MeetingRoomUserInfo meetingRoomUserInfo) {
        video_rel.setOnTouchListener(new GestureOnTouchListener(context, new GestureOnTouchListener.OnEventListener() {
            @Override
            public void onSingleClick() {
                // 点击显隐藏导航条
                EventBus.getDefault().post(new Event.ControlNavigationEvent());
                // The navigation event is posted on every single tap; the listener call that
                // follows is optional.
                if (onVideoListClickListener != null) {
                    onVideoListClickListener.onClickVideoItem(position);
                }
            }

            @Override
            public void onDoubleClick() {
                if (onVideoListClickListener != null) {
                    onVideoListClickListener.onDoubleClickVideoItem(position, meetingRoomUserInfo);
                }
            }
        }));
    }

    /**
     * Loads the user's avatar URL as a circle, with the placeholder shown while loading and on
     * error. Without a URL a default avatar is drawn from the last character of the name, e.g.
     * "Guest7" gives "7", or from "S" when the name is null or empty. nameStrings is cleared first
     * so the bitmap gets exactly one character.
     */
    private void setPortrait(MeetingRoomUserInfo meetingRoomUserInfo, ImageView meeting_portrait) {
        if (meetingRoomUserInfo.getPortrait() != null && !meetingRoomUserInfo.getPortrait().isEmpty()) {
            GlideManager.getInstance().loadCircleImg(meetingRoomUserInfo.getPortrait(), R.mipmap.img_placeholder, R.mipmap.img_placeholder, meeting_portrait);
        } else {
            // 无头像时，用名字的最后一个字生成默认头像
            nameStrings.clear();
            if (meetingRoomUserInfo.getName() != null && !meetingRoomUserInfo.getName().isEmpty()) {
                nameStrings.add(meetingRoomUserInfo.getName().substring(meetingRoomUserInfo.getName().length() - 1));
                Bitmap defaultPortrait = CombineBitmap.getInstance().getDefaultPortrait(context, null, nameStrings);
                GlideManager.getInstance().loadCircleImg(defaultPortrait, meeting_portrait);
            } else {
                nameStrings.add("S");
                Bitmap defaultPortrait = CombineBitmap.getInstance().getDefaultPortrait(context, null, nameStrings);
                GlideManager.getInstance().loadCircleImg(defaultPortrait, meeting_portrait);
            }
        }
    }

    /**
     * Sets the name label, mic visibility, padding and host/speaker badges for one tile. When the
     * list holds exactly one user whose live room streams include a NORMAL video tagged
     * MEDIA_FILE_VIDEO or SCREEN_SHARE, the label becomes the sharing text with the user's name
     * and the mic and badge row are hidden. Otherwise the name is cut to six characters plus "..."
     * and badges follow the host and speaker ids in CacheManager. isFlag is reused: first as the
     * sharing flag, then as "any badge shown".
     */
    private void setIdentity(MeetingRoomUserInfo meetingRoomUserInfo, LinearLayout nameLin, LinearLayout idLin, ImageView mic, TextView idHost, TextView idSpeaker, TextView name) {
        //身份标识处理
        name.setSingleLine(true);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        boolean isFlag = false;
        // The user is looked up in the live RTC room rather than in the stored
        // MeetingRoomUserInfo, so the sharing label follows the streams the room reports now.
        RCRTCRemoteUser remoteUser = RCRTCEngine.getInstance().getRoom().getRemoteUser(meetingRoomUserInfo.getUserId());

        if (remoteUser != null && remoteUser.getStreams() != null && remoteUser.getStreams().size() > 0) {
            for (RCRTCInputStream item : remoteUser.getStreams()) {
                // 单个屏幕共享或文件共享，添加状态标识
                if (item.getMediaType() == RCRTCMediaType.VIDEO
                        && item.getResourceState() == RCRTCResourceState.NORMAL
                        && meetingRoomUserInfos.size() == 1) {
                    if (item.getTag().equals(MEDIA_FILE_VIDEO)) {
                        idLin.setVisibility(View.GONE);
                        // A null or empty name is replaced by the literal text "null" in the
                        // formatted sharing label.
                        name.setText(String.format(getResourceString(R.string.call_meeting_video_file_content), meetingRoomUserInfo.getName() == null || meetingRoomUserInfo.getName().isEmpty() ? "null" : meetingRoomUserInfo.getName()));
                        isFlag = true;
                    } else if (item.getTag().equals(SCREEN_SHARE)) {
                        idLin.setVisibility(View.GONE);
                        name.setText(String.format(getResourceString(R.string.call_meeting_video_screen_content), meetingRoomUserInfo.getName() == null || meetingRoomUserInfo.getName().isEmpty() ? "null" : meetingRoomUserInfo.getName()));
                        isFlag = true;
                    }
                }
            }
        }
        Resources resources = context.getResources();
        if (isFlag) {
            mic.setVisibility(View.GONE);
            // Sharing tiles, with the mic gone, get dimen_size_4 on the left and regular tiles
            // dimen_size_2; the right padding is dimen_size_7 in both.
            nameLin.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_size_4), 0, resources.getDimensionPixelSize(R.dimen.dimen_size_7), 0);
        } else {
            mic.setVisibility(View.VISIBLE);
            nameLin.setPadding(resources.getDimensionPixelSize(R.dimen.dimen_size_2), 0, resources.getDimensionPixelSize(R.dimen.dimen_size_7), 0);
        }
        mic.setVisibility(isFlag ? View.GONE : View.VISIBLE);
        if (!isFlag) {
            // nameValue用于StringBuffer修改
            if (nameValue == null) {
                // The buffer is made on first use and emptied on later calls, so text from the
                // previous tile never carries over to the next one.
                nameValue = new StringBuffer();
            } else if (!nameValue.toString().isEmpty()) {
                nameValue.delete(0, nameValue.length());
            }

            if (meetingRoomUserInfo.getName() == null || meetingRoomUserInfo.getName().isEmpty()) {
                nameValue.append("");
            } else {
                // 如果名字长度大于6，则截取前6位添加...
                if (meetingRoomUserInfo.getName().length() > 6) {
                    // Example: "Conference Room" is longer than six characters and becomes
                    // "Confer..."; a name of exactly six characters is kept whole.
                    nameValue.append(meetingRoomUserInfo.getName().substring(0, 6)).append("...");
                } else {
                    nameValue.append(meetingRoomUserInfo.getName());
                }
            }
            name.setText(nameValue);

            // Reset here so the flag now means "host or speaker badge shown"; if both ids match
            // the user, both badges appear.
            isFlag = false;
            // 5、身份
            if (meetingRoomUserInfo.getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                idHost.setVisibility(View.VISIBLE);
                isFlag = true;
            } else {
                idHost.setVisibility(View.GONE);
            }
            if (meetingRoomUserInfo.getUserId().equals(CacheManager.getInstance().getMeetingSpeakerId())) {
                idSpeaker.setVisibility(View.VISIBLE);
                isFlag = true;
            } else {
                idSpeaker.setVisibility(View.GONE);
            }

            // The badge row is GONE when the user is neither host nor speaker, so the empty row
            // takes no space in the tile.
            idLin.setVisibility(isFlag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Decides what one tile shows and starts subscriptions when needed. For the local user, a view
     * bound to the engine's default video stream is created once, kept on the user and shown while
     * the video flag is on. For a remote user, the room's streams are scanned twice: first to find
     * any custom video, then to pick camera or custom video by tag and list size, subscribe camera
     * video not yet subscribed, and update the mic icon from the audio stream. Paths that find
     * nothing to show call disVideoView.
     */
    private void setVideo(final MeetingRoomUserInfo meetingRoomUserInfo, final FrameZoomView showViewFrame, final ImageView meeting_portrait, final ImageView meeting_mic) {
        if (meetingRoomUserInfo.isSelf()) {
            // 自己
            if (meetingRoomUserInfo.isVideoStatus()) {
                if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                    // Video为空，创建并保持
                    RCRTCVideoView rcrtcVideoView = new RCRTCVideoView(context.getApplicationContext());
                    rcrtcVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    (RCRTCEngine.getInstance().getDefaultVideoStream()).setVideoView(rcrtcVideoView);
                    meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                    showVideoView(meetingRoomUserInfo, showViewFrame, null, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                } else {
                    // Video不为空，渲染显示视频画面
                    showVideoView(meetingRoomUserInfo, showViewFrame, null, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                }
            } else {
                disVideoView(showViewFrame, meeting_portrait);
            }
            // On the first page the local tile cannot be zoomed.
            if (currentPageLocate == PAGE_LOCATE_0) {
                showViewFrame.setAllowScale(false);
            }
        } else {
            // 远端
            RCRTCRemoteUser remoteUser = RCRTCEngine.getInstance().getRoom().getRemoteUser(meetingRoomUserInfo.getUserId());
            if (remoteUser == null) {
                disVideoView(showViewFrame, meeting_portrait);
                return;
            }
            // 需计算Stream流
            List<RCRTCInputStream> remoteStreams = remoteUser.getStreams();
            if (remoteStreams == null || remoteStreams.size() == 0) {
                disVideoView(showViewFrame, meeting_portrait);
                return;
            }
            // First pass: isFile becomes true as soon as any video stream carries a tag other than
            // "RongCloudRTC", such as a screen share or file; on the first page that makes the
            // tile zoomable, otherwise zoom is turned off there.
            boolean isFile = false;
            for (RCRTCStream item : remoteStreams) {
                if (item.getMediaType() != RCRTCMediaType.VIDEO) {
                    continue;
                }
                if (!item.getTag().equals("RongCloudRTC")) {
                    if (currentPageLocate == PAGE_LOCATE_0) {
                        showViewFrame.setAllowScale(true);
                    }
                    isFile = true;
                    break;
                }
            }
            if (currentPageLocate == PAGE_LOCATE_0 && !isFile) {
                showViewFrame.setAllowScale(false);
            }
            // More than two streams, for example camera video, camera audio and a screen share,
            // mark the user's action type as a custom publish, which setValueByActionType handles
            // in its create-and-show group.
            if (remoteStreams.size() > 2) {
                meetingRoomUserInfo.setActionType(ActionType.USER_PUBLISH_CUSTOM_RESOURCE);
            }
            // Second pass: this holds the camera stream once it has been seen; the custom-stream
            // branch below passes it to createVideo and showVideoView, where it is still null if
            // no camera stream came earlier in the list.
            RCRTCInputStream rcrtcInputStream = null;
            for (RCRTCInputStream item : remoteStreams) {
                if (item.getMediaType() == RCRTCMediaType.VIDEO) {
                    // 视频
                    if (item.getTag().equals("RongCloudRTC")) {
                        // With a single user who also publishes a custom video, the camera is
                        // skipped so the tile shows the shared content instead.
                        if (isFile && meetingRoomUserInfos.size() == 1) {
                            // 单人且有自定义流时，不显示摄像头视频
                            continue;
                        }
                        if (item.getResourceState() == RCRTCResourceState.NORMAL) {
                            // 处于Normal状态，不禁止
                            if (meetingRoomUserInfo.isSubscribeVideo()) {
                                // 已经订阅
                                if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                                    // The view can be missing after controlVideoCreateStatus
                                    // released it or after createVideo returned null; rebuilding
                                    // it here lets a later bind recover.
                                    meetingRoomUserInfo.setRcrtcVideoView(createVideo(item, meetingRoomUserInfo));
                                }
                                RCRTCVideoView rcrtcVideoView = meetingRoomUserInfo.getRcrtcVideoView();
                                rcrtcInputStream = item;
                                showVideoView(meetingRoomUserInfo, showViewFrame, rcrtcInputStream, rcrtcVideoView, meeting_portrait);
                            } else {
                                // The flag is set before the asynchronous call so a bind that runs
                                // before the callback arrives does not subscribe a second time.
                                SLog.e("SealMeetingRTC", "Start subscription Video by UserName：" + meetingRoomUserInfo.getName());
                                rcrtcInputStream = item;
                                meetingRoomUserInfo.setSubscribeVideo(true);
                                final RCRTCInputStream inputStream = rcrtcInputStream;
                                // Both callbacks draw into the tile views captured at this call
                                // and reuse the view already stored on the user when there is one.
                                RTCClient.getInstance().subscribeVideoStream(rcrtcInputStream, true, new ISubscribeStreamCallBack() {
                                    @Override
                                    public void subscribeSuccess() {
                                        meetingRoomUserInfo.setSubscribeVideo(true);
                                        // 是否已经创建Video
                                        if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                                            RCRTCVideoView rcrtcVideoView = createVideo(inputStream, meetingRoomUserInfo);
                                            meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                                        }
                                        showVideoView(meetingRoomUserInfo, showViewFrame, inputStream, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                                    }

                                    @Override
                                    public void subscribeFail(RTCErrorCode errorCode) {
                                        // A duplicate-resource error means the stream is already
                                        // subscribed, so it is handled like success; any other
                                        // error clears the flag so the next bind retries, and the
                                        // avatar shows meanwhile.
                                        if (errorCode == RTCErrorCode.RongRTCCodeSubscribeDuplicateResources) {
                                            // 已订阅，更新VideoView
                                            meetingRoomUserInfo.setSubscribeVideo(true);
                                            if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                                                RCRTCVideoView rcrtcVideoView = createVideo(inputStream, meetingRoomUserInfo);
                                                meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                                            }
                                            showVideoView(meetingRoomUserInfo, showViewFrame, inputStream, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                                        } else {
                                            meetingRoomUserInfo.setSubscribeVideo(false);
                                            disVideoView(showViewFrame, meeting_portrait);
                                        }
                                    }
                                });
                            }
                        } else {
                            // 处于非Normal状态，进行禁止操作
                            rcrtcInputStream = item;
                            // A camera stream whose resource state is not NORMAL shows the avatar;
                            // the stream is still recorded for the custom-stream branch.
                            disVideoView(showViewFrame, meeting_portrait);
                        }
                    } else {
                        // 自定义流
                        if (item.getTag().equals(SCREEN_SHARE) || item.getTag().equals(MEDIA_FILE_VIDEO)) {
                            // With more than one user the tile keeps showing the camera instead of
                            // the shared content; e.g. in a two-user list where one user shares
                            // the screen, both tiles show camera video.
                            boolean isShareMore = item.getTag().equals(SCREEN_SHARE) && meetingRoomUserInfos.size() > 1;
                            boolean isFileMore = item.getTag().equals(MEDIA_FILE_VIDEO) && meetingRoomUserInfos.size() > 1;
                            if (isShareMore || isFileMore) {
                                // 多人，显示摄像头视频
                                if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                                    // rcrtcInputStream is the camera stream only if it came before
                                    // this custom stream in the list; when it is null createVideo
                                    // returns null and showVideoView shows the avatar, unless the
                                    // user already had a view.
                                    RCRTCVideoView rcrtcVideoView = createVideo(rcrtcInputStream, meetingRoomUserInfo);
                                    meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                                }
                                showVideoView(meetingRoomUserInfo, showViewFrame, rcrtcInputStream, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                            } else {
                                // Single user: the custom stream is subscribed until
                                // isSubscribeCustomVideo becomes true, which happens only when a
                                // callback reports success or a duplicate subscription.
                                if (meetingRoomUserInfos.size() == 1) {
                                    //通知订阅
                                    if (!meetingRoomUserInfo.isSubscribeCustomVideo()) {
                                        RTCClient.getInstance().subscribeVideoStream(item, false, new ISubscribeStreamCallBack() {
                                            @Override
                                            public void subscribeSuccess() {
                                                meetingRoomUserInfo.setSubscribeCustomVideo(true);
                                            }

                                            @Override
                                            public void subscribeFail(RTCErrorCode errorCode) {
                                                if (errorCode == RTCErrorCode.RongRTCCodeSubscribeDuplicateResources) {
                                                    meetingRoomUserInfo.setSubscribeCustomVideo(true);
                                                } else {
                                                    meetingRoomUserInfo.setSubscribeCustomVideo(false);
                                                }
                                            }
                                        });
                                    }
                                    //单人，显示自定义流
                                    if (meetingRoomUserInfo.getScreenVideoView() == null) {
                                        RCRTCVideoView rcrtcVideoView = createVideo(item, meetingRoomUserInfo);
                                        meetingRoomUserInfo.setScreenVideoView(rcrtcVideoView);
                                    } else if (meeting_portrait.getVisibility() != View.VISIBLE) {
                                        continue;
                                    }
                                    showVideoView(meetingRoomUserInfo, showViewFrame, item, meetingRoomUserInfo.getScreenVideoView(), meeting_portrait);
                                } else {
                                    // 多人，显示摄像头视频
                                    if (meetingRoomUserInfo.getRcrtcVideoView() == null) {
                                        RCRTCVideoView rcrtcVideoView = createVideo(rcrtcInputStream, meetingRoomUserInfo);
                                        meetingRoomUserInfo.setRcrtcVideoView(rcrtcVideoView);
                                    }
                                    showVideoView(meetingRoomUserInfo, showViewFrame, rcrtcInputStream, meetingRoomUserInfo.getRcrtcVideoView(), meeting_portrait);
                                }
                            }
                        }
                    }
                }
                // Each audio stream tagged "RongCloudRTC" sets the mic icon: selected while its
                // resource state is NORMAL.
                if (item.getMediaType() == RCRTCMediaType.AUDIO && item.getTag().equals("RongCloudRTC")) {
                    meeting_mic.setSelected(item.getResourceState() == RCRTCResourceState.NORMAL);
                }
            }
        }
    }

    // 显示视频画面
    private void showVideoView(final MeetingRoomUserInfo meetingRoomUserInfo,
                               final FrameZoomView showViewFrame,
                               final RCRTCInputStream rcrtcInputStream,
                               final RCRTCVideoView rcrtcVideoView,
                               final ImageView meeting_portrait) {
        // Puts a renderer view into the tile. A null view, or a non-null stream whose state is not
        // NORMAL, falls back to the avatar; a null stream skips the state check, which is how
        // local video and views built without a stream are shown. Before attaching, switchStream
        // may request the big or small stream.
        if (rcrtcVideoView == null) {
            disVideoView(showViewFrame, meeting_portrait);
            return;
        } else if (rcrtcInputStream != null) {
            // 视频禁止状态
            // RCRTCResourceState.NORMAL:Resource is normal
            // RCRTCResourceState.REMOVED:Resource has removed
            // RCRTCResourceState.REPLACE:Resource has replaced
            if (rcrtcInputStream.getResourceState() != RCRTCResourceState.NORMAL) {
                disVideoView(showViewFrame, meeting_portrait);
                return;
            }
        }
        // 大小流切换
        switchStream(meetingRoomUserInfo);
        meeting_portrait.setVisibility(View.GONE);
        showViewFrame.setVisibility(View.VISIBLE);

        // 页面显示
        ViewGroup viewGroup = (ViewGroup) rcrtcVideoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rcrtcVideoView);
        }

        // 清空容器，再添加
        if (showViewFrame.getChildCount() > 0) {
            showViewFrame.removeAllViews();
        }
        showViewFrame.addView(rcrtcVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Asks the RTC engine for a remote user's big or small stream based on list size and page. Big
     * when the list holds one user, or two users on the first page; small when it holds more than
     * one user otherwise. Example: two users on page 0 get big, the same two on page 1 get small,
     * three users on page 0 get small. Local users and users without a view are skipped, a request
     * is sent only when the recorded type differs, and the type is recorded only on success, so a
     * failed switch is retried the next time the tile is shown.
     */
    private void switchStream(final MeetingRoomUserInfo meetingRoomUserInfo) {
        if (meetingRoomUserInfo != null && !meetingRoomUserInfo.isSelf()) {
            RCRTCRemoteUser remoteUser = RCRTCEngine.getInstance().getRoom().getRemoteUser(meetingRoomUserInfo.getUserId());
            // 大小流切换逻辑
            boolean shouldBigStream = meetingRoomUserInfos.size() == 1 || (meetingRoomUserInfos.size() == 2 && currentPageLocate == 0);
            // 大流
            if (meetingRoomUserInfo.getRcrtcVideoView() != null && shouldBigStream) {
                if (meetingRoomUserInfo.getStreamType() == null || meetingRoomUserInfo.getStreamType() != RCRTCStreamType.NORMAL) {
                    remoteUser.switchToNormalStream(new IRCRTCResultCallback() {
                        @Override
                        public void onSuccess() {
                            SLog.e("SealMeeting", meetingRoomUserInfo.getName() + "--Successfully switched video stream to large stream");
                            meetingRoomUserInfo.setStreamType(RCRTCStreamType.NORMAL);
                        }

                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            SLog.e("SealMeeting", meetingRoomUserInfo.getName() + "--" + "Failed to switch video stream to large stream:"
                                    + errorCode.getValue() + errorCode.getReason());
                        }
                    });
                }
            } else {
                // 小流
                if (meetingRoomUserInfo.getRcrtcVideoView() != null && meetingRoomUserInfos.size() > 1) {
                    if (meetingRoomUserInfo.getStreamType() == null || meetingRoomUserInfo.getStreamType() != RCRTCStreamType.TINY) {
                        remoteUser.switchToTinyStream(new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                SLog.e("SealMeeting", meetingRoomUserInfo.getName() + "--Successfully switch video stream to small stream");
                                meetingRoomUserInfo.setStreamType(RCRTCStreamType.TINY);
                            }

                            @Override
                            public void onFailed(RTCErrorCode errorCode) {
                                SLog.e("SealMeeting", meetingRoomUserInfo.getName() + "--" + "Failed to switch video stream to small stream:"
                                        + errorCode.getValue() + errorCode.getReason());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Item count equals the number of users, and every item binds the whole user list into its
     * slots.
     */
    @Override
    public int getItemCount() {
        return meetingRoomUserInfos.size();
    }

    /**
     * The view type ignores position and follows the list size: when the size equals one of the
     * four mode codes, that code is returned; any size matching none of them falls back to the
     * DOUBLE code.
     */
    @Override
    public int getItemViewType(int position) {
        if (meetingRoomUserInfos.size() == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
            return CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode();
        } else if (meetingRoomUserInfos.size() == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
            return CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode();
        } else if (meetingRoomUserInfos.size() == CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode()) {
            return CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode();
        } else if (meetingRoomUserInfos.size() == CallViewShowMode.VIEW_SHOW_MODE_FOUR.getCode()) {
            return CallViewShowMode.VIEW_SHOW_MODE_FOUR.getCode();
        }
        // 返回非0，默认两名
        return CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode();
    }

    /**
     * Reads a string resource through the application context; setIdentity uses it for the sharing
     * labels.
     */
    public String getResourceString(int id) {
        String string = context.getResources().getString(id);
        return string.isEmpty() ? "" : string;
    }

    /**
     * Binds every slot of the layout from the same user list, so slot n shows the user at index n.
     * The holder is stored for setDataNotifyItem, and the cast relies on onCreateViewHolder having
     * built the class that matches the size-based view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        int viewType = getItemViewType(position);
        if (viewType == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
            OneVideoViewHolder oneVideoViewHolder = (OneVideoViewHolder) viewHolder;
            setValue(0,
                    oneVideoViewHolder.rel,
                    oneVideoViewHolder.name,
                    oneVideoViewHolder.mic,
                    oneVideoViewHolder.portrait,
                    oneVideoViewHolder.top,
                    oneVideoViewHolder.nameLin,
                    oneVideoViewHolder.idLin,
                    oneVideoViewHolder.idHost,
                    oneVideoViewHolder.idSpeaker,
                    oneVideoViewHolder.video);
        } else if (viewType == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
            DoubleVideoViewHolder doubleHolder = (DoubleVideoViewHolder) viewHolder;
            setValue(0,
                    doubleHolder.relOne,
                    doubleHolder.nameOne,
                    doubleHolder.micOne,
                    doubleHolder.portraitOne,
                    doubleHolder.topOne,
                    doubleHolder.nameLinOne,
                    doubleHolder.idLinOne,
                    doubleHolder.idHostOne,
                    doubleHolder.idSpeakerOne,
                    doubleHolder.videoOne);
            setValue(1,
                    doubleHolder.relTwo,
                    doubleHolder.nameTwo,
                    doubleHolder.micTwo,
                    doubleHolder.portraitTwo,
                    doubleHolder.topTwo,
                    doubleHolder.nameLinTwo,
                    doubleHolder.idLinTwo,
                    doubleHolder.idHostTwo,
                    doubleHolder.idSpeakerTwo,
                    doubleHolder.videoTwo);
        } else if (viewType == CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode()) {
            ThreeVideoViewHolder threeHolder = (ThreeVideoViewHolder) viewHolder;
            setValue(0,
                    threeHolder.relOne,
                    threeHolder.nameOne,
                    threeHolder.micOne,
                    threeHolder.portraitOne,
                    threeHolder.topOne,
                    threeHolder.nameLinOne,
                    threeHolder.idLinOne,
                    threeHolder.idHostOne,
                    threeHolder.idSpeakerOne,
                    threeHolder.videoOne);
            setValue(1,
                    threeHolder.relTwo,
                    threeHolder.nameTwo,
                    threeHolder.micTwo,
                    threeHolder.portraitTwo,
                    threeHolder.topTwo,
                    threeHolder.nameLinTwo,
                    threeHolder.idLinTwo,
                    threeHolder.idHostTwo,
                    threeHolder.idSpeakerTwo,
                    threeHolder.videoTwo);
            setValue(2,
                    threeHolder.relThree,
                    threeHolder.nameThree,
                    threeHolder.micThree,
                    threeHolder.portraitThree,
                    threeHolder.topThree,
                    threeHolder.nameLinThree,
                    threeHolder.idLinThree,
                    threeHolder.idHostThree,
                    threeHolder.idSpeakerThree,
                    threeHolder.videoThree);
        } else if (viewType == CallViewShowMode.VIEW_SHOW_MODE_FOUR.getCode()) {
            FourVideoViewHolder fourHolder = (FourVideoViewHolder) viewHolder;
            setValue(0,
                    fourHolder.relOne,
                    fourHolder.nameOne,
                    fourHolder.micOne,
                    fourHolder.portraitOne,
                    fourHolder.topOne,
                    fourHolder.nameLinOne,
                    fourHolder.idLinOne,
                    fourHolder.idHostOne,
                    fourHolder.idSpeakerOne,
                    fourHolder.videoOne);
            setValue(1,
                    fourHolder.relTwo,
                    fourHolder.nameTwo,
                    fourHolder.micTwo,
                    fourHolder.portraitTwo,
                    fourHolder.topTwo,
                    fourHolder.nameLinTwo,
                    fourHolder.idLinTwo,
                    fourHolder.idHostTwo,
                    fourHolder.idSpeakerTwo,
                    fourHolder.videoTwo);
            setValue(2,
                    fourHolder.relThree,
                    fourHolder.nameThree,
                    fourHolder.micThree,
                    fourHolder.portraitThree,
                    fourHolder.topThree,
                    fourHolder.nameLinThree,
                    fourHolder.idLinThree,
                    fourHolder.idHostThree,
                    fourHolder.idSpeakerThree,
                    fourHolder.videoThree);
            setValue(3,
                    fourHolder.relFour,
                    fourHolder.nameFour,
                    fourHolder.micFour,
                    fourHolder.portraitFour,
                    fourHolder.topFour,
                    fourHolder.nameLinFour,
                    fourHolder.idLinFour,
                    fourHolder.idHostFour,
                    fourHolder.idSpeakerFour,
                    fourHolder.videoFour);
        }
    }

    /**
     * Inflates the layout matching the list size, in its portrait or landscape variant according
     * to the current orientation, so a rotation changes layouts only for holders created
     * afterwards. Passing viewType to getItemViewType has no effect because that method reads the
     * list size. Each holder gets the application context for its margin calculation.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        int code = getItemViewType(viewType);
        if (code == CallViewShowMode.VIEW_SHOW_MODE_SOLO.getCode()) {
            currentMode = CallViewShowMode.VIEW_SHOW_MODE_SOLO;
            View view = LayoutInflater.from(context).inflate(getOrientationIsPortrait() ? R.layout.rc_list_item_video_one : R.layout.rc_list_item_video_one_l, viewGroup, false);
            return new OneVideoViewHolder(context, view);
        } else if (code == CallViewShowMode.VIEW_SHOW_MODE_DOUBLE.getCode()) {
            currentMode = CallViewShowMode.VIEW_SHOW_MODE_DOUBLE;
            View view = LayoutInflater.from(context).inflate(getOrientationIsPortrait() ? R.layout.rc_list_item_video_double : R.layout.rc_list_item_video_double_l, viewGroup, false);
            return new DoubleVideoViewHolder(context, view);
        } else if (code == CallViewShowMode.VIEW_SHOW_MODE_THREE.getCode()) {
            currentMode = CallViewShowMode.VIEW_SHOW_MODE_THREE;
            View view = LayoutInflater.from(context)
                    .inflate(getOrientationIsPortrait() ? R.layout.rc_list_item_video_three : R.layout.rc_list_item_video_three_l, viewGroup, false);
            return new ThreeVideoViewHolder(context, view);
        } else if (code == CallViewShowMode.VIEW_SHOW_MODE_FOUR.getCode()) {
            currentMode = CallViewShowMode.VIEW_SHOW_MODE_FOUR;
            View view = LayoutInflater.from(context)
                    .inflate(getOrientationIsPortrait() ? R.layout.rc_list_item_video_four : R.layout.rc_list_item_video_four_l, viewGroup, false);
            return new FourVideoViewHolder(context, view);
        }
        return null;
    }

    /**
     * True only in portrait; any other orientation value selects the landscape layouts.
     */
    private boolean getOrientationIsPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Replaces the user list and sets isShowVideo directly, then posts the refresh to the
     * RecyclerView so notifyDataSetChanged runs after the current layout pass rather than inside
     * it. The list changes at once, so until the posted refresh runs the adapter already reports
     * the new size. Without a RecyclerView the data still changes, but no refresh happens and an
     * error toast appears.
     */
    public void setData(List<MeetingRoomUserInfo> meetingRoomUserInfos, boolean isShowVideo) {
        this.isShowVideo = isShowVideo;
        this.meetingRoomUserInfos.clear();
        this.meetingRoomUserInfos.addAll(meetingRoomUserInfos);
        if (currentRecyclerView != null) {
            currentRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread once the RecyclerView's queue reaches it.
                    MeetingVideoAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            ToastUtil.showToast(R.string.error);
        }
    }

    // 更新数据，并根据页面位置决定是否显示视频
    public void setData(List<MeetingRoomUserInfo> meetingRoomUserInfos, int position) {
        // Same as the other setData, except isShowVideo comes from page distance: a position
        // within one page of currentPageLocate enables video.
        this.meetingRoomUserInfos.clear();
        this.meetingRoomUserInfos.addAll(meetingRoomUserInfos);
        isShowVideo = position == currentPageLocate || position == currentPageLocate - 1 || position == currentPageLocate + 1;
        if (currentRecyclerView != null) {
            currentRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    MeetingVideoAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            ToastUtil.showToast(R.string.error);
        }
    }

    // 单个Item的UserInfo值改变，单项更新
    public void setDataNotifyItem(List<MeetingRoomUserInfo> meetingRoomUserInfos, int position, int pagePostion) {
        MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(pagePostion);
        Bundle bundle = new Bundle();
        // The user is put into the Bundle and read back at once by setViewHolderSetData; the
        // Bundle is never parcelled here.
        bundle.putSerializable(CHANGE_INFO, meetingRoomUserInfo);
        bundle.putInt(CHANGE_POSITION, pagePostion);

        this.meetingRoomUserInfos.clear();
        this.meetingRoomUserInfos.addAll(meetingRoomUserInfos);
        isShowVideo = position == currentPageLocate || position == currentPageLocate - 1 || position == currentPageLocate + 1;

        setViewHolderSetData(this.viewHolder, bundle);
    }

    /**
     * Holder for the single-tile layout; all of its views come from the container video_one_one,
     * whose children use the same ids as every other tile.
     */
    public static class OneVideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rel;
        private final FrameZoomView video;
        private final ImageView top;
        private final ImageView portrait;
        private final LinearLayout nameLin;
        private final TextView name;
        private final ImageView mic;
        private final LinearLayout idLin;
        private final TextView idHost;
        private final TextView idSpeaker;

        public OneVideoViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            View videoOne = itemView.findViewById(R.id.video_one_one);
            rel = videoOne.findViewById(R.id.meeting_list_rel);
            video = videoOne.findViewById(R.id.meeting_list_video);
            top = videoOne.findViewById(R.id.meeting_list_top);
            portrait = videoOne.findViewById(R.id.meeting_list_portrait);
            nameLin = videoOne.findViewById(R.id.meeting_name_lin);
            name = videoOne.findViewById(R.id.meeting_list_name);
            mic = videoOne.findViewById(R.id.meeting_list_mic);
            idLin = videoOne.findViewById(R.id.meeting_list_idLin);
            idHost = videoOne.findViewById(R.id.meeting_list_idHost);
            idSpeaker = videoOne.findViewById(R.id.meeting_list_idSpeaker);

            // The only tile's name row is pinned to the bottom and lifted by the 56dp margin.
            alignParentBottom(context, nameLin, true);
        }
    }

    /**
     * Holder for two tiles; each tile is a container with the same child ids, so every lookup is
     * made inside its own container to get that tile's view.
     */
    public static class DoubleVideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relOne;
        private final FrameZoomView videoOne;
        private final ImageView portraitOne;
        private final LinearLayout nameLinOne;
        private final TextView nameOne;
        private final ImageView micOne;
        private final ImageView topOne;
        private final LinearLayout idLinOne;
        private final TextView idHostOne;
        private final TextView idSpeakerOne;
        private final RelativeLayout relTwo;
        private final FrameZoomView videoTwo;
        private final ImageView portraitTwo;
        private final LinearLayout nameLinTwo;
        private final TextView nameTwo;
        private final ImageView micTwo;
        private final ImageView topTwo;
        private final LinearLayout idLinTwo;
        private final TextView idHostTwo;
        private final TextView idSpeakerTwo;

        public DoubleVideoViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            View container = itemView.findViewById(R.id.video_two_one);
            relOne = container.findViewById(R.id.meeting_list_rel);
            videoOne = container.findViewById(R.id.meeting_list_video);
            portraitOne = container.findViewById(R.id.meeting_list_portrait);
            nameLinOne = container.findViewById(R.id.meeting_name_lin);
            nameOne = container.findViewById(R.id.meeting_list_name);
            micOne = container.findViewById(R.id.meeting_list_mic);
            topOne = container.findViewById(R.id.meeting_list_top);
            idLinOne = container.findViewById(R.id.meeting_list_idLin);
            idHostOne = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerOne = container.findViewById(R.id.meeting_list_idSpeaker);

            // container is reused for the second tile's lookups.
            container = itemView.findViewById(R.id.video_two_two);
            relTwo = container.findViewById(R.id.meeting_list_rel);
            videoTwo = container.findViewById(R.id.meeting_list_video);
            portraitTwo = container.findViewById(R.id.meeting_list_portrait);
            nameLinTwo = container.findViewById(R.id.meeting_name_lin);
            nameTwo = container.findViewById(R.id.meeting_list_name);
            micTwo = container.findViewById(R.id.meeting_list_mic);
            topTwo = container.findViewById(R.id.meeting_list_top);
            idLinTwo = container.findViewById(R.id.meeting_list_idLin);
            idHostTwo = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerTwo = container.findViewById(R.id.meeting_list_idSpeaker);

            // Only the second tile's name row gets the bottom margin; the first sits flush at the
            // bottom.
            alignParentBottom(context, nameLinOne, false);
            alignParentBottom(context, nameLinTwo, true);
        }
    }

    /**
     * Holder for three tiles, built like DoubleVideoViewHolder with one more container.
     */
    public static class ThreeVideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relOne;
        private final FrameZoomView videoOne;
        private final ImageView portraitOne;
        private final LinearLayout nameLinOne;
        private final TextView nameOne;
        private final ImageView micOne;
        private final ImageView topOne;
        private final LinearLayout idLinOne;
        private final TextView idHostOne;
        private final TextView idSpeakerOne;
        private final RelativeLayout relTwo;
        private final FrameZoomView videoTwo;
        private final ImageView portraitTwo;
        private final LinearLayout nameLinTwo;
        private final TextView nameTwo;
        private final ImageView micTwo;
        private final ImageView topTwo;
        private final LinearLayout idLinTwo;
        private final TextView idHostTwo;
        private final TextView idSpeakerTwo;
        private final RelativeLayout relThree;
        private final FrameZoomView videoThree;
        private final ImageView portraitThree;
        private final LinearLayout nameLinThree;
        private final TextView nameThree;
        private final ImageView micThree;
        private final ImageView topThree;
        private final LinearLayout idLinThree;
        private final TextView idHostThree;
        private final TextView idSpeakerThree;

        public ThreeVideoViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            View container = itemView.findViewById(R.id.video_three_one);
            relOne = container.findViewById(R.id.meeting_list_rel);
            videoOne = container.findViewById(R.id.meeting_list_video);
            portraitOne = container.findViewById(R.id.meeting_list_portrait);
            nameLinOne = container.findViewById(R.id.meeting_name_lin);
            nameOne = container.findViewById(R.id.meeting_list_name);
            micOne = container.findViewById(R.id.meeting_list_mic);
            topOne = container.findViewById(R.id.meeting_list_top);
            idLinOne = container.findViewById(R.id.meeting_list_idLin);
            idHostOne = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerOne = container.findViewById(R.id.meeting_list_idSpeaker);

            container = itemView.findViewById(R.id.video_three_two);
            relTwo = container.findViewById(R.id.meeting_list_rel);
            videoTwo = container.findViewById(R.id.meeting_list_video);
            portraitTwo = container.findViewById(R.id.meeting_list_portrait);
            nameLinTwo = container.findViewById(R.id.meeting_name_lin);
            nameTwo = container.findViewById(R.id.meeting_list_name);
            micTwo = container.findViewById(R.id.meeting_list_mic);
            topTwo = container.findViewById(R.id.meeting_list_top);
            idLinTwo = container.findViewById(R.id.meeting_list_idLin);
            idHostTwo = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerTwo = container.findViewById(R.id.meeting_list_idSpeaker);

            container = itemView.findViewById(R.id.video_three_three);
            relThree = container.findViewById(R.id.meeting_list_rel);
            videoThree = container.findViewById(R.id.meeting_list_video);
            portraitThree = container.findViewById(R.id.meeting_list_portrait);
            nameLinThree = container.findViewById(R.id.meeting_name_lin);
            nameThree = container.findViewById(R.id.meeting_list_name);
            micThree = container.findViewById(R.id.meeting_list_mic);
            topThree = container.findViewById(R.id.meeting_list_top);
            idLinThree = container.findViewById(R.id.meeting_list_idLin);
            idHostThree = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerThree = container.findViewById(R.id.meeting_list_idSpeaker);

            // Only the third tile's name row gets the bottom margin.
            alignParentBottom(context, nameLinOne, false);
            alignParentBottom(context, nameLinTwo, false);
            alignParentBottom(context, nameLinThree, true);
        }
    }

    /**
     * Holder for four tiles, built the same way with four containers.
     */
    public static class FourVideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relOne;
        private final FrameZoomView videoOne;
        private final ImageView portraitOne;
        private final LinearLayout nameLinOne;
        private final TextView nameOne;
        private final ImageView micOne;
        private final ImageView topOne;
        private final LinearLayout idLinOne;
        private final TextView idHostOne;
        private final TextView idSpeakerOne;
        private final RelativeLayout relTwo;
        private final FrameZoomView videoTwo;
        private final ImageView portraitTwo;
        private final LinearLayout nameLinTwo;
        private final TextView nameTwo;
        private final ImageView micTwo;
        private final ImageView topTwo;
        private final LinearLayout idLinTwo;
        private final TextView idHostTwo;
        private final TextView idSpeakerTwo;
        private final RelativeLayout relThree;
        private final FrameZoomView videoThree;
        private final ImageView portraitThree;
        private final LinearLayout nameLinThree;
        private final TextView nameThree;
        private final ImageView micThree;
        private final ImageView topThree;
        private final LinearLayout idLinThree;
        private final TextView idHostThree;
        private final TextView idSpeakerThree;
        private final RelativeLayout relFour;
        private final FrameZoomView videoFour;
        private final ImageView portraitFour;
        private final LinearLayout nameLinFour;
        private final TextView nameFour;
        private final ImageView micFour;
        private final ImageView topFour;
        private final LinearLayout idLinFour;
        private final TextView idHostFour;
        private final TextView idSpeakerFour;

        public FourVideoViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            View container = itemView.findViewById(R.id.video_four_one);
            relOne = container.findViewById(R.id.meeting_list_rel);
            videoOne = container.findViewById(R.id.meeting_list_video);
            portraitOne = container.findViewById(R.id.meeting_list_portrait);
            nameLinOne = container.findViewById(R.id.meeting_name_lin);
            nameOne = container.findViewById(R.id.meeting_list_name);
            micOne = container.findViewById(R.id.meeting_list_mic);
            topOne = container.findViewById(R.id.meeting_list_top);
            idLinOne = container.findViewById(R.id.meeting_list_idLin);
            idHostOne = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerOne = container.findViewById(R.id.meeting_list_idSpeaker);

            container = itemView.findViewById(R.id.video_four_two);
            relTwo = container.findViewById(R.id.meeting_list_rel);
            videoTwo = container.findViewById(R.id.meeting_list_video);
            portraitTwo = container.findViewById(R.id.meeting_list_portrait);
            nameLinTwo = container.findViewById(R.id.meeting_name_lin);
            nameTwo = container.findViewById(R.id.meeting_list_name);
            micTwo = container.findViewById(R.id.meeting_list_mic);
            topTwo = container.findViewById(R.id.meeting_list_top);
            idLinTwo = container.findViewById(R.id.meeting_list_idLin);
            idHostTwo = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerTwo = container.findViewById(R.id.meeting_list_idSpeaker);

            container = itemView.findViewById(R.id.video_four_three);
            relThree = container.findViewById(R.id.meeting_list_rel);
            videoThree = container.findViewById(R.id.meeting_list_video);
            portraitThree = container.findViewById(R.id.meeting_list_portrait);
            nameLinThree = container.findViewById(R.id.meeting_name_lin);
            nameThree = container.findViewById(R.id.meeting_list_name);
            micThree = container.findViewById(R.id.meeting_list_mic);
            topThree = container.findViewById(R.id.meeting_list_top);
            idLinThree = container.findViewById(R.id.meeting_list_idLin);
            idHostThree = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerThree = container.findViewById(R.id.meeting_list_idSpeaker);

            container = itemView.findViewById(R.id.video_four_four);
            relFour = container.findViewById(R.id.meeting_list_rel);
            videoFour = container.findViewById(R.id.meeting_list_video);
            portraitFour = container.findViewById(R.id.meeting_list_portrait);
            nameLinFour = container.findViewById(R.id.meeting_name_lin);
            nameFour = container.findViewById(R.id.meeting_list_name);
            micFour = container.findViewById(R.id.meeting_list_mic);
            topFour = container.findViewById(R.id.meeting_list_top);
            idLinFour = container.findViewById(R.id.meeting_list_idLin);
            idHostFour = container.findViewById(R.id.meeting_list_idHost);
            idSpeakerFour = container.findViewById(R.id.meeting_list_idSpeaker);

            // The third and fourth name rows get the 56dp margin; the first two sit flush at the
            // bottom of their tiles.
            alignParentBottom(context, nameLinOne, false);
            alignParentBottom(context, nameLinTwo, false);
            alignParentBottom(context, nameLinThree, true);
            alignParentBottom(context, nameLinFour, true);
        }
    }

    /**
     * Pins a name row to the bottom of its tile and, when isPadding is true, lifts it by 56dp. The
     * layout params are cast to RelativeLayout.LayoutParams, so the row must be a direct child of
     * a RelativeLayout. Example: at density 2.75 the margin is 154 pixels, with any fraction
     * dropped by the int cast.
     */
    private static void alignParentBottom(Context context, View nameLinOne, boolean isPadding) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameLinOne.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
        if (isPadding) {
            layoutParams.setMargins(0, 0, 0, height);
        }
        nameLinOne.setLayoutParams(layoutParams);
    }

    /**
     * onSingleClick and onDoubleClick read this field at tap time, so a listener set after binding
     * still receives taps.
     */
    public void setOnVideoListClickListener(OnVideoListClickListener onVideoListClickListener) {
        this.onVideoListClickListener = onVideoListClickListener;
    }
}
