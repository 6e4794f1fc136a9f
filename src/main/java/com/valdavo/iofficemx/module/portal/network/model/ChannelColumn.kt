/*
 * Holds one portal column read from JSON through the Gson field names, with its content items in
 * data, and copies it across a Parcel by hand. writeToParcel and createFromParcel must handle the
 * same fields in the same order. Each ChannelColumnInfo in data is written and read by that
 * class's own parcel code.
 */
package com.valdavo.iofficemx.module.portal.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 栏目信息
 */
@Keep
class ChannelColumn(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Path")
    val path: String? = "",
    @SerializedName("TypeId")
    var typeId: Int = 0,
    @SerializedName("UnReadCount")
    var unReadCount: Int = 0,
    @SerializedName("Expand")
    var isExpand: Boolean = false,
    @SerializedName("Contents")
    var data: MutableList<ChannelColumnInfo>? = mutableListOf()
) : Parcelable {
    /**
     * isExpand is left out of this text.
     */
    override fun toString(): String {
        return "ChannelColumn(id=$id, name='$name', path=$path, typeId=$typeId, unReadCount=$unReadCount, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(path)
        out.writeInt(typeId)
        out.writeInt(unReadCount)
        out.writeInt(if (isExpand) 1 else 0)
        // A 0 or 1 flag comes before the list so that null survives the round trip. For example,
        // two items write 1, then 2, then each item's fields, while null writes only 0.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data!!.size)
            for (i in data!!) {
                i.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChannelColumn> {
        override fun createFromParcel(parcel: Parcel): ChannelColumn {
            val id = parcel.readInt()
            // name is a non-null String, so writeToParcel always wrote a real string at this
            // position.
            val name = parcel.readString()!!
            val path = parcel.readString()
            val typeId = parcel.readInt()
            val unReadCount = parcel.readInt()
            val isExpand = parcel.readInt() != 0

            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val data = ArrayList<ChannelColumnInfo>(size)
                for (i in 0..<size) data.add(ChannelColumnInfo.CREATOR.createFromParcel(parcel))
                data
            }
            return ChannelColumn(id, name, path, typeId, unReadCount, isExpand, data)
        }

        override fun newArray(size: Int): Array<ChannelColumn?> {
            return arrayOfNulls(size)
        }
    }
}
