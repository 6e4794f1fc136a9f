/*
 * Extends LoginRequestModel with CertId, SignValue and InData strings. Gson writes the inherited
 * login fields plus these three, which start empty and are set after construction.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class HebcaRequestModel(
    userName: String,
    password: String,
    appVersion: String,
    deviceToken: String,
    loginType: Int,
    clientType: Int,
    encryptionType: Int
) : LoginRequestModel(userName, password, appVersion, deviceToken, loginType, clientType, encryptionType) {
    @SerializedName("CertId")
    var certId = ""

    @SerializedName("SignValue")
    var signValue = ""

    @SerializedName("InData")
    var inData = ""
}
