/*
 * Gson model of one notification, with a display string for its creation time. Every constructor
 * parameter has a default, so a missing key keeps an empty string, 0 or the Date taken when the
 * object was built. createTimeText reads enableSemanticTimeFormat on each access and passes the
 * epoch milliseconds of createTime to either DateTimeHelper.formatSemantic or
 * DateTimeHelper.formatDateTime.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class NotificationItem (
    /**
     * 主键ID
     */
    @SerializedName("Id")
    var id: String="",

    /**
     * 标题
     */
    @SerializedName("Title")
    var title: String="",

    /**
     * 分类ID
     */
    @SerializedName("CategoryID")
    var categoryID: Int=0,

    /**
     * 模块
     */
    @SerializedName("Module")
    var module: String="",

    /**
     * 对象ID
     */
    @SerializedName("ObjectId")
    var objectId: String="",

    /**
     * 创建时间
     */
    @SerializedName("CreateTime")
    var createTime: Date = Date(),

    /**
     * 通知时间
     */
    @SerializedName("NotifyTime")
    var notifyTime: Date= Date(),

    /**
     * 模块ID
     */
    @SerializedName("ModeId")
    var modeId: String="",

    /**
     * 内容
     */
    @SerializedName("Content")
    var content: String=""
) {
    /**
     * 启用语义化时间格式
     */
    var enableSemanticTimeFormat = true
        get() = field

    /**
     * Nothing is cached, so setting enableSemanticTimeFormat to false makes the very next read use
     * formatDateTime.
     */
    val createTimeText: String
        get() = if (enableSemanticTimeFormat) DateTimeHelper.formatSemantic(createTime.time) else DateTimeHelper.formatDateTime(createTime.time)
}
