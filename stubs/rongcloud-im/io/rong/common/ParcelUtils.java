// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel out, List<?> value) {
        out.writeList(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader());
    }

    public static <T> List<T> readListFromParcel(Parcel in, Class<T> type) {
        List<T> list = new ArrayList<>();
        in.readList(list, type.getClassLoader());
        return list;
    }
}
