/*
 * Gson model of a notice to send, with an id, title, message, SMS and InForm flags, an optional
 * participant list and a cancel flag.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean

@Keep
class SendNoticeModel(
    @field:SerializedName(value = "Id") var id: Int,
    @field:SerializedName(value = "Title") var title: String,
    @field:SerializedName(value = "Message") var message: String,
    @field:SerializedName(value = "IsSendSMS") var isSendSMS: Boolean = false,
    @field:SerializedName(value = "InForm") var InForm: Boolean = false,
    @field:SerializedName(value = "Participants") var participants: List<ParticipantBean>? = null,
    @field:SerializedName(value = "IsCancel") var isCancel: Boolean
)
