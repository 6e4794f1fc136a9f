/*
 * Gson body that holds two strings, AppIds and AppSortIds; the constructor requires both of them.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AppItemSettingModel (
    @SerializedName("AppIds")
    var AppIds: String,

    @SerializedName("AppSortIds")
    var AppSortIds: String
)
