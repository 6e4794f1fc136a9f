/*
 * Pairs an RTC user with a flag saying whether that user is the local participant. The pair
 * implements Parcelable: writeToParcel writes the flag byte and then the user, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package cn.rongcloud.sealmeetinglib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.rongcloud.rtc.api.RCRTCUser;

public class MemberListUserInfo implements Parcelable {

    private RCRTCUser rcrtcUser;
    private boolean isLocal;

    public MemberListUserInfo(RCRTCUser rcrtcUser, boolean isLocal) {
        this.rcrtcUser = rcrtcUser;
        this.isLocal = isLocal;
    }


    public RCRTCUser getRcrtcUser() {
        return rcrtcUser;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setRcrtcUser(RCRTCUser rcrtcUser) {
        this.rcrtcUser = rcrtcUser;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The flag goes out as one byte, 1 for local and 0 otherwise, ahead of the user, which is
     * written with flags 0.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeParcelable((Parcelable) this.rcrtcUser, 0);
    }

    /**
     * Must read in writeToParcel's order. Any nonzero byte counts as local, and the user is loaded
     * with the current thread's context class loader.
     */
    public MemberListUserInfo(Parcel in) {
        this.isLocal = in.readByte() != 0;
        this.rcrtcUser = in.readParcelable(Thread.currentThread().getContextClassLoader());
    }

    public static final Creator<MemberListUserInfo> CREATOR = new Creator<MemberListUserInfo>() {
        @Override public MemberListUserInfo createFromParcel(Parcel source) {
            return new MemberListUserInfo(source);
        }

        @Override public MemberListUserInfo[] newArray(int size) {
            return new MemberListUserInfo[size];
        }
    };
}
