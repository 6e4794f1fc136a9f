/*
 * Gson model with one read-only PasswordStrengthText string, empty when not supplied.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WeakPasswordReSetModel(
        @SerializedName("PasswordStrengthText") val passwordStrengthText: String = ""
)
