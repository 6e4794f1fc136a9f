/*
 * Shows the members of a meeting as RecyclerView rows, each with name, avatar, role label and
 * selectable stick, microphone and camera toggles whose clicks go to the control and more
 * listeners. setMeetingUserInfoList copies the given members, posts a sticky member-count event
 * and refreshes the rows. Members without a name are sent to CallMeetingViewModel for lookup, and
 * the returned names and portraits are written into the same member objects before a second
 * refresh. Each bind reads the host, speaker and current-user ids from CacheManager, and these
 * decide the role label, which controls are visible and where the divider before the first
 * ordinary member goes. The activity passed to the constructor is the lifecycle owner for the
 * lookup observer.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.combine_bitmap.CombineBitmap;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.common.listener.OnMeetingControlListener;
import cn.rongcloud.sealmeeting.common.listener.OnMeetingMoreListener;
import cn.rongcloud.sealmeeting.databinding.RcItemMemberManagerBinding;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the member list, and both binding and clicks index into it by position, so
 * the list must be set before rows are shown.
 */
public class MemberManagerAdapter extends RecyclerView.Adapter<MemberManagerAdapter.MemberManagerViewHolder> {
    /**
     * Created on the first set, then cleared and refilled in place, so the reference stays the
     * same afterwards; until then it is null, which getItemCount reports as zero rows.
     */
    private List<MeetingRoomUserInfo> meetingRoomUserInfoList;
    private OnMeetingControlListener onMeetingControlListener;
    private OnMeetingMoreListener onMeetingMoreListener;
    /**
     * Taken from the parent in onCreateViewHolder and used by bind for string resources and
     * generated portraits, so it is only available once a holder has been created.
     */
    private Context context;
    private boolean isShowDivision = false;
    private AppCompatActivity appCompatActivity;
/**
 * Supplies the lookup request and its observable result, and appCompatActivity is the lifecycle
 * owner used to observe that result.
 */
private CallMeetingViewModel callMeetingViewModel;
    public MemberManagerAdapter(AppCompatActivity appCompatActivity, CallMeetingViewModel callMeetingViewModel) {
        this.appCompatActivity=appCompatActivity;
        this.callMeetingViewModel=callMeetingViewModel;
    }
/**
 * Reused buffer of the user ids whose name is null or empty, cleared at the start of each
 * checkName call.
 */
private List<String> idsNull;
    /**
     * Refreshes the rows in both cases, and when at least one member lacks a name it also starts a
     * lookup for those ids. For example, three members with only the second one nameless leave
     * idsNull holding just the second user id.
     */
    private void checkName(List<MeetingRoomUserInfo> list){
        if (idsNull == null) {
            idsNull = new ArrayList<>();
        } else {
            idsNull.clear();
        }
        boolean isNameNull=false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName() == null||list.get(i).getName().isEmpty()) {
                idsNull.add(list.get(i).getUserId());
                isNameNull=true;
            }
        }
        if (!isNameNull) {
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
            requestUserInfos(list,idsNull);
        }

    }
    /**
     * Asks the view model to load details for ids, then observes the result with the activity as
     * owner. Earlier observers from this activity are removed first, so repeated list updates keep
     * a single observer and the callback does not run once for every past call.
     */
    private void requestUserInfos(List<MeetingRoomUserInfo> list, List<String> ids){
        callMeetingViewModel.memberListUserInfoDetailByMemberAdapterCheck(ids);
        callMeetingViewModel.getMeetingUserInfoRepoByMemberAdapterCheck().removeObservers(appCompatActivity);
        callMeetingViewModel.getMeetingUserInfoRepoByMemberAdapterCheck().observe(appCompatActivity, new Observer<List<MeetingUserInfoRepo>>() {
            @Override
            public void onChanged(List<MeetingUserInfoRepo> meetingUserInfoRepoList) {
                // A null or empty result skips the merge but still reaches notifyDataSetChanged
                // below. Each member takes the name and portrait of the first result with an equal
                // user id, and members with no match keep their values.
                if (meetingUserInfoRepoList != null && meetingUserInfoRepoList.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        MeetingRoomUserInfo meetingRoomUserInfo = list.get(i);
                        for (int j = 0; j < meetingUserInfoRepoList.size(); j++) {
                            MeetingUserInfoRepo meetingUserInfoRepo = meetingUserInfoRepoList.get(j);
                            if (meetingRoomUserInfo.getUserId().equals(meetingUserInfoRepo.getUserId())) {
                                // These are the same member objects the adapter list holds,
                                // because addAll copies references, so the new values show after
                                // the refresh below.
                                meetingRoomUserInfo.setName(meetingUserInfoRepo.getUserName());
                                meetingRoomUserInfo.setPortrait(meetingUserInfoRepo.getPortrait());
                                break;
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return meetingRoomUserInfoList == null ? 0 : meetingRoomUserInfoList.size();
    }

    /**
     * Copies the caller's entries, so later additions or removals in the caller's list do not
     * change the rows, though the member objects themselves are shared. A null list throws at
     * addAll. The count is posted as a sticky event, so subscribers that register later still get
     * the latest total.
     */
    public void setMeetingUserInfoList(List<MeetingRoomUserInfo> list) {
        if (meetingRoomUserInfoList == null) {
            meetingRoomUserInfoList = new ArrayList<>();
        }
        meetingRoomUserInfoList.clear();
        meetingRoomUserInfoList.addAll(list);
        EventBus.getDefault().postSticky(new Event.SendAllMemberNumEvent(meetingRoomUserInfoList.size()));
        isShowDivision = false;
        // checkName notifies at once, and again after the user info lookup answers when a name is
        // missing.
        checkName(list);
    }

    /**
     * Returns true when every row above position is stuck, the host, the speaker or the current
     * user; position 0 has no rows above and so returns true. For example, rows [host, ordinary,
     * ordinary] give true for position 1 and false for position 2.
     */
    private boolean noOrdinaryBefore(int position) {
        for (int i = 0; i < position; i++) {
            MeetingRoomUserInfo info = meetingRoomUserInfoList.get(i);
            String userId = info.getUserId();
            if (!info.isStick() && !userId.equals(CacheManager.getInstance().getMeetingHostId())
                    && !userId.equals(CacheManager.getInstance().getMeetingSpeakerId())
                    && !userId.equals(CacheManager.getInstance().getUserId())) {
                return false;
            }
        }
        return true;
    }

    public void setOnMeetingControlListener(OnMeetingControlListener onMeetingControlListener) {
        this.onMeetingControlListener = onMeetingControlListener;
    }

    public void setOnMeetingMoreListener(OnMeetingMoreListener onMeetingMoreListener) {
        this.onMeetingMoreListener = onMeetingMoreListener;
    }

    @NonNull
    @Override
    public MemberManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RcItemMemberManagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rc_item_member_manager, parent, false);
        // Posts the count again; holders are only created while getItemCount is positive, so the
        // list is set by this point.
        EventBus.getDefault().postSticky(new Event.SendAllMemberNumEvent(meetingRoomUserInfoList.size()));
        return new MemberManagerViewHolder(binding);
    }

    /**
     * A payload does not narrow the update: both branches rebind the whole row, and a non-empty
     * payload only has its first element logged.
     */
    @Override
    public void onBindViewHolder(@NonNull MemberManagerViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
            SLog.e("SealMeeting", payloads.get(0).toString());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MemberManagerViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The listeners are attached once per holder and read the position field when clicked, so a
     * click acts on the member this holder was last bound to.
     */
    public class MemberManagerViewHolder extends RecyclerView.ViewHolder {
        private RcItemMemberManagerBinding itemMemberManagerBinding;
        /**
         * Set by bind and read by the click listeners to index meetingRoomUserInfoList.
         */
        private int position;

        public MemberManagerViewHolder(@NonNull RcItemMemberManagerBinding itemMemberManagerBinding) {
            super(itemMemberManagerBinding.getRoot());
            this.itemMemberManagerBinding = itemMemberManagerBinding;
            itemMemberManagerBinding.memberMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMeetingMoreListener != null) {
                        onMeetingMoreListener.onClickMore(v, meetingRoomUserInfoList.get(position));
                    }
                }
            });
            itemMemberManagerBinding.memberSetTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMeetingControlListener != null) {
                        onMeetingControlListener.onClickSetTop(meetingRoomUserInfoList.get(position), itemMemberManagerBinding.memberSetTop,
                                itemMemberManagerBinding.memberSetTop.isSelected());
                    }
                }
            });
            itemMemberManagerBinding.memberSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMeetingControlListener != null) {
                        onMeetingControlListener.onClickSpeak(meetingRoomUserInfoList.get(position),itemMemberManagerBinding.memberSpeak,itemMemberManagerBinding.memberSpeak.isSelected());
                    }
                }
            });
            itemMemberManagerBinding.memberCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMeetingControlListener != null) {
                        onMeetingControlListener.onClickCamera(meetingRoomUserInfoList.get(position),itemMemberManagerBinding.memberCamera,itemMemberManagerBinding.memberCamera.isSelected());
                    }
                }
            });
            // Only an initial state; bind overwrites it from the member's video status.
            itemMemberManagerBinding.memberCamera.setSelected(true);
        }

        public void bind(int position) {
            this.position = position;
            MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfoList.get(position);
            // A missing or empty name is shown as the literal text "null".
            itemMemberManagerBinding.memberName.setText(meetingRoomUserInfo.getName() == null||meetingRoomUserInfo.getName().isEmpty()?"null" :meetingRoomUserInfo.getName());
            itemMemberManagerBinding.memberCamera.setSelected(meetingRoomUserInfo.isVideoStatus());
            itemMemberManagerBinding.memberSpeak.setSelected(meetingRoomUserInfo.isAudioStatus());
            itemMemberManagerBinding.memberSetTop.setSelected(meetingRoomUserInfo.isStick());
            /**
             * 主持人和自己可见"更多"按钮
             * 自己不能停止自己的音视频
             * */
            if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                itemMemberManagerBinding.memberMore.setVisibility(View.VISIBLE);
            } else if (meetingRoomUserInfo.getUserId().equals(CacheManager.getInstance().getUserId())) {
                itemMemberManagerBinding.memberMore.setVisibility(View.VISIBLE);
            } else {
                // Reached only when the current user is not the host and this row belongs to
                // someone else.
                itemMemberManagerBinding.memberMore.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because recycled holders keep whatever state
            // their previous row left.
            if (CacheManager.getInstance().getUserId().equals(meetingRoomUserInfo.getUserId())) {
                itemMemberManagerBinding.memberSpeak.setVisibility(View.GONE);
                itemMemberManagerBinding.memberCamera.setVisibility(View.GONE);
            } else {
                itemMemberManagerBinding.memberSpeak.setVisibility(View.VISIBLE);
                itemMemberManagerBinding.memberCamera.setVisibility(View.VISIBLE);
            }

            // A portrait URL takes priority. Without one, a portrait is generated from the last
            // character of the name, so "Alice" gives "e". With neither, nothing is loaded into
            // the image view.
            if (meetingRoomUserInfo.getPortrait() != null && !meetingRoomUserInfo.getPortrait().isEmpty()) {
                GlideManager.getInstance().loadCircleImg(meetingRoomUserInfo.getPortrait(), itemMemberManagerBinding.memberHeadImg);
            } else {
                List<String> strs = new ArrayList<>();
                strs.clear();
                if(meetingRoomUserInfo.getName() != null && !meetingRoomUserInfo.getName().isEmpty()) {
                    strs.add(meetingRoomUserInfo.getName().substring(meetingRoomUserInfo.getName().length() - 1));
                    Bitmap bitmap = CombineBitmap.getInstance().getDefaultPortrait(context, null, strs);
                    GlideManager.getInstance().loadCircleImg(bitmap, itemMemberManagerBinding.memberHeadImg);
                }
            }

            // All three ids are dereferenced with equals below, so each must be non-null in
            // CacheManager when a row binds.
            String hostId = CacheManager.getInstance().getMeetingHostId();
            String speakerId = CacheManager.getInstance().getMeetingSpeakerId();
            String myId = CacheManager.getInstance().getUserId();
            StringBuilder stringBuilder = new StringBuilder();
            itemMemberManagerBinding.memberType.setText("");
            itemMemberManagerBinding.memberSetTop.setSelected(meetingRoomUserInfo.isStick());
            // Only whether type is empty matters later: it starts as "stick" for a stuck member,
            // and each matching role overwrites it, with the current user checked last.
            String type = meetingRoomUserInfo.isStick() ? "stick" : "";
            if (hostId.equals(meetingRoomUserInfo.getUserId())) {
                stringBuilder.append(context.getResources().getString(R.string.meeting_host));
                type = "host";
            }
            if (speakerId.equals(meetingRoomUserInfo.getUserId())) {
                String temp = context.getResources().getString(R.string.meeting_speaker);
                // Roles are joined with a full-width comma, so a host who is also the current user
                // gets the host string, the comma and the me string, and type ends as "me".
                stringBuilder.append(!stringBuilder.toString().isEmpty() ? "，" + temp : temp);
                type = "speaker";
            }
            if (myId.equals(meetingRoomUserInfo.getUserId())) {
                String temp = context.getResources().getString(R.string.meeting_me);
                stringBuilder.append(!stringBuilder.toString().isEmpty() ? "，" + temp : temp);
                type = "me";
            }
            if (!stringBuilder.toString().isEmpty()) {
                // The joined roles fill the meeting_user_type format string; with no role the
                // label is cleared.
                String res = String.format(context.getResources().getString(R.string.meeting_user_type),stringBuilder.toString());
                itemMemberManagerBinding.memberType.setText(res);
            } else {
                itemMemberManagerBinding.memberType.setText("");
            }
            // Only the first row in the list with no role and no stick shows the divider, and
            // every other row hides it. It marks the boundary only when such special rows come
            // first in the list.
            if (noOrdinaryBefore(position)) {
                //置顶和其他
                if (!type.isEmpty()) {
                    // For example, rows [host, stuck, ordinary, ordinary] show the divider only on
                    // the third row: the first two hide it here, and the fourth fails
                    // noOrdinaryBefore.
                    itemMemberManagerBinding.memberDivision.setVisibility(View.GONE);
                } else {
                    // 第一个普通成员前显示分割线
                    isShowDivision = true;
                    itemMemberManagerBinding.memberDivision.setVisibility(View.VISIBLE);
                }
            } else {
                itemMemberManagerBinding.memberDivision.setVisibility(View.GONE);
            }
        }
    }
}
