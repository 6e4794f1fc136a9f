/*
 * Login-reply fragment carrying an IsBindCa flag that defaults to true.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class HebcaModel(
    @SerializedName("IsBindCa")
    val isBindCa: Boolean = true
)
