/*
 * Gson model of a news entry; every field has a default, so a missing JSON key leaves an empty
 * string, an id of 0 or the time the object was built.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class News {
    @SerializedName("Id")
    var id: Int = 0
        /**
         * Gson writes the backing field by reflection, so the private setter only stops other
         * Kotlin code from changing the id.
         */
        private set

    @SerializedName("Title")
    val title: String = ""

    @SerializedName("ChannelName")
    val channelName: String = ""

    @SerializedName("ColumnName")
    val columnName: String = ""

    @SerializedName("CreateTime")
    val createTime: Date = Date()
}
