/*
 * Gson-mapped response body with a Status code, a Message and a nested Data object. @Keep keeps
 * these fields from being stripped or renamed by code shrinking, so the JSON names still match.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PublishPostResponseBean(
    @SerializedName("Data")
    var datas: Data,
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
) {
    @Keep
    data class Data(
        @SerializedName("ID")
        var iD: String,
        @SerializedName("IsOK")
        var isOK : String,
        @SerializedName("Message")
        var message : Any,
    )
}
