/*
 * Gson wrapper holding the list of Version entries read from a JSON "version" array.
 */
package com.valdavo.iofficemx.module.setting.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VersionBean(
    @SerializedName("version")
    val version: List<Version> = emptyList()
)
