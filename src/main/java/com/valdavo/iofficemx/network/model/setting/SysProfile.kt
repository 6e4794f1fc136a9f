/*
 * Describes one profile entry, made of item, title, value, encryption type, mode and an optional
 * Attribute, which Gson parses and Setting carries through a Parcel. The parcel holds item, title,
 * value, mode and attributes in that order. encryptionType is not written, so a restored profile
 * has 0 there.
 */
package com.valdavo.iofficemx.network.model.setting

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SysProfile(
        @SerializedName("Item") var item: String = "",
        @SerializedName("Title") var title: String = "",
        @SerializedName("Value") var value: String = "",
        @SerializedName("EncryptionType") var encryptionType: Int = 0) : Parcelable {

    /**
     * Used by the parcel creator to restore mode and attributes, which sit outside the primary
     * constructor.
     */
    constructor(item: String, title: String, value: String, mode: String, attributes: Attribute?) : this(item, title, value, 0) {
        this.mode = mode
        this.attributes = attributes
    }

    /**
     * "Moa" applies only when JSON omits the key; a parcel always supplies its own value, which
     * may be "".
     */
    @SerializedName("Mode")
    var mode: String = "Moa"

    @SerializedName("Attributes")
    var attributes: Attribute? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(mode)
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parcelable> = object : Parcelable.Creator<Parcelable> {
            override fun createFromParcel(source: Parcel): Parcelable {
                // A null string in the parcel becomes empty text rather than null.
                val item = source.readString() ?: ""
                val title = source.readString() ?: ""
                val value = source.readString() ?: ""
                val mode = source.readString() ?: ""
                val attributes = source.readParcelable<Attribute>(Attribute::class.java.classLoader)
                return SysProfile(item, title, value, mode, attributes)
            }

            override fun newArray(size: Int): Array<Parcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
