/*
 * Holds one content item of a portal column, mapped from JSON by the Gson names, with helpers that
 * turn the creation date and department into display text, and with hand-written Parcelable
 * support. The twelve constructor values are written in constructor order and read back by
 * position straight into the constructor, so both lists must stay aligned.
 */
package com.valdavo.iofficemx.module.portal.network.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * 栏目内容
 */
@Keep
class ChannelColumnInfo(
    @SerializedName("Conid")
    val conId: Int = 0,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("EmpName")
    val empName: String = "",
    @SerializedName("DepName")
    private val department: String? = "",
    @SerializedName("CDate")
    val createDate: Date = Date(),
    @SerializedName("FileAttCount")
    val fileCount: Int = 0,
    @SerializedName("IsNew")
    var isNew: Boolean = false,
    @SerializedName("PcolumnID")
    private val mPColumnID: Int = 0,
    @SerializedName("FileID")
    val fileId: Int = 0,
    @SerializedName("ModCode")
    val modCode: String = "",
    @SerializedName("Path")
    val path: String? = "",
    @SerializedName("PortletsName")
    val portletsName: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not written to the Parcel, and a copy rebuilt
     * from a Parcel starts at true again.
     */
    var enableSemanticTimeFormat = true

    fun getCreateDateText(): String {
        return if (enableSemanticTimeFormat) {
            DateTimeHelper.convertSemanticTime(createDate.time)
        } else {
            DateTimeHelper.convertDateToString(createDate)
        }
    }

    /**
     * Keeps only the part after the last slash, so "Head Office/Finance" gives "Finance". A value
     * with no slash comes back whole, and null or empty gives an empty string.
     */
    fun getDepartment(): String {
        if (department == null || TextUtils.isEmpty(department)) return ""
        return department.split("/").last()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(conId)
        out.writeString(title)
        out.writeString(empName)
        out.writeString(department)
        // The date is written as a Serializable and cast back to Date when read.
        out.writeSerializable(createDate)
        out.writeInt(fileCount)
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(mPColumnID)
        out.writeInt(fileId)
        out.writeString(modCode)
        out.writeString(path)
        out.writeString(portletsName)
    }

    companion object CREATOR : Parcelable.Creator<ChannelColumnInfo> {
        override fun createFromParcel(parcel: Parcel): ChannelColumnInfo {
            // Only department and path may come back as null, and every other string is asserted
            // non-null with !!.
            return ChannelColumnInfo(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readSerializable() as Date, parcel.readInt(), parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChannelColumnInfo?> {
            return arrayOfNulls(size)
        }
    }
}
