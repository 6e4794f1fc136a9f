/*
 * Standalone login request with the same user, password, version, device, login-type and
 * client-type keys as LoginRequestModel, but without EncryptionType. It adds SourceData and
 * OrgSignContent as in LncaVerifyInfoModel, and only the password is mutable.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LncaRequest(
    @SerializedName("UserName")
    val userName: String,

    @SerializedName("Pwd")
    var password: String,

    @SerializedName("AppVersion")
    val appVersion: String,

    @SerializedName("DeviceToken")
    val deviceToken: String = "",

    @SerializedName("LoginType")
    val loginType: Int = 0,

    @SerializedName("ClientType")
    val clientType: Int = 0,

    @SerializedName("SourceData")
    val sourceData: String = "",

    @SerializedName("OrgSignContent")
    val orgSignContent: String = ""
)
