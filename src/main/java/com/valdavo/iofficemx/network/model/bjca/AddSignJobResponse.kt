/*
 * Gson result of adding a sign job: Base64 content, the transaction and pending-sign IDs, and a QR
 * code string that may be null when absent.
 */
package com.valdavo.iofficemx.network.model.bjca

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AddSignJobResponse(
    //原文Base64
    @SerializedName("Data")
    val data: String,

    //交互Id
    @SerializedName("TransId")
    val transId: String,

    //待签名原文Id
    @SerializedName("SignDataId")
    val signDataId: String,

    @SerializedName("QrCode")
    val qrCode: String?,
)
