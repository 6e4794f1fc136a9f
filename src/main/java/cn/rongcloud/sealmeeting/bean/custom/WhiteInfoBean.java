/*
 * Parcelable carrier for a type code and the hwUuid, hwRoomToken and rcUrl strings, the same
 * values ResourceBean.ResourceContent holds. Being Parcelable lets the values travel through
 * Android Intents or Bundles.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class WhiteInfoBean implements Parcelable {

    private int type;
    private String hwUuid;
    private String hwRoomToken;
    private String rcUrl;

    public WhiteInfoBean(int type, String hwUuid, String hwRoomToken, String rcUrl) {
        this.type = type;
        this.hwUuid = hwUuid;
        this.hwRoomToken = hwRoomToken;
        this.rcUrl = rcUrl;
    }

    public String getHwRoomToken() {
        return hwRoomToken;
    }

    public String getHwUuid() {
        return hwUuid;
    }

    public String getRcUrl() {
        return rcUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: the int type first, then
        // hwUuid, hwRoomToken and rcUrl. Reordering either side shifts the strings into the wrong
        // fields.
        dest.writeInt(type);
        dest.writeString(hwUuid);
        dest.writeString(hwRoomToken);
        dest.writeString(rcUrl);
    }

    /**
     * Android finds this through the exact public static field name CREATOR when it unparcels the
     * object.
     */
    public static final Parcelable.Creator<WhiteInfoBean> CREATOR =
        new Parcelable.Creator<WhiteInfoBean>() {
            public WhiteInfoBean createFromParcel(Parcel in) {
                return new WhiteInfoBean(in);
            }

            public WhiteInfoBean[] newArray(int size) {
                return new WhiteInfoBean[size];
            }
        };

    public WhiteInfoBean(Parcel in) {
        type = in.readInt();
        hwUuid = in.readString();
        hwRoomToken = in.readString();
        rcUrl = in.readString();
    }
}
