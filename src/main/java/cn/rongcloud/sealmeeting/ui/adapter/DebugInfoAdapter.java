/*
 * Lists per-stream media statistics for a debug panel, one row per status entry, each labelled
 * with the name of the participant it matches. setStatusBeanList replaces both the stream list and
 * the participant list, then refreshes. getView creates or reuses a row and stores its ViewHolder
 * in the shared holder field. updateViewWithData then fills that holder from the entry at the same
 * position. Values that are missing or do not apply are shown as "--".
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import java.util.ArrayList;
import java.util.List;

public class DebugInfoAdapter extends BaseAdapter {

    /**
     * Replaced by reference in setStatusBeanList; if it is null, getCount returns 0.
     */
    private List<StatusBean> statusBeanList = new ArrayList<>();
    private List<MeetingRoomUserInfo> meetingRoomUserInfos = new ArrayList<>();
    private static final String INVALID = "--";
    private Context context;
    /**
     * Points at the row currently being bound. getView sets it just before updateViewWithData
     * reads it, so the two calls must stay in that order.
     */
    public ViewHolder holder;

    public DebugInfoAdapter(Context context) {
        this.context = context;
    }

    private void updateViewWithData(int position) {
        try {
            StatusBean item = getItem(position);
            if (item != null) {
                String id = item.id;
                // The name is reset first, so a recycled row does not keep the previous row's name
                // when no participant matches.
                holder.userNameView.setText(INVALID);
                for (int i = 0; i < meetingRoomUserInfos.size(); i++) {
                    MeetingRoomUserInfo meetingRoomUserInfo = meetingRoomUserInfos.get(i);
                    // The first participant whose user id occurs anywhere in the stream id names
                    // the row. If none matches, the name view shows "--".
                    if (id.contains(meetingRoomUserInfo.getUserId())) {
                        String userName = meetingRoomUserInfo.getName();
                        // A sent stream is labelled 本地, whichever participant matched.
                        if (item.isSend) {
                            userName = "本地";
                        }
                        holder.userNameView.setText(userName);
                        break;
                    }
                }

                // A mediaType of "video" reads 视频 and any other non-empty value reads 音频, followed
                // by 发送 or 接收 for the direction; a received video gives 视频接收.
                if (!TextUtils.isEmpty(item.mediaType)){
                    holder.mediaTypeView.setText(("video".equals(item.mediaType) ? "视频" : "音频") +
                            (item.isSend ? "发送" : "接收"));
                }

                if (!TextUtils.isEmpty(item.codecName)) {
                    holder.codecView.setText(item.codecName);
                } else {
                    holder.codecView.setText(INVALID);
                }

                if (!TextUtils.isEmpty(item.mediaType)){
                    // && binds tighter than ||, so "--" shows for any non-video stream and for a
                    // video stream whose height and width are both 0. A frame 720 high and 1280
                    // wide reads 720x1280, height first.
                    if (item.frameHeight == 0 && item.frameWidth == 0 || !"video".equals(item.mediaType)) {
                        holder.resolutionView.setText(INVALID);
                    } else {
                        holder.resolutionView.setText(item.frameHeight+"x"+item.frameWidth);
                    }
                }

                if (!TextUtils.isEmpty(item.mediaType)){
                    // Frame rate applies only to video, so other media types show "--".
                    String fpsViewValue = INVALID;
                    if("video".equals(item.mediaType)){
                        fpsViewValue = item.frameRate + "";
                    }
                    holder.fpsView.setText(fpsViewValue);
                }

                // Bit rate and loss rate are printed as raw numbers through string concatenation,
                // with no units or formatting.
                holder.bitrateView.setText(item.bitRate + "");
                holder.lostRateView.setText(item.packetLostRate + "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return statusBeanList == null ? 0 : statusBeanList.size();
    }

    @Override
    public StatusBean getItem(int position) {
        // Returns null only when the list itself is null; a position outside the list still
        // throws.
        return statusBeanList == null ? null : statusBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            holder = new ViewHolder();
            // The row is inflated with a null parent, so the root layout parameters of the item
            // are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.rc_debug_info_list_item, null);
            holder.userNameView = convertView.findViewById(R.id.debug_info_uname);
            holder.mediaTypeView = convertView.findViewById(R.id.debug_info_media_type);
            holder.codecView = convertView.findViewById(R.id.debug_info_codec);
            holder.resolutionView = convertView.findViewById(R.id.debug_info_resolution);
            holder.fpsView = convertView.findViewById(R.id.debug_info_fps);
            holder.bitrateView = convertView.findViewById(R.id.debug_info_bitrate);
            holder.lostRateView = convertView.findViewById(R.id.debug_info_lost_rate);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        updateViewWithData(position);
        return convertView;
    }

    /**
     * Both lists are kept by reference, not copied. Their indexes are unrelated, because rows are
     * matched to participants by an id substring.
     */
    public void setStatusBeanList(List<StatusBean> statusBeans, List<MeetingRoomUserInfo> meetingRoomUserInfos){
        this.statusBeanList = statusBeans;
        this.meetingRoomUserInfos = meetingRoomUserInfos;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView userNameView;
        public TextView mediaTypeView;
        public TextView codecView;
        public TextView resolutionView;
        public TextView fpsView;
        public TextView bitrateView;
        public TextView lostRateView;
    }
}
