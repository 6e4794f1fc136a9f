/*
 * Holds one picture entry from the portal's JSON, filled by Gson through the SerializedName keys,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order (title, hyperlink, attachmentId, modCode), because a parcel
 * is read back strictly in sequence.
 */
package com.valdavo.iofficemx.module.portal.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Picture() : Parcelable {
    @SerializedName("Title")
    var title: String = ""
        private set

    @SerializedName("Hyperlink")
    var hyperlink: String = ""
        private set

    @SerializedName("AttachmentId")
    var attachmentId = 0
        private set

    @SerializedName("ModCode")
    var modCode: String = ""
        private set

    constructor(parcel: Parcel) : this() {
        // A null string in the parcel comes back as an empty string, so these properties keep
        // their non-null defaults.
        title = parcel.readString() ?: ""
        hyperlink = parcel.readString() ?: ""
        attachmentId = parcel.readInt()
        modCode = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(hyperlink)
        parcel.writeInt(attachmentId)
        parcel.writeString(modCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            return Picture(parcel)
        }

        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
