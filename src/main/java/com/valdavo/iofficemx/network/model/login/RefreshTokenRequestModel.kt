/*
 * Gson request body holding a single mutable RefreshToken string with no default.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class RefreshTokenRequestModel(
        @SerializedName("RefreshToken") var refreshToken: String
)
