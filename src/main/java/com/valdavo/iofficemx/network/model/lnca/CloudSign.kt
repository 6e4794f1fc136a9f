/*
 * Gson-parsed cloud signing reply with code, error message and message strings, all defaulting to
 * empty.
 */
package com.valdavo.iofficemx.network.model.lnca

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CloudSign {
    @SerializedName("code")
    val code = ""

    @SerializedName("errorMessage")
    val errorMessage = ""

    @SerializedName("message")
    val message = ""
}
