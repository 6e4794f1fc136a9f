/*
 * Carries an object's attachment list, mapped by Gson from the response. It is Parcelable, so it
 * can be placed in a Bundle. writeToParcel writes the object id, the model id and the list, and
 * AttachmentCreator reads them back in that same order.
 */
package com.valdavo.iofficemx.module.flow.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

@Keep
class AttachmentModel : Parcelable {

    @SerializedName("ObjectID")
    var objectId: String = ""

    @SerializedName("ModelID")
    var modelId: String = ""

    @SerializedName("AttInfo")
    var attachments: List<IoFileAtt> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(objectId)
        dest.writeString(modelId)
        // The list goes last as a typed list, which createTypedArrayList reads back with
        // IoFileAtt.CREATOR.
        dest.writeTypedList(attachments)
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = AttachmentCreator()
    }

    private class AttachmentCreator : Parcelable.Creator<AttachmentModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            // Read in the order writeToParcel wrote.
            return AttachmentModel().apply {
                // A null string from the parcel becomes empty, keeping the non-null fields valid.
                objectId = parcel.readString() ?: ""
                modelId = parcel.readString() ?: ""
                // A null list read back becomes an empty mutable list instead.
                attachments = parcel.createTypedArrayList(IoFileAtt.CREATOR) ?: mutableListOf()
            }
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }

    }
}
