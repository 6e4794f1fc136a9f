/*
 * Models a schedule entry sent and received as JSON through Gson and also Java-serializable. It
 * can be built from a user and time span, or copied from a CpSchedule. List and permission getters
 * create empty objects on first read when the field is null. isBetweenDate widens the entry to
 * whole days and checks that it covers a given range. The mobile-remind flag follows the remind
 * count in the copy constructor and in setRemindTimes.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.schedule;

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
public class Schedule implements Serializable {

    /**
     * Fixes the serialized form's version, so changing it makes earlier serialized Schedule data
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * JSON key ID; zero until set or read from JSON.
     */
    @SerializedName("ID")
    private int mScheduleId; //日程ID
    @SerializedName("UserID")
    private int mUserId;  //用户ID
    @SerializedName("UserName")
    private String mUserName;  //用户名字
    @SerializedName("Subject")
    private String mSubject;  //日程名
    @SerializedName("FDate")
    private Date mFromDate;//开始时间
    @SerializedName("TDate")
    private Date mToDate;//结束时间
    @SerializedName("Content")
    private String mContent;  //日程内容
    @SerializedName("Rate")
    private String mRate;  //自定义日程周期
    @SerializedName("IsPrivate")
    private boolean mPrivateFlag;   //是否私有日程
    @SerializedName("OutGoFlag")
    private boolean mOutGoFlag;   //是否外出
    @SerializedName("IsRemind")
    private boolean mRemind;   //是否提醒
    @SerializedName("RemindMinute")
    private int mRemindMinute;   //日程提前提醒的时间（分钟数）
    @SerializedName("RemindTimes")
    private int mRemindTimes; //重复次数
    @SerializedName("MobileRemind")
    private boolean mMobileRemind;  //是否移动平台提醒
    @SerializedName("IsOther")
    private boolean mOther;  //是否安排为他人日程
    @SerializedName("IsFinish")
    private boolean isFinish;  //日程是否已完成
    /**
     * Null when the JSON lacks ScheduleEmp; getScheduleEmps replaces null with an empty list.
     */
    @SerializedName("ScheduleEmp")
    private List<ScheduleEmp> scheduleEmps;
    @SerializedName("Attachments")
    private List<IoFileAtt> attachments;

    /**
     * Null until read from JSON or first requested through getmActionRight.
     */
    @SerializedName("ActionRight")
    private ActionRight mActionRight;

    /**
     * Permission flags for this schedule, read from JSON; all default to false.
     */
    public static class ActionRight implements Serializable {
        @SerializedName("UploadAttachment")
        private boolean mUploadAttachment;
        @SerializedName("Edit")
        private boolean mEdit;
        /**
         * JSON key Delete maps to this field.
         */
        @SerializedName("Delete")
        private boolean isCanDelete;

        public boolean isCanDelete() {
            return isCanDelete;
        }

        public boolean ismEdit() {
            return mEdit;
        }

        public boolean ismUploadAttachment() {
            return mUploadAttachment;
        }

        public void setCanDelete(boolean isCanDelete) {
            this.isCanDelete = isCanDelete;
        }

        public void setmEdit(boolean mEdit) {
            this.mEdit = mEdit;
        }

        public void setmUploadAttachment(boolean mUploadAttachment) {
            this.mUploadAttachment = mUploadAttachment;
        }

    }

    /**
     * Sets only user and time span; id stays 0, subject and content stay null, every flag stays
     * false.
     */
    public Schedule(int uid, String uname, Date fDate, Date tDate) {
        this.mFromDate = fDate;
        this.mToDate = tDate;
        this.mUserId = uid;
        this.mUserName = uname;
    }

    /**
     * Copies the stored fields from CpSchedule. Recipients, attachments, permissions and the
     * finished flag are not copied, so they stay null or false.
     */
    public Schedule(CpSchedule schedule) {
        this.mScheduleId = schedule.getScheduleId();
        this.mUserId = schedule.getUserId();
        this.mUserName = schedule.getUserName();
        this.mSubject = schedule.getSubject();
        this.mFromDate = schedule.getfDate();
        this.mToDate = schedule.gettDate();
        this.mContent = schedule.getContent();
        this.mRate = schedule.getRate();
        this.mPrivateFlag = schedule.isPrivateFlag();
        this.mOutGoFlag = schedule.isOutGoFlag();
        this.mRemind = schedule.isRemind();
        this.mRemindMinute = schedule.getRemindMinute();
        this.mRemindTimes = schedule.getRemindTimes();
        // Example: remind times 3 gives mobile remind true; 0 gives false.
        this.mMobileRemind = this.mRemindTimes != 0;
        // A copied schedule is always treated as the user's own.
        this.mOther = false;
    }

    public String getContent() {
        return mContent;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    /**
     * The created list is stored, so items a caller adds stay with this schedule.
     */
    public List<IoFileAtt> getIoFileAttArr() {
        if (this.attachments == null) {
            this.attachments = new ArrayList<IoFileAtt>();
        }
        return attachments;
    }

    public boolean getOutGoFlag() {
        return mOutGoFlag;
    }

    public String getRate() {
        return mRate;
    }

    public int getRemindMinute() {
        return mRemindMinute;
    }

    public int getRemindTimes() {
        return mRemindTimes;
    }

    public List<ScheduleEmp> getScheduleEmps() {
        if (this.scheduleEmps == null) {
            this.scheduleEmps = new ArrayList<ScheduleEmp>();
        }
        return scheduleEmps;
    }

    public int getScheduleId() {
        return mScheduleId;
    }

    public String getSubject() {
        return mSubject;
    }

    public Date getToDate() {
        return mToDate;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public ActionRight getmActionRight() {
        // An ActionRight created here has every permission false.
        if (this.mActionRight == null) {
            this.mActionRight = new ActionRight();
        }
        return mActionRight;
    }

    /**
     * Both dates must be non-null, since Calendar.setTime throws NullPointerException on null.
     * Times use the default time zone.
     */
    public boolean isBetweenDate(Calendar fromCal, Calendar toCal) {
        Calendar _fromCal = Calendar.getInstance();
        _fromCal.setTime(mFromDate);
        // Start is cut to midnight of its day so the test works on whole days.
        _fromCal.set(Calendar.HOUR_OF_DAY, 0);
        _fromCal.set(Calendar.MINUTE, 0);
        _fromCal.set(Calendar.SECOND, 0);
        _fromCal.set(Calendar.MILLISECOND, 0);

        Calendar _toCal = Calendar.getInstance();
        _toCal.setTime(mToDate);
        _toCal.set(Calendar.HOUR_OF_DAY, 0);
        _toCal.set(Calendar.MINUTE, 0);
        _toCal.set(Calendar.SECOND, 0);
        _toCal.set(Calendar.MILLISECOND, 0);
        // End moves to midnight after its day, making the end day inclusive. Example: day 10 14:00
        // to day 12 09:00 becomes day 10 00:00 to day 13 00:00.
        _toCal.add(Calendar.DATE, 1);

        // True only when the whole query range lies inside the widened span. Example: query day 11
        // 00:00 to day 12 00:00 gives true; query from day 9 gives false.
        if (_fromCal.compareTo(fromCal) <= 0 && _toCal.compareTo(toCal) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isOther() {
        return mOther;
    }

    public boolean isOutGoFlag() {
        return mOutGoFlag;
    }

    public boolean isPrivateFlag() {
        return mPrivateFlag;
    }

    public boolean isRemind() {
        return mRemind;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }

    public void setFromDate(Date fDate) {
        this.mFromDate = fDate;
    }

    public void setOther(boolean isOther) {
        this.mOther = isOther;
    }

    /**
     * Sets the same flag read by getOutGoFlag and isOutGoFlag.
     */
    public void setOuting(boolean isOuting) {
        this.mOutGoFlag = isOuting;
    }

    public void setPrivateFlag(boolean privateFlag) {
        this.mPrivateFlag = privateFlag;
    }

    public void setRate(String rate) {
        this.mRate = rate;
    }

    public void setRemind(boolean remind) {
        mRemind = remind;
    }

    public void setRemindMinute(int remindMinute) {
        this.mRemindMinute = remindMinute;
    }

    public void setRemindTimes(int remindTimes) {
        // The only place outside the copy constructor that updates mobile remind; it stays tied to
        // the remind count.
        mMobileRemind = remindTimes != 0;
        this.mRemindTimes = remindTimes;
    }

    public void setScheduleId(int scheduleId) {
        this.mScheduleId = scheduleId;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public void setToDate(Date toDate) {
        this.mToDate = toDate;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }

}
