package com.valdavo.iofficemx.module.flow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

@Keep
class AttachmentModel : Parcelable {

    @SerializedName("ObjectID")
    val objectId: String = ""

    @SerializedName("ModelID")
    val modelId: String = ""

    @SerializedName("AttInfo")
    val attachments: List<IoFileAtt> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the marker int 1 is written. objectId, modelId and attachments are not parceled, so an
     * instance read back from a Parcel holds only defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = AttachmentCreator()
    }

    private class AttachmentCreator : Parcelable.Creator<AttachmentModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            // The marker is read so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return AttachmentModel()
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }

    }
}
