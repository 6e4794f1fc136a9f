/*
 * Open Gson model carrying a UserId, a password string and its encryption type, where only UserId
 * can be changed after construction.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class CheckUserVerificationCodeModel (
        @SerializedName("UserId") var userId: Int = 0,
        @SerializedName("Password") val password: String = "",
        @SerializedName("EncryptionType") val encryptionType: Int = 0
){}
