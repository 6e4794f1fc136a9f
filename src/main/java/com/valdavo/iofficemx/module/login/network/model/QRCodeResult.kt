/*
 * Gson model of a decoded QR code, holding an integer type and a string payload.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class QRCodeResult(
    @SerializedName("Type")
    val type: Int,

    @SerializedName("Data")
    val data: String
) {
    /**
     * Data is quoted, so an empty or space-padded payload stays visible in logs.
     */
    override fun toString(): String {
        return "QRCodeResult(Type=$type, Data='$data')"
    }
}
