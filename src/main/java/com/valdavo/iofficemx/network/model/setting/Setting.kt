/*
 * Holds the system and user lists of SysProfile, parsed by Gson and passed between components as a
 * Parcelable. Both lists are written with writeList and read back with readArrayList, system list
 * first, so the write order and the read order must stay matched.
 */
package com.valdavo.iofficemx.network.model.setting

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class Setting() : Parcelable {
    @SerializedName("SysProfiles")
    var sysProfiles: ArrayList<SysProfile> = arrayListOf()

    @SerializedName("UserProfiles")
    var userProfiles: ArrayList<SysProfile> = arrayListOf()

    /**
     * Stores the caller's own list objects, so later changes the caller makes to those lists show
     * through this object.
     */
    constructor(sysProfiles: ArrayList<SysProfile>, userProfiles: ArrayList<SysProfile>) : this() {
        this.sysProfiles = sysProfiles
        this.userProfiles = userProfiles
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(sysProfiles.toList())
        parcel.writeList(userProfiles.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(source: Parcel): Setting {
                val setting = Setting()
                // The SysProfile class loader lets the parcel locate SysProfile's CREATOR for each
                // element; the cast to ArrayList<SysProfile> is unchecked.
                setting.sysProfiles = source.readArrayList(SysProfile::class.java.classLoader) as ArrayList<SysProfile>
                setting.userProfiles = source.readArrayList(SysProfile::class.java.classLoader) as ArrayList<SysProfile>
                return setting
            }

            override fun newArray(size: Int): Array<Setting?> {
                return arrayOfNulls(size)
            }
        }
    }

}
