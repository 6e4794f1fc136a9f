/*
 * Models a notification that Gson maps from capitalised JSON keys. It adds a key lookup into the
 * JSON text held in attributes, and a creation-time label whose style depends on a switch that is
 * not serialised.
 */
package com.valdavo.iofficemx.module.portal.network.model.notification

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

import java.util.Date

/**
 * objectId and attributes have no defaults, so every primary constructor call must pass them,
 * even as null. The no-arg constructor sets both to null.
 */
@Keep
class NotificationItem(
    @SerializedName("Id")
    var id: String = "", //ID
    @SerializedName("Title")
    var title: String = "", //标题
    @SerializedName("CategoryID")
    var categoryID: Int = 0, //类别
    @SerializedName("Module")
    var module: String = "", //所属模块
    @SerializedName("ObjectId")
    var objectId: String?,
    @SerializedName("CreateTime")
    var createTime: Date = Date(), //创建时间
    @SerializedName("NotifyTime")
    var notifyTime: Date = Date(),
    @SerializedName("ModeId")
    var modeId: String? = "",
    @SerializedName("Content")
    var content: String = "",
    @SerializedName("Read")
    var read: Boolean = true,
    @SerializedName("Attributes")
    var attributes: String?,
) {

    //是否启用语义化的时间格式
    //默认为true
    var enableSemanticTimeFormat: Boolean = true

    /**
     * With this constructor, every field other than objectId and attributes takes its declared
     * default, such as an empty id, category 0 and the current time for both dates.
     */
    constructor() : this(objectId = null, attributes = null)

    /**
     * Parses attributes again on each call and returns the value stored under key. A null or empty
     * attributes value gives an empty string without parsing. Text that JSONObject cannot parse,
     * or a missing key, throws, and the catch also returns an empty string.
     */
    fun getAttributesValue(key: String): String {
        try {
            if ((attributes ?: "").isNotEmpty()) {
                return JSONObject(attributes!!).getString(key)
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * Chooses the semantic or the plain formatter by enableSemanticTimeFormat, and passes
     * createTime as epoch milliseconds.
     */
    fun getCreateTimeText(): String {
        return if(enableSemanticTimeFormat) {
            DateTimeHelper.formatSemanticTime(createTime.time)
        } else {
            DateTimeHelper.formatTime(createTime.time)
        }
    }
}
