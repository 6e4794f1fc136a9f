/*
 * Holds a login ID, password and name parsed by Gson; each starts as empty text.
 */
package com.valdavo.iofficemx.network.model.setting

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TestAccount {
    @SerializedName("LoginId")
    var loginId: String = ""

    @SerializedName("Password")
    var password: String = ""

    @SerializedName("Name")
    var name: String = ""
}
