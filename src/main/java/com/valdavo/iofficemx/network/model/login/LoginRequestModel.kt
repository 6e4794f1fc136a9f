package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * UserName	string	用户名
 * Pwd	string	密码
 * AppVersion	string	是	客户端应用的版本号
 * DeviceToken	string	否	客户端设备标识
 * LoginType	int	是	登陆类型
 * ClientType	int	是	客户端类型
 * EncryptionType	int	是	密码加密类型
 */
@Keep
open class LoginRequestModel(
    @SerializedName("UserName") val userName: String,
    @SerializedName("Pwd") var password: String,
    @SerializedName("AppVersion") val appVersion: String,
    @SerializedName("DeviceToken") val deviceToken: String = "",
    @SerializedName("LoginType") val loginType: Int = 0,
    @SerializedName("ClientType") val clientType: Int = 0,
    @SerializedName("EncryptionType") val encryptionType: Int = 0,
    @SerializedName("IsBdetyy") val IsBdetyy: Boolean = false,
    @SerializedName("RandomCode") val randomCode: String? = null,
    @SerializedName("transactionId") val transactionId: String?= null,
    )
