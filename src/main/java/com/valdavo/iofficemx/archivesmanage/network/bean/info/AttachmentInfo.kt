package com.valdavo.iofficemx.archivesmanage.network.bean.info

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.util.Date

@Keep
class AttachmentInfo : IoFileAtt() {
    @SerializedName("CDate")
    var cDate: Date? = null

    @SerializedName("UploaderId")
    var uploaderId: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AttachmentInfo> {
        override fun createFromParcel(parcel: Parcel): AttachmentInfo {
            parcel.readInt()
            return AttachmentInfo()
        }

        override fun newArray(size: Int): Array<AttachmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
