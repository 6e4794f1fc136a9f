/*
 * Gson model of an address, with the port kept as a string and an integer type; all three keys are
 * lowercase, unlike the other models here.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class QrAddressModel (
    @SerializedName("address")
    var address: String,

    @SerializedName("port")
    var port: String,

    @SerializedName("type")
    var type: Int
)
