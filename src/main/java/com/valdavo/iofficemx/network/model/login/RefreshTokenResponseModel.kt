/*
 * Gson response holding RefreshToken and Token strings, both left null when the JSON omits them.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class RefreshTokenResponseModel {
    @SerializedName("RefreshToken")
    val refreshToken: String? = null
    @SerializedName("Token")
    val token: String? = null

}
