package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Code	string	验证码
 * UserId	int	用户登录ID
 * ItemKey	double	校验字段
 * NewPassword	string	新密码
 */
@Keep
class PasswordModel(
    @SerializedName("Code")
    var code: String = "",
    @SerializedName("UserId")
    var userId: Int = 0,
    @SerializedName("ItemKey")
    var itemKey: Double = 0.0,
    @SerializedName("NewPassword")
    var newPassword: String = "",
    @SerializedName("LoginName")
    var loginName: String = "",
    @SerializedName("CanEncryption")
    var canEncryption: Boolean = true,
    @SerializedName("EncryptionType")
    var encryptionType: Int = 0
)
