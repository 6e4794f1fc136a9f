/*
 * Gson-parsed reply with an ItemKey double and a UserID integer, both defaulting to zero.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CodeResp(
    @SerializedName("ItemKey")
    val itemKey: Double = 0.0,

    @SerializedName("UserID")
    val userId: Int = 0
)
