/*
 * Gson-mapped version entry holding a string code and info text, each defaulting to empty.
 */
package com.valdavo.iofficemx.module.setting.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Version(
    @SerializedName("versionCode")
    val versionCode: String = "",
    @SerializedName("versionInfo")
    val versionInfo: String = ""
)
