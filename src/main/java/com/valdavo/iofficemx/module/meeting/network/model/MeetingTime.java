/*
 * Carries one start/end time pair of a meeting, filled from the StartTime and EndTime JSON keys.
 * It is parcelled as two epoch-millisecond longs, start first, which the private constructor reads
 * back in the same order.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class MeetingTime implements Parcelable {
    @SerializedName("StartTime")
    private Date startTime = new Date();
    @SerializedName("EndTime")
    private Date endTime;

    public Date getEndTime() {
        return endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both dates must be non-null here, since getTime is called on each.
        dest.writeLong(startTime.getTime());
        dest.writeLong(endTime.getTime());
    }

    private MeetingTime(Parcel p) {
        // Works only because the field initializer has already given startTime a Date. endTime has
        // no initializer, so it is created just below.
        startTime.setTime(p.readLong());
        endTime = new Date();
        endTime.setTime(p.readLong());
    }

    public static final Creator<MeetingTime> CREATOR = new Creator<MeetingTime>() {

        @Override
        public MeetingTime createFromParcel(Parcel in) {
            return new MeetingTime(in);
        }

        @Override
        public MeetingTime[] newArray(int size) {
            return new MeetingTime[size];
        }
    };
}
