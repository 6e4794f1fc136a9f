/*
 * Carries a mobile number, password token and SMS token, and is also nested in LoginResponseModel
 * under DoubleVerifyLoginModel.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class DoubleVerifyLoginModel(
    @SerializedName("Mobile") val mobile: String,
    @SerializedName("PwdToken") val pwdToken: String,
    @SerializedName("SmsToken") val smsToken: String,
)
