/*
 * Gson request body carrying a single Mobile string, empty by default.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SmsLoginSendModel(
        //用户手机号
        @SerializedName("Mobile") var mobile: String = ""
)
