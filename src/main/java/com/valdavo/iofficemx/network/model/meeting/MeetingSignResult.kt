/*
 * Carries a meeting sign-in result read by Gson: a status, a message and detail message, and the
 * meeting's id, subject, time, room and location. It can travel either as Serializable or as
 * Parcelable, and on the Parcelable path writeToParcel and the nested creator must keep one shared
 * field order.
 */
package com.valdavo.iofficemx.network.model.meeting

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class MeetingSignResult(
		@SerializedName("Status") var status: Int = 0,
		@SerializedName("Message") val message: String = "",
		@SerializedName("DetailMessage") val detailMessage: String? = null,
		@SerializedName("Id") val id: Int = 0,
		@SerializedName("Subject") val subject: String? = "",
		@SerializedName("Time") val time: String? = "",
		@SerializedName("RoomName") val roomName: String? = "",
		@SerializedName("Location") val location: String? = ""
) : Serializable, Parcelable {
	/**
	 * This is not written to the parcel, so an instance rebuilt through CREATOR starts at -1
	 * whatever the sender held.
	 */
	var imageResourceId = -1

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the eight constructor fields in order, and createFromParcel reads them back by
	 * position, so reordering either side alone puts values into the wrong fields.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(status)
		out.writeString(message)
		out.writeString(detailMessage)
		out.writeInt(id)
		out.writeString(subject)
		out.writeString(time)
		out.writeString(roomName)
		out.writeString(location)
	}

	companion object {
		private const val serialVersionUID = 1L
		@JvmField
		val CREATOR: Parcelable.Creator<MeetingSignResult> = ParcelCreator()
		private class ParcelCreator : Parcelable.Creator<MeetingSignResult> {
			override fun createFromParcel(parcel: Parcel): MeetingSignResult {
				return MeetingSignResult(parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
			}

			override fun newArray(size: Int): Array<MeetingSignResult?> {
				return arrayOfNulls(size)
			}
		}
	}

}
