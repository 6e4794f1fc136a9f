/*
 * Describes one person attached to a meeting, as found in MeetingDetail's leader and participant
 * lists, read from JSON by Gson and passed between components as a Parcelable. The public
 * constructor fills only userId and userName, leaving the flags false and the other fields null.
 * writeToParcel and the private Parcel constructor must stay in step. Booleans travel as ints 1 or
 * 0, signTime as a long where 0 means none, and the strings in a fixed order.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class Participant implements Parcelable {

    @SerializedName("UserId")
    private int userId;
    @SerializedName("UserName")
    private String userName;
    //是否是负责人
    @SerializedName("Leader")
    private boolean leader;
    //是否已取消参加
    @SerializedName("IsCancel")
    private boolean cancel;
    //签到时间
    @SerializedName("SignTime")
    private Date signTime;

    @SerializedName("Select")
    private boolean Select;
    @SerializedName("UserOrganize")
    private String userOrganize;
    @SerializedName("UserOrganizeSort")
    private String userOrganizeSort;
    @SerializedName("Participate")
    private String participate;
    @SerializedName("Reason")
    private String reason;

    public String getParticipate() {
        return participate;
    }

    @NonNull
    public String getReason() {
        // Null becomes "", so the @NonNull promise holds; getUserOrganize uses the same rule.
        return null == reason ? "" : reason;
    }

    public Date getSignTime() {
        return signTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOrganize() {
        return null == userOrganize ? "" : userOrganize;
    }

    public String getUserOrganizeSort() {
        return userOrganizeSort;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isLeader() {
        return leader;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public void setUserOrganize(String userOrganize) {
        this.userOrganize = userOrganize;
    }

    /**
     * Leaves leader, cancel and Select false and signTime, userOrganize, userOrganizeSort,
     * participate and reason null.
     */
    public Participant(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeInt(leader ? 1 : 0);
        // A missing sign time is written as 0L, which the reader maps back to null.
        if (signTime == null)
            dest.writeLong(0L);
        else
            dest.writeLong(signTime.getTime());
        dest.writeInt(cancel ? 1 : 0);
        dest.writeInt(Select ? 1 : 0);
        dest.writeString(userOrganize);
        dest.writeString(userOrganizeSort);
        dest.writeString(participate);
        dest.writeString(reason);
    }

    private Participant(Parcel p) {
        userId = p.readInt();
        userName = p.readString();
        // Any value other than 1 reads as false, matching the 1 or 0 written by writeToParcel.
        leader = p.readInt() == 1;
        long signTime = p.readLong();
        // Only a positive value yields a Date. The 0 marker for no sign time, and any time at or
        // before the epoch, both come back as null; a written 0L leaves signTime null.
        if (signTime > 0) {
            this.signTime = new Date();
            this.signTime.setTime(signTime);
        }
        cancel = p.readInt() == 1;
        // Read in the same slot order as written: userId, userName, leader, signTime, cancel,
        // Select, then the four strings.
        Select = p.readInt() == 1;
        userOrganize = p.readString();
        userOrganizeSort = p.readString();
        participate = p.readString();
        reason = p.readString();
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {

        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}
