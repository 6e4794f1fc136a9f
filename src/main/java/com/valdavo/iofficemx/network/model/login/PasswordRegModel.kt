/*
 * Gson request body carrying a login name, an old and a new password and an encryption type, with
 * each field defaulting to empty or zero.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PasswordRegModel(
        //用户密码
        @SerializedName("OldPassword") var oldPassword: String = "",
        //用户密码
        @SerializedName("NewPassword") var newPassword: String = "",
        //用户名
        @SerializedName("LoginName") var loginName: String = "",
        // 加密类型
        @SerializedName("EncryptionType") var encryptionType: Int = 0
)
