/*
 * Describes one file attachment read from JSON by Gson and passed between Android components as a
 * Parcelable or Serializable. writeToParcel and createFromParcel handle fields in the
 * constructor's parameter order, so adding a field means changing all three together.
 */
package com.valdavo.iofficemx.network.model.attachment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

@Keep
open class IoFileAtt (

		@SerializedName("FileId")
		var fileId: Int = 0,

		@SerializedName("FileName")
		var fileName: String = "",

		@SerializedName("FileSize")
		var size: Long = 0,

		@SerializedName("UploaderName")
		var postEmpName: String = "",

		hashCode: String = "",

		@SerializedName("Mode")
		var mode: String = "",

		@SerializedName("Url")
		var url: String = "",

		@SerializedName("Attributes")
		var attributes: String? = null,

		@SerializedName("IsOnline")
		var isOnline: Boolean = false,

		@SerializedName("IsCanDownload")
		var isCanDownload: Boolean = true,

		@SerializedName("IsShareWeChat")
		var isShareWeChat: Boolean = false

) : Parcelable, Serializable {
	private val serialVersionUID = 1L

	// A blank hash code is replaced by a random one, which is then kept
	@SerializedName("HashCode")
	var hashCode: String = hashCode
		get() {
			if (field.trim().isEmpty()) {
				// For example, a UUID's 36 characters lose their four hyphens, leaving 32 hex
				// characters.
				field = UUID.randomUUID().toString().replace("-","")
			}
			return field
		}
		set(str) {
			field = str
		}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeInt(fileId)
			writeString(fileName)
			writeLong(size)
			writeString(postEmpName)
			// Reading through the getter fills in a blank hash before writing, so the copy read
			// back carries the same value.
			writeString(hashCode)
			writeString(mode)
			writeString(url)
			writeString(attributes)
			// Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero
			// value as true.
			writeInt(if (isOnline) 1 else 0)
			writeInt(if (isCanDownload) 1 else 0)
			writeInt(if (isShareWeChat) 1 else 0)
		}
	}

	companion object CREATOR: Parcelable.Creator<IoFileAtt> {
		override fun createFromParcel(parcel: Parcel): IoFileAtt {
			return parcel.run {
				// Only attributes may stay null here; the other strings fall back to empty.
				IoFileAtt(
						readInt(),
						readString() ?: "",
						readLong(),
						readString() ?: "",
						readString() ?: "",
						readString() ?: "",
						readString() ?: "",
						readString(),
						readInt() != 0,
						readInt() != 0,
						readInt() != 0
				)
			}
		}

		override fun newArray(size: Int) = arrayOfNulls<IoFileAtt>(size)

	}
}
