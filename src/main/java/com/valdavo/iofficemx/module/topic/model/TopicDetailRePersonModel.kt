/*
 * Gson model of one person attached to a topic detail: the row id, the detail it belongs to, the
 * user's name, numeric and GUID ids, and a mobile number. Each field falls back to its default
 * when the key is absent, and SaveDetailRePersonModel sends a list of these.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TopicDetailRePersonModel(

    @SerializedName("ID")
    val id: Int= 0,
    @SerializedName("DetailId")
    val detailId: Int= 0,
    @SerializedName("UserName")
    val userName: String= "",
    @SerializedName("UserID")
    val userId: Int= 0,
    @SerializedName("UserGuidID")
    val userGuidId: String= "",
    @SerializedName("Mobile")
    val mobile: String= ""
)
