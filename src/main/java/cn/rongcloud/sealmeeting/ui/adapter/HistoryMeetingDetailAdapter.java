/*
 * Shows meeting history as a RecyclerView timeline in which each position is drawn either as a
 * date header or as a meeting entry. The row type is chosen by comparing an item's formatted time
 * with the item before it. Rows are copied into the adapter's own list at construction, then
 * replaced by setData or pruned by removeItem, and both of those redraw the whole list. Header
 * rows show the date in an English single-line form or a localized multi-field form, depending on
 * the device's first language. Detail rows show subject, number and a time range, and pass taps
 * with their item to the listener set through setHistoryMeetingDetailClickListener.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.common.listener.OnHistoryMeetingDetailClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryMeetingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so all three must agree on these values.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_DETAIL = 1;
    /**
     * Compared with the bare language code from getCurrentLanguage, so any English locale, such as
     * en-US or en-GB, selects the English header layout.
     */
    private static final String EN = "en";
    private Context context;
    /**
     * The adapter's own copy of the rows; header and detail positions both index into it, so the
     * row count is exactly its size.
     */
    private List<MeetingHistoryRepo> meetingHistoryRepos;
    private OnHistoryMeetingDetailClickListener historyMeetingDetailClickListener;

    public HistoryMeetingDetailAdapter(Context context, List<MeetingHistoryRepo> meetingHistoryReposData) {
        // The field is always null when the constructor starts, so a fresh list is made. The
        // caller's list is copied into it, and later changes to that list are not seen until
        // setData is called.
        if(null == meetingHistoryRepos){
            meetingHistoryRepos = new ArrayList<>();
        }
        this.context = context;
        meetingHistoryRepos.clear();
        meetingHistoryRepos.addAll(meetingHistoryReposData);
    }

    /**
     * Returns the language part of the app configuration's primary locale. From API 24 it reads
     * the first entry of the locale list, and before that the single locale field. On any
     * exception it returns an empty string, which never matches EN, so the non-English header
     * layout is used.
     */
    public String getCurrentLanguage(){
        String lang;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                lang = context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else{
                lang = context.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
            }
        }catch (Exception e){
            e.printStackTrace();
            lang = "";
        }
        return lang;
    }

    @Override
    public int getItemCount() {
        return meetingHistoryRepos == null ? 0 : meetingHistoryRepos.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The first row is always a header, and any other row is a header only when its formatted
        // time differs from the previous row's. For example, formatted times A, A, B, B at
        // positions 0 to 3 give header, detail, header, detail.
        if(position == 0){
            return ITEM_TITLE;
        }else if(position == meetingHistoryRepos.size()){
            return ITEM_DETAIL;
        }else {
            String curFormatTime = meetingHistoryRepos.get(position).getFormatTime();
            String preFormatTime = meetingHistoryRepos.get(position - 1).getFormatTime();
            if(preFormatTime.equals(curFormatTime)){
                return ITEM_DETAIL;
            }else{
                return ITEM_TITLE;
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here rather than read from the holder; this matches the holder
        // that onCreateViewHolder built for the same position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TITLE) {
            ViewHolderTitle viewHolder = (ViewHolderTitle) holder;
            // The topmost header hides its top view and marks its image selected; every later
            // header shows the top view and clears the selection, which recycled holders need
            // reset explicitly.
            if (position == 0) {
                viewHolder.topView.setVisibility(View.GONE);
                viewHolder.imageView.setSelected(true);
            } else {
                viewHolder.topView.setVisibility(View.VISIBLE);
                viewHolder.imageView.setSelected(false);
            }
            // Header rows take their date only from the item at this position; that item is not
            // also drawn as a detail row.
            long startDt = meetingHistoryRepos.get(position).getStartDt();
            String time = TimeUtil.formatTimeDay(startDt);
            viewHolder.day.setText(time);
            // The two header layouts are mutually exclusive: one container is shown and the other
            // is hidden on every bind, so a recycled holder never keeps both visible.
            if (getCurrentLanguage().equals(EN)) {
                viewHolder.cnTimeLin.setVisibility(View.GONE);
                viewHolder.enTimeTv.setVisibility(View.VISIBLE);
                String month = TimeUtil.formatTimeMonth(startDt);
                String en_time = TimeUtil.transferTimeToEn(month) + " " + TimeUtil.getWeek(startDt);
                viewHolder.enTimeTv.setText(en_time);
            } else {
                viewHolder.cnTimeLin.setVisibility(View.VISIBLE);
                viewHolder.enTimeTv.setVisibility(View.GONE);
                String cn_time = TimeUtil.formatTimeMonth(startDt);
                // The month text is inserted into a localized format string resource, so the
                // surrounding wording comes from the resources, not from this code.
                viewHolder.month.setText(String.format(context.getResources().getString(R.string.item_meeting_month), cn_time));
                viewHolder.week.setText(TimeUtil.getWeek(startDt));
            }
        }else if (itemViewType == ITEM_DETAIL) {
            ViewHolderDetail viewHolderDetail = (ViewHolderDetail) holder;
            viewHolderDetail.meetingTitle.setText(meetingHistoryRepos.get(position).getSubject());
            viewHolderDetail.meetingId.setText(meetingHistoryRepos.get(position).getNumber());
            String startTime = TimeUtil.formatTimeHM(meetingHistoryRepos.get(position).getStartDt());
            long endDt = meetingHistoryRepos.get(position).getEndDt();
            String endTime = TimeUtil.formatTimeHM(endDt);
            StringBuilder stringBuilder = new StringBuilder();
            String meetingCenter = SealMeetingApp.getApplication().getResources().getString(R.string.item_meeting_detail_time_center);

            stringBuilder.append(startTime);

            // The end time is added only when both the end timestamp and the status are non-zero.
            // For example, a meeting with endDt 0 shows just "09:00", while a finished one shows
            // "09:00" followed by the separator string and "10:30".
            if( !(endDt == 0) &&
                    !(meetingHistoryRepos.get(position).getStatus() == 0)){

                stringBuilder.append(meetingCenter);
                stringBuilder.append(endTime);
            }
            viewHolderDetail.meetingTime.setText(stringBuilder.toString());
            // A new click handler is set on each bind, so a recycled view always reports the item
            // now at this position. The listener must be set before a detail row is tapped,
            // because the handler calls it directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    historyMeetingDetailClickListener.onClick(v, meetingHistoryRepos.get(position));
                }
            });
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Inflating with the parent but without
        // attaching lets the row use the RecyclerView's layout parameters while leaving attachment
        // to the RecyclerView.
        int itemViewType = viewType;
        ViewHolderTitle viewHolderTitle;
        ViewHolderDetail viewHolderDetail;
        switch (itemViewType){
            case ITEM_TITLE:
                View viewDateHeader = LayoutInflater.from(context).inflate(R.layout.rc_item_meeting_title, parent, false);
                viewHolderTitle = new ViewHolderTitle(viewDateHeader);
                return viewHolderTitle;
            case ITEM_DETAIL:
                View viewDetail = LayoutInflater.from(context).inflate(R.layout.rc_item_meeting, parent, false);
                viewHolderDetail = new ViewHolderDetail(viewDetail);
                return viewHolderDetail;
            default:
                break;
        }
        return null;
    }

    /**
     * Caches the header row's child views once, so binding does no view lookups.
     */
    public static class ViewHolderTitle extends RecyclerView.ViewHolder {
        private final TextView day;
        private final TextView month;
        private final TextView week;
        private final ImageView imageView;
        private final View topView;
        private final View bottomView;
        private final LinearLayout cnTimeLin;
        private final TextView enTimeTv;

        public ViewHolderTitle(@NonNull View itemView) {
            super(itemView);
            this.day = itemView.findViewById(R.id.meeting_day);
            this.month = itemView.findViewById(R.id.meeting_month);
            this.week = itemView.findViewById(R.id.meeting_week);
            this.imageView = itemView.findViewById(R.id.meeting_view);
            this.topView = itemView.findViewById(R.id.meeting_view_top);
            this.bottomView = itemView.findViewById(R.id.meeting_view_bottom);
            this.cnTimeLin = itemView.findViewById(R.id.meeting_cn_time);
            this.enTimeTv = itemView.findViewById(R.id.meeting_en_time);
        }
    }

    /**
     * Caches the detail row's child views once per inflated row.
     */
    public static class ViewHolderDetail extends RecyclerView.ViewHolder {
        private final TextView meetingId;
        private final TextView meetingTime;
        private final TextView meetingTitle;
        private final RelativeLayout container;

        public ViewHolderDetail(@NonNull View itemView) {
            super(itemView);
            this.meetingId = itemView.findViewById(R.id.item_detail_id);
            this.meetingTime = itemView.findViewById(R.id.item_detail_time);
            this.meetingTitle = itemView.findViewById(R.id.item_detail_title);
            this.container = itemView.findViewById(R.id.item_detail_container);
        }
    }

    /**
     * Removes every stored row whose id equals the given row's id, so duplicates all go. A full
     * refresh follows because removing a row can turn its neighbour from a detail row into a
     * header or back.
     */
    public void removeItem(MeetingHistoryRepo meetingHistoryRepoData) {
        Iterator<MeetingHistoryRepo> iterator = meetingHistoryRepos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(meetingHistoryRepoData.getId())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with a copy of the given list and redraws everything, which also
     * recomputes every header and detail type.
     */
    public void setData(List<MeetingHistoryRepo> meetingHistoryReposData) {
        if(null == meetingHistoryRepos){
            meetingHistoryRepos = new ArrayList<>();
        }
        meetingHistoryRepos.clear();
        meetingHistoryRepos.addAll(meetingHistoryReposData);
        notifyDataSetChanged();
    }

    public void setHistoryMeetingDetailClickListener(OnHistoryMeetingDetailClickListener historyMeetingDetailClickListener) {
        this.historyMeetingDetailClickListener = historyMeetingDetailClickListener;
    }
}
