/*
 * Gson request body that carries one login id, serialized under the key LoginId.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AddSignJobRequest (
    @SerializedName("LoginId")
    var loginId: String
)
