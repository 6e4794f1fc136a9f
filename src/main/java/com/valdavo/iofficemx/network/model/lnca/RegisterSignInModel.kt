/*
 * Gson-parsed reply holding SignValue and CertSN strings, each empty until the JSON supplies it.
 */
package com.valdavo.iofficemx.network.model.lnca

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class RegisterSignInModel {
    @SerializedName("SignValue")
    val signValue = ""

    @SerializedName("CertSN")
    val certSN = ""
}
