/*
 * Gson payload carrying a meeting id and a free-text reason.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserCancelModel(
    @SerializedName("MtId") var mtId: Int,
    @SerializedName("Reason") var reason: String
)
