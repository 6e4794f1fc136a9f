/*
 * Holds a notice's title, text and two optional participant lists for Gson, under capitalized JSON
 * keys.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SendNoticeInfoModel(
    @SerializedName("Title") var title: String,
    @SerializedName("Content") var content: String,
    @SerializedName("ReceiList") var receiList: ArrayList<Participant>? = null,
    @SerializedName("NoReceiList") var noReceiList: ArrayList<Participant>? = null,
)
