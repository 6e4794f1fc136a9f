/*
 * Holds a named, typed option with a checked flag parsed by Gson; each field stays null when its
 * key is absent.
 */
package com.valdavo.iofficemx.module.meeting.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class MtPartTypeBean : Serializable {

    @SerializedName("IsChecked")
    var isChecked:Boolean?=null

    @SerializedName("Name")
    var name:String?=null

    @SerializedName("Type")
    var type:String?=null
}
