/*
 * Extends LoginRequestModel's login fields with four SMS-related strings, SmsKey, SmsToken,
 * PwdToken and SmsCode, which are not constructor parameters, start empty and must be assigned
 * after construction.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SmsLoginRequestModel(userName: String, password: String, appVersion: String, deviceToken: String, loginType: Int, encryptionType: Int) : LoginRequestModel(userName, password, appVersion, deviceToken, loginType, encryptionType) {
    @SerializedName("SmsKey")
    var smsKey: String = ""
    @SerializedName("SmsToken")
    var smsToken: String = ""
    @SerializedName("PwdToken")
    var pwdToken: String = ""
    @SerializedName("SmsCode")
    var smsCode: String = ""

}
