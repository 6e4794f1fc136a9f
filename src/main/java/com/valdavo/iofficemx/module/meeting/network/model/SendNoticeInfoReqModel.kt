/*
 * Request body pairing a meeting id with a revoke flag, serialized by Gson.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SendNoticeInfoReqModel(
    @SerializedName("MtId") var mtId: Int,
    @SerializedName("Revoke") var revoke: Boolean
)
