/*
 * Gson-mapped headline record holding an id, a title, channel and column names, and a creation
 * time, all with defaults, where only id has a setter and that setter is private.
 */
package com.valdavo.iofficemx.module.portal.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * 要闻 bean
 */
@Keep
class News {
    @SerializedName("Id")
    var id: Int = 0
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
