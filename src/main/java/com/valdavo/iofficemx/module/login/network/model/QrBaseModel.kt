/*
 * Gson model of a QR payload that names a module code, a numeric ModeId and an action code; Data
 * is the only nullable field, so callers must handle its absence.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class QrBaseModel (
    @SerializedName("ModCode")
    val modCode: String,

    @SerializedName("ModeId")
    val modeId: Int,

    @SerializedName("ActionCode")
    val actionCode: String,

    @SerializedName("Data")
    val data: String?
)
