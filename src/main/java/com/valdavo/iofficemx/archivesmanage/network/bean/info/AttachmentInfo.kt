/*
 * Extends the shared IoFileAtt attachment model with an upload date and uploader id, and adds both
 * to the Parcelable form so they survive a trip through a Parcel. writeToParcel appends the two
 * extras after the parent's data. The companion CREATOR reads the parent's part first through
 * IoFileAtt.createFromParcel, copies those fields onto a new AttachmentInfo, then reads the extras
 * in the same order.
 */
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

    /**
     * The extras must follow the parent's data, date first and id second, to match the reads in
     * createFromParcel; any other order misreads the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeSerializable(cDate)
        out.writeInt(uploaderId)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentInfo> {
        override fun createFromParcel(parcel: Parcel): AttachmentInfo {
            // The parent's fields come first, in the order the parent writes them.
            val att = IoFileAtt.createFromParcel(parcel)
            return AttachmentInfo().apply {
                fileId = att.fileId; fileName = att.fileName; size = att.size; postEmpName = att.postEmpName
                hashCode = att.hashCode; mode = att.mode; url = att.url; attributes = att.attributes
                isOnline = att.isOnline; isCanDownload = att.isCanDownload; isShareWeChat = att.isShareWeChat
                // A null cDate written by writeSerializable comes back as null, which the nullable
                // cast keeps.
                cDate = parcel.readSerializable() as Date?
                uploaderId = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<AttachmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
