/*
 * Holds a resource with its id, name and count, parsed by Gson and passed through Parcels, plus a
 * checked flag for selection.
 */
package com.valdavo.iofficemx.module.meeting.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ResourceListBean(
        @SerializedName("Id")
        var id:Int,
        @SerializedName("Name")
        var name:String,
        @SerializedName("Count")
        var count:Int,
        var checked:Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, name and count in that order, and createFromParcel must read them back the same
     * way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceListBean> = object : Parcelable.Creator<ResourceListBean> {
            override fun newArray(size: Int): Array<ResourceListBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ResourceListBean {
                // A null name read from the parcel becomes "", so name is never null after
                // unparceling.
                return ResourceListBean(parcel.readInt(), parcel.readString() ?: "", parcel.readInt())
            }

        }
    }
}
