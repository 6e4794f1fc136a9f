/*
 * Represents one meeting in a calendar list: Gson fills the server fields, while canSign, showTime
 * and the listener have no serialized names and are changed through setters or direct assignment.
 * Its methods derive display values from these fields: a time range, a status label, whether the
 * sign button shows, and whether the meeting's days cover a selected range. The sign button
 * forwards its click to the listener.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import android.view.View;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会议列表
 *
 */

@Keep
public class CalendarListModel {

    @SerializedName("EndTime")
    private Date endTime;
    @SerializedName("FlowId")
    private String flowId;
    @SerializedName("FlowStatus")
    private int flowStatus;
    @SerializedName("Id")
    private int id;
    @SerializedName("PartType")
    private String partType;
    @SerializedName("RoomName")
    private String roomName;
    @SerializedName("RoomNumber")
    private String roomNumber;
    @SerializedName("StartTime")
    private Date startTime;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("IsOnlineVideo")
    private boolean isOnlineVideo;
    @SerializedName("Myself")
    private boolean myself;
    @SerializedName("IsShowAllMeeting")
    private boolean isShowAllMeeting;
    @SerializedName("SignTime")
    private Date signTime;
    /**是否可以签到*/
    private boolean canSign=false;
    private String showTime = "";


    /**
     * Public and unset here; onBtnSignClick calls it without a check, so it must be assigned
     * before the sign button can be clicked.
     */
    public OnItemClickListener listener;

    public Date getEndTime() {
        return endTime;
    }

    public String getFlowId() {
        return flowId;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public int getId() {
        return id;
    }

    public String getPartType() {
        return partType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * 开始与结束时间，格式为 HH:mm-HH:mm
     */
    public String getTime() {
        // Uses the default locale, so a start of 09:05 and an end of 10:30 give "09:05-10:30";
        // both dates must be set, because formatting a null date throws.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String time = String.format("%s-%s", dateFormat.format(startTime), dateFormat.format(endTime));
        return time;
    }


    public Date getSignTime() {
        return signTime;
    }

    /**
     * 是否在日历选中的时间范围内
     *
     * @param preTime 选中的开始时间
     * @param nextTime 选中的结束时间
     */
    public boolean isBetweenDate(Calendar preTime, Calendar nextTime) {
        // Both ends are cut to midnight and the end moves on to the next midnight, so a meeting
        // from 10:00 to 11:00 on day 5 spans all of day 5.
        Calendar startTimeCalendar = Calendar.getInstance();
        startTimeCalendar.setTime(startTime);
        startTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startTimeCalendar.set(Calendar.MINUTE, 0);
        startTimeCalendar.set(Calendar.SECOND, 0);
        startTimeCalendar.set(Calendar.MILLISECOND, 0);
        Calendar endTimeCalendar = Calendar.getInstance();
        endTimeCalendar.setTime(endTime);
        endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endTimeCalendar.set(Calendar.MINUTE, 0);
        endTimeCalendar.set(Calendar.SECOND, 0);
        endTimeCalendar.set(Calendar.MILLISECOND, 0);
        endTimeCalendar.add(Calendar.DATE, 1);
        // True when the selected range lies inside that span: for a meeting on day 5 only, a range
        // from day 5 00:00 to day 6 00:00 passes, but one ending at day 6 12:00 does not.
        if (startTimeCalendar.compareTo(preTime)<= 0 && endTimeCalendar.compareTo(nextTime)>=0)
            return true;
        else return false;
    }


    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getStatusText() {
        // Flow status 1 comes first and gets the first label even when myself is true; other
        // statuses get the second label only when myself is true, and an empty string otherwise.
        String title = "";
        if (getFlowStatus() == 1) {
            title = "审批中";
        } else if (isMyself()) {
            title = "参与";
        }
        return title;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public boolean isShowSign() {
        // With isShowAllMeeting set, the button also needs myself to be true; otherwise canSign
        // alone decides.
        if(isShowAllMeeting){
            return isCanSign() && isMyself();
        }else {
            return isCanSign();
        }
    }
    public boolean isShowAllMeeting() {
        return isShowAllMeeting;
    }

    public void setShowAllMeeting(boolean isShowAllMeeting) {
        this.isShowAllMeeting = isShowAllMeeting;
    }

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    /**
     * The clicked view's tag must hold an Integer, which is passed as the listener's int argument;
     * a missing or non-Integer tag fails in the cast or the unboxing.
     */
    public void onBtnSignClick(View v) {
        listener.onItemClick(v, (Integer) v.getTag());
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public boolean isOnlineVideo() {
        return isOnlineVideo;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }
}
