/*
 * Holds one schedule entry as exchanged with the server through Gson and as passed around through
 * Java serialization. An entry comes from JSON, from the owner-and-dates constructor, or from a
 * local CpSchedule row; fields the source lacks keep Java defaults. The employee, attachment and
 * action-right getters create empty values on first read, so they never return null. isBetweenDate
 * compares the entry's whole days with a caller's range, and setRemindTimes keeps the
 * mobile-remind flag in step with the remind count.
 */
package com.valdavo.iofficemx.module.schedule.network.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.module.db.model.CpSchedule;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Keep
public class Schedule implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Read by the schedule binding, which shows one of its views only when this id is non-zero.
     */
    @SerializedName("ID")
    private int mScheduleId;
    @SerializedName("UserID")
    private int mUserId;
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("Subject")
    private String mSubject;
    @SerializedName("FDate")
    private Date mFromDate;
    @SerializedName("TDate")
    private Date mToDate;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Rate")
    private String mRate;
    @SerializedName("IsPrivate")
    private boolean mPrivateFlag;
    /**
     * Returned by both getOutGoFlag and isOutGoFlag and written by setOuting, so all three read or
     * write the same value.
     */
    @SerializedName("OutGoFlag")
    private boolean mOutGoFlag;
    @SerializedName("IsRemind")
    private boolean mRemind;
    @SerializedName("RemindMinute")
    private int mRemindMinute;
    @SerializedName("RemindTimes")
    private int mRemindTimes;
    /**
     * No getter reads this; it is set only from whether the remind count is non-zero, in
     * setRemindTimes and in the CpSchedule constructor.
     */
    @SerializedName("MobileRemind")
    private boolean mMobileRemind;
    /**
     * Set to true by ScheduleAddUpRequestModel when the recipients include employees, and forced
     * to false for entries built from CpSchedule.
     */
    @SerializedName("IsOther")
    private boolean mOther;

    @SerializedName("ScheduleEmp")
    private List<ScheduleEmp> scheduleEmps;

    @SerializedName("Attachments")
    private List<IoFileAtt> attachments;

    @SerializedName("ActionRight")
    private ActionRight mActionRight;
    /**
     * Has no setters; its values arrive only through Gson, and a default instance denies edit,
     * delete and upload.
     */
    public static class ActionRight implements Serializable
    {
        @SerializedName("Edit")
        private boolean mEdit;
        @SerializedName("Delete")
        private boolean isCanDelete;
        @SerializedName("UploadAttachment")
        private boolean mUploadAttachment;


        public boolean ismEdit() {
            return mEdit;
        }

        public boolean isCanDelete() {
            return isCanDelete;
        }
    }

    @SerializedName("IsFinish")
    private boolean isFinish;

    /**
     * Leaves id, subject, content and all flags at 0, null or false, so an entry built here has id
     * 0.
     */
    public Schedule(int userId, String userName, Date startDate, Date endDate)
    {
        mFromDate = startDate;
        mToDate = endDate;
        mUserId = userId;
        mUserName = userName;
    }

    public String getContent()
    {
        return mContent;
    }

    public Date getFromDate()
    {
        return mFromDate;
    }

    /**
     * Stores the empty list it creates, so items added by callers stay in this object and are
     * serialized with it.
     */
    public List<IoFileAtt> getIoFileAttArr()
    {
        if (attachments == null)
        {
            attachments = new ArrayList<>();
        }
        return attachments;
    }

    public boolean getOutGoFlag()
    {
        return mOutGoFlag;
    }

    public String getRate()
    {
        return mRate;
    }

    public int getRemindMinute()
    {
        return mRemindMinute;
    }

    public int getRemindTimes()
    {
        return mRemindTimes;
    }

    public List<ScheduleEmp> getScheduleEmps()
    {
        if (scheduleEmps == null)
        {
            scheduleEmps = new ArrayList<>();
        }
        return scheduleEmps;
    }

    public int getScheduleId()
    {
        return mScheduleId;
    }

    public String getSubject()
    {
        return mSubject;
    }

    public Date getToDate()
    {
        return mToDate;
    }

    public int getUserId()
    {
        return mUserId;
    }

    public String getUserName()
    {
        return mUserName;
    }

    /**
     * Both own dates are cut to midnight and the end is moved one day later, making it the
     * exclusive end of the last day; the result is true only when that span covers the whole given
     * range. Example: an entry from the 3rd at 14:00 to the 5th at 09:00 spans the 3rd 00:00 to
     * the 6th 00:00, so a range from the 4th to the 5th gives true and a range starting on the 2nd
     * gives false. Both dates must be non-null, and the default time zone decides where midnight
     * falls.
     */
    public boolean isBetweenDate(Calendar calendarStartDate, Calendar calendarEndDate)
    {
        Calendar calendarFromDate = Calendar.getInstance();
        calendarFromDate.setTime(mFromDate);
        calendarFromDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarFromDate.set(Calendar.MINUTE, 0);
        calendarFromDate.set(Calendar.SECOND, 0);
        calendarFromDate.set(Calendar.MILLISECOND, 0);

        Calendar calendarToDate = Calendar.getInstance();
        calendarToDate.setTime(mToDate);
        calendarToDate.set(Calendar.HOUR_OF_DAY, 0);
        calendarToDate.set(Calendar.MINUTE, 0);
        calendarToDate.set(Calendar.SECOND, 0);
        calendarToDate.set(Calendar.MILLISECOND, 0);
        calendarToDate.add(Calendar.DAY_OF_MONTH, 1);

        return calendarFromDate.compareTo(calendarStartDate) <= 0 && calendarToDate.compareTo(calendarEndDate) >= 0;
    }

    public boolean isFinish()
    {
        return isFinish;
    }

    public boolean isOther()
    {
        return mOther;
    }

    public boolean isOutGoFlag()
    {
        return mOutGoFlag;
    }

    public boolean isPrivateFlag()
    {
        return mPrivateFlag;
    }

    public boolean isRemind()
    {
        return mRemind;
    }

    public void setContent(String content)
    {
        mContent = content;
    }

    public void setFinish(boolean isFinish)
    {
        this.isFinish = isFinish;
    }

    public void setFromDate(Date fromDate)
    {
        mFromDate = fromDate;
    }

    public void setOther(boolean other)
    {
        mOther = other;
    }

    public void setOuting(boolean openGo)
    {
        mOutGoFlag = openGo;
    }

    public void setPrivateFlag(boolean privateFlag)
    {
        mPrivateFlag = privateFlag;
    }

    public void setRate(String rate)
    {
        mRate = rate;
    }

    public void setRemind(boolean remind)
    {
        mRemind = remind;
    }

    public void setRemindMinute(int remindMinute)
    {
        mRemindMinute = remindMinute;
    }

    public void setRemindTimes(int remindTimes)
    {
        // A count of 3 turns mobile reminding on and 0 turns it off; any non-zero value, negative
        // ones included, counts as on.
        mMobileRemind = remindTimes != 0;
        mRemindTimes = remindTimes;
    }

    public void setScheduleId(int scheduleId)
    {
        mScheduleId = scheduleId;
    }

    public void setSubject(String subject)
    {
        mSubject = subject;
    }

    public void setToDate(Date toDate)
    {
        mToDate = toDate;
    }

    public void setUserId(int userId)
    {
        mUserId = userId;
    }

    /**
     * Copies only the stored columns; employees, attachments, action rights and the finish flag
     * stay at their defaults.
     */
    public Schedule(CpSchedule cpSchedule)
    {
        mScheduleId = cpSchedule.getScheduleId();
        mUserId = cpSchedule.getUserId();
        mUserName = cpSchedule.getUserName();
        mSubject = cpSchedule.getSubject();
        mFromDate = cpSchedule.getfDate();
        mToDate = cpSchedule.gettDate();
        mContent = cpSchedule.getContent();
        mRate = cpSchedule.getRate();
        mPrivateFlag = cpSchedule.isPrivateFlag();
        mOutGoFlag = cpSchedule.isOutGoFlag();
        mRemind = cpSchedule.isRemind();
        mRemindMinute = cpSchedule.getRemindMinute();
        mRemindTimes = cpSchedule.getRemindTimes();
        mMobileRemind = mRemindTimes != 0;
        mOther = false;
    }

    /**
     * Never returns null; when the server sent no rights, a stored default instance denies
     * everything.
     */
    public ActionRight getmActionRight() {
        if(mActionRight == null){
            mActionRight = new ActionRight();
        }
        return mActionRight;
    }

}
