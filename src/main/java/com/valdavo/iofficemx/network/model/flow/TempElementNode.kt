/*
 * Holds an element's ID, name, type, four flags and an optional string list, filled by Gson from
 * capitalized JSON keys and moved between Android components as a Parcelable. A parcel stores no
 * field names, so writeToParcel and createFromParcel must handle the same eight fields in the same
 * order.
 */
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
    var elementId: String = ""

    @SerializedName("ElementName")
    var elementName: String = ""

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

    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TempElementNode> {
            override fun createFromParcel(parcel: Parcel): TempElementNode {
                // Read in the order writeToParcel wrote.
                return TempElementNode().apply {
                    // A null string read back becomes an empty string, so the non-null property
                    // type holds.
                    elementId = parcel.readString() ?: ""
                    elementName = parcel.readString() ?: ""
                    elementType = parcel.readInt()
                    // Each flag travels as an int; only 1 gives true, so the 0 written for false
                    // reads back false.
                    isAllowMultiple = parcel.readInt() == 1
                    hasPreUser = parcel.readInt() == 1
                    allowSearch = parcel.readInt() == 1
                    isGroups = parcel.readInt() == 1
                    // A null list written by writeStringList comes back as null here, not as an
                    // empty list.
                    notifiPreItems = parcel.createStringArrayList()
                }
            }

            override fun newArray(size: Int): Array<TempElementNode?> {
                return arrayOfNulls(size)
            }
        }

        private const val serialVersionUID = 1L
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(elementId)
            writeString(elementName)
            writeInt(elementType)
            writeInt(if (isAllowMultiple) 1 else 0)
            writeInt(if (hasPreUser) 1 else 0)
            writeInt(if (allowSearch) 1 else 0)
            writeInt(if (isGroups) 1 else 0)
            writeStringList(notifiPreItems)
        }
    }
}
