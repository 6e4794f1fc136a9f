/*
 * Describes one portal block as received in JSON: its identity and type, optional chart data,
 * column rows, pictures, an unread count and an expand flag. Only id, name, typeId and unReadCount
 * go through a parcel, written and read in that order. A Portlet rebuilt from a parcel keeps its
 * declared defaults for chartData, data, pictures and isExpand.
 */
package com.valdavo.iofficemx.module.portal.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.chart.ChartResponseModel

@Keep
class Portlet() : Parcelable {
    @SerializedName("Id")
    var id = 0

    @SerializedName("Name")
    var name = ""

    @SerializedName("TypeId")
    var typeId = 0

    @SerializedName("ChartData")
    var chartData: ChartResponseModel? = null

    /**
     * Starts as an empty list, but a JSON null for Data leaves it null, so readers must handle
     * both.
     */
    @SerializedName("Data")
    var data: List<ChannelColumnInfo>? = ArrayList()

    @SerializedName("Pictures")
    var pictures: List<Picture>? = ArrayList()

    @SerializedName("UnReadCount")
    var unReadCount = 0

    @SerializedName("Expand")
    var isExpand = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString() ?: ""
        typeId = parcel.readInt()
        unReadCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(typeId)
        parcel.writeInt(unReadCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Portlet> {
        override fun createFromParcel(parcel: Parcel): Portlet {
            return Portlet(parcel)
        }

        override fun newArray(size: Int): Array<Portlet?> {
            return arrayOfNulls(size)
        }
    }
}
