package com.valdavo.iofficemx.network.model.flow

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
class TempElementNode : Parcelable {

    @SerializedName("ElementId")
    val elementId: String = ""

    @SerializedName("ElementName")
    val elementName: String = ""

    @SerializedName("ElementType")
    var elementType: Int = 0

    @SerializedName("AllowMultiple")
    var isAllowMultiple: Boolean = false

    @SerializedName("HasPreUser")
    var hasPreUser: Boolean = false

    @SerializedName("AllowSearch")
    var allowSearch: Boolean = false

    @SerializedName("IsGroups")
    var isGroups: Boolean = false

    /**
     * Unlike the other fields this has no empty default, so it stays null when the key is absent.
     */
    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TempElementNode> {
            override fun createFromParcel(parcel: Parcel): TempElementNode {
                // Only a marker value is written; the fields are not parcelled
                parcel.readInt()
                // The result has only defaults: empty ids, type 0, every flag false,
                // notifiPreItems null.
                return TempElementNode()
            }

            override fun newArray(size: Int): Array<TempElementNode?> {
                return arrayOfNulls(size)
            }
        }

        private const val serialVersionUID = 1L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the marker that createFromParcel reads back. Field values are lost across a
        // parcel round trip, so both methods must change together.
        out.writeInt(1)
    }
}
