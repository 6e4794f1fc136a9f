/*
 * Holds a department administrator entry that Gson parses from the annotated keys and that Android
 * can pass through a Parcel. getUserNameText adds a fixed label before userName for display.
 */
package com.valdavo.iofficemx.module.meeting.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ParticipateDepAdminModel(
        @SerializedName("UserID")
        var userId:Int,
        @SerializedName("UserName")
        var userName:String,
        @SerializedName("UserOrganizeSort")
        var userOrganizeSort:String,
        @SerializedName("userOrganize")
        var userOrganize:String) :Parcelable {

    fun getUserNameText() = "管理员:$userName"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is int, then three strings; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userOrganizeSort)
        parcel.writeString(userOrganize)
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ParticipateDepAdminModel> {
        override fun createFromParcel(parcel: Parcel): ParticipateDepAdminModel {
            return ParticipateDepAdminModel(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ParticipateDepAdminModel?> {
            return arrayOfNulls(size)
        }
    }
}
