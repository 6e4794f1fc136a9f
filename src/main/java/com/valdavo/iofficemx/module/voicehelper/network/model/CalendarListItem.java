/*
 * Holds one calendar entry that Gson fills from JSON under the serialized names. The object
 * formats its start and end as a time range, tests whether its whole-day span covers a given range
 * and passes sign-button clicks on to a listener. After parsing, only canSign and signTime change,
 * through their setters.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model;

import android.view.View;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Keep
public class CalendarListItem {

    @SerializedName("Id")
    private int id;
    @SerializedName("RoomName")
    private String roomName;
    @SerializedName("FlowId")
    private String flowId;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("SignTime")
    private Date signTime;
    @SerializedName("StartTime")
    private Date startTime;
    @SerializedName("EndTime")
    private Date endTime;

    private boolean canSign = false;

    public Date getEndTime() {
        return endTime;
    }

    public String getFlowId() {
        return flowId;
    }

    public int getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public Date getSignTime() {
        return signTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // calls. For example, a start at 09:05 and an end at 10:30 give "09:05-10:30".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return String.format("%s-%s", simpleDateFormat.format(startTime), simpleDateFormat.format(endTime));
    }

    /**
     * Widens the entry to whole days: the start moves back to its midnight and the end moves to
     * the midnight that follows. The method returns true only when that span starts no later than
     * begin and ends no earlier than end. Example: an entry from 14:00 to 15:00 on day D spans D
     * 00:00 to D+1 00:00, so begin D 00:00 with end D+1 00:00 gives true.
     */
    public boolean isBetweenDate(Calendar begin, Calendar end) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Calendar calE = Calendar.getInstance();
        calE.setTime(endTime);
        calE.set(Calendar.HOUR_OF_DAY, 0);
        calE.set(Calendar.MINUTE, 0);
        calE.set(Calendar.SECOND, 0);
        calE.set(Calendar.MILLISECOND, 0);
        // Stepping to the next midnight makes the span include all of the end day, so an end
        // exactly at that midnight still matches.
        calE.add(Calendar.DATE, 1);

        return cal.compareTo(begin) <= 0 && calE.compareTo(end) >= 0;
    }

    public boolean isCanSign() {
        return canSign;
    }

    public OnItemClickListener listener;

    public void onBtnSignClick(View view) {
        // The row position is read from the view's tag, so the tag must hold an Integer. The
        // listener must also be set before a click, or the cast or the call fails.
        listener.onItemClick(view, (Integer) view.getTag());
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

}
