/*
 * Carries one meeting-room booking (id, name, location, status, flow template and its meeting
 * details) between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, so a change to one needs the same change to the other.
 */
package com.valdavo.iofficemx.module.meeting.bean

import android.os.Parcel
import android.os.Parcelable

import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail

/**
 * 会议室数据
 */

class RoomBookingBean(
    val bookingId: Int,
    val name: String,
    val location: String,
    val status: Int,
    val flowTemplate: String,
    val contents: List<MeetingDetail>
) : Parcelable {

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(bookingId)
        p0.writeString(name)
        p0.writeString(location)
        p0.writeInt(status)
        p0.writeString(flowTemplate)
        // Read back by readArrayList with MeetingDetail's class loader, so every element must be a
        // MeetingDetail.
        p0.writeList(contents)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomBookingBean> {
            override fun createFromParcel(parcel: Parcel): RoomBookingBean {
                // A null string read from the parcel becomes an empty string, so name, location
                // and flowTemplate are never null after a round trip.
                return RoomBookingBean(
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readArrayList(MeetingDetail::class.java.classLoader) as ArrayList<MeetingDetail>,
                )
            }

            override fun newArray(size: Int): Array<RoomBookingBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
