/*
 * Wraps a nullable logo string that Gson reads from "Logo". It travels inside a Parcel as a single
 * string, which lets SysProfile pass it through writeParcelable and readParcelable.
 */
package com.valdavo.iofficemx.network.model.setting

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Attribute(
        @SerializedName("Logo") val logo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parcelable> = object : Parcelable.Creator<Parcelable> {
            override fun createFromParcel(source: Parcel): Parcelable {
                // Reads back the single string that writeToParcel wrote; a null logo stays null.
                return Attribute(source.readString())
            }

            override fun newArray(size: Int): Array<Parcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

}
