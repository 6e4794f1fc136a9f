/*
 * Holds a host and app credentials parsed from JSON and passes them between Android components as
 * a Parcelable. writeToParcel and BjcaCossCreator must handle the four strings in the same order:
 * host, apiHost, appId, appKey.
 */
package com.valdavo.iofficemx.network.model.setting

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BjcaCoss(
    @SerializedName("Host")
    var host: String? = "",
    @SerializedName("ApiHost")
    private var apiHost:String = "",
    @SerializedName("AppId")
    var appId: String = "",
    @SerializedName("AppKey")
    var appKey: String = "") : Parcelable {


    /**
     * The context is not used; a null host gives an empty string.
     */
    fun getActiveServerUrl(context: Context): String {
        return host ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(host)
        out.writeString(apiHost)
        out.writeString(appId)
        out.writeString(appKey)
    }

    class BjcaCossCreator : Parcelable.Creator<BjcaCoss> {
        override fun createFromParcel(parcel: Parcel): BjcaCoss {
            // Only host may come back null; the other three are asserted non-null, so a parcel
            // holding null in any of them throws NullPointerException.
            return BjcaCoss(parcel.readString(),parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BjcaCoss?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BjcaCoss> = BjcaCossCreator()
    }
}
