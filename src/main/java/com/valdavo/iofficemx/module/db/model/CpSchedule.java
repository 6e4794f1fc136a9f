/*
 * Describes one calendar schedule entry under two mappings at once. ORMLite stores each field in
 * the CpSchedule table under the COLUMN_ constants, while Gson fills the same fields from JSON
 * keys such as "ID", "FDate" and "TDate" through SerializedName. Besides the local generated key,
 * an entry holds the server schedule id, owner id and name, subject, start and end dates, content,
 * rate, the private and outgoing flags, and reminder settings. The static helpers take a Context,
 * and the single-entry saveSchedule passes its entry to the list overload.
 */
package com.valdavo.iofficemx.module.db.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Keep
@DatabaseTable(tableName = CpSchedule.TABLE_NAME)
public class CpSchedule {
    public static final String TABLE_NAME = "CpSchedule";

    /**
     * The generated key uses the column name "_id", while the server id has its own scheduleId
     * column.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SCHEDULE_ID = "scheduleId";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_USER_NAME = "userName";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_FROM_DATE = "fromDate";
    public static final String COLUMN_TO_DATE = "toDate";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_RATE = "rate";
    public static final String COLUMN_IS_PRIVATE = "isPrivate";
    public static final String COLUMN_IS_OUT = "isOut";
    public static final String COLUMN_REMIND_MINUTE = "remindMinute";
    public static final String COLUMN_IS_REMIND = "isRemind";
    public static final String COLUMN_REMIND_TIMES = "remindTimes";

    /**
     * Local key generated by the database on insert. It has no SerializedName and is separate from
     * the server's "ID" value held in mScheduleId.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_SCHEDULE_ID)
    @SerializedName("ID")
    private int mScheduleId;

    @DatabaseField(columnName = COLUMN_USER_ID)
    @SerializedName("UserID")
    private int mUserId;

    @DatabaseField(columnName = COLUMN_USER_NAME)
    @SerializedName("UserName")
    private String mUserName;

    @DatabaseField(columnName = COLUMN_SUBJECT)
    @SerializedName("Subject")
    private String mSubject;

    @DatabaseField(columnName = COLUMN_FROM_DATE)
    @SerializedName("FDate")
    private Date mFromDate;

    @DatabaseField(columnName = COLUMN_TO_DATE)
    @SerializedName("TDate")
    private Date mToDate;

    @DatabaseField(columnName = COLUMN_CONTENT)
    @SerializedName("Content")
    private String mContent;

    /**
     * Rate is kept as the raw string read from "Rate", with no conversion.
     */
    @DatabaseField(columnName = COLUMN_RATE)
    @SerializedName("Rate")
    private String mRate;

    /**
     * The private flag comes from "IsPrivate" and the outgoing flag from "OutGoFlag", which is
     * stored in the isOut column.
     */
    @DatabaseField(columnName = COLUMN_IS_PRIVATE)
    @SerializedName("IsPrivate")
    private boolean mPrivateFlag;

    @DatabaseField(columnName = COLUMN_IS_OUT)
    @SerializedName("OutGoFlag")
    private boolean mOutGoFlag;

    /**
     * Reminder settings come from "RemindMinute", "IsRemind" and "RemindTimes". Nothing here
     * checks their ranges, so zero or negative values are stored as given.
     */
    @DatabaseField(columnName = COLUMN_REMIND_MINUTE)
    @SerializedName("RemindMinute")
    private int mRemindMinute;

    @DatabaseField(columnName = COLUMN_IS_REMIND)
    @SerializedName("IsRemind")
    private boolean mRemind;

    @DatabaseField(columnName = COLUMN_REMIND_TIMES)
    @SerializedName("RemindTimes")
    private int mRemindTimes;


    /**
     * Sets every mapped field except id, which stays 0 until the database assigns one on insert.
     */
    public CpSchedule(int mScheduleId, int mUserId, String mUserName, String mSubject, Date mFromDate, Date mToDate, String mContent, String mRate, boolean mPrivateFlag, boolean mOutGoFlag, int mRemindMinute, boolean mRemind, int mRemindTimes) {
        this.mScheduleId = mScheduleId;
        this.mUserId = mUserId;
        this.mUserName = mUserName;
        this.mSubject = mSubject;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
        this.mContent = mContent;
        this.mRate = mRate;
        this.mPrivateFlag = mPrivateFlag;
        this.mOutGoFlag = mOutGoFlag;
        this.mRemindMinute = mRemindMinute;
        this.mRemind = mRemind;
        this.mRemindTimes = mRemindTimes;
    }

    /**
     * No-argument constructor lets ORMLite build instances from query rows.
     */
    public CpSchedule() {
    }

    public String getContent() {
        return mContent;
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

    public int getScheduleId() {
        return mScheduleId;
    }

    public String getSubject() {
        return mSubject;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Returns the start date, filled from "FDate" or the fromDate column and changed through
     * setFromDate.
     */
    public Date getfDate() {
        return mFromDate;
    }

    /**
     * Returns the end date, filled from "TDate" or the toDate column and changed through
     * setToDate.
     */
    public Date gettDate() {
        return mToDate;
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
        mContent = content;
    }

    public void setFromDate(Date fromDate) {
        mFromDate = fromDate;
    }

    public void setOutGoFlag(boolean outGoFlag) {
        mOutGoFlag = outGoFlag;
    }

    public void setPrivateFlag(boolean privateFlag) {
        mPrivateFlag = privateFlag;
    }

    public void setRate(String rate) {
        mRate = rate;
    }

    public void setRemind(boolean remind) {
        mRemind = remind;
    }

    public void setRemindMinute(int remindMinute) {
        mRemindMinute = remindMinute;
    }

    public void setRemindTimes(int remindTimes) {
        mRemindTimes = remindTimes;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setToDate(Date toDate) {
        mToDate = toDate;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    private static CpSchedule[] getSchedule(Context context, String dateTime) {
        return null;
    }

    /**
     * Wraps the entry in a one-element list and passes it to the list overload, so single and
     * batch saves share one path.
     */
    public static void saveSchedule(Context context, CpSchedule cpSchedule) {
        List<CpSchedule> cpScheduleList = new ArrayList<>();
        cpScheduleList.add(cpSchedule);
        saveSchedule(context, cpScheduleList);
    }

    public static void saveSchedule(Context context, List<CpSchedule> cpSchedules) {

    }

    public static void deleteSchedule(Context context, int mScheduleId) {
    }

    public static void deleteAll(Context context){
        
    }
}
