/*
 * Gson model of one receipt type; the JSON count field lands in value as text.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MeetingReceiptTypeModel {
    @SerializedName("type")
    val type: String = ""

    @SerializedName("count")
    val `value`: String = ""
}
