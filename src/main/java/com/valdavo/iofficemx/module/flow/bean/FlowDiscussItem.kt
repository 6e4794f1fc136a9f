/*
 * Holds one discussion entry of a task: id, content, author and raw creation time. getTimeString
 * turns that time into display text through DateTimeHelper.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlowDiscussItem : Serializable {
    @SerializedName("DiscussID")
    var discussID: String? = null

    @SerializedName("TaskID")
    var taskID: String? = null

    @SerializedName("DiscussContent")
    var discussContent: String? = null

    @SerializedName("UserName")
    var userName: String? = null

    /**
     * 创建时间，日期与时间之间以 "T" 分隔
     */
    @SerializedName("CreateTime")
    var createTime: String? = null

    /**
     * 数据转换
     *
     * @param format 返回时间格式
     */
    fun getTimeString(format: Boolean): String {
        // A null or empty time yields an empty string, and no parsing is attempted.
        if (createTime.isNullOrEmpty()) return ""
        val temp = createTime!!.replace("T", " ")
        // With true, the spaced string goes to formatDateTime; with false, stringToDate parses it
        // first and formatDate formats the result.
        return if (format) DateTimeHelper.formatDateTime(temp, false)
        else DateTimeHelper.formatDate(DateTimeHelper.stringToDate(temp))
    }

}
