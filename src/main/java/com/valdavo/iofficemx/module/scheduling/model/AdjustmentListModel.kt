/*
 * Holds one adjustment entry read through Gson and builds the display strings for it. Dates are
 * parsed as Date values and formatted with DateTimeHelper.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class AdjustmentListModel {
    @SerializedName("Status")
    var status = 0

    @SerializedName("CUserName")
    var cUserName = ""

    @SerializedName("Content")
    var content = ""

    /**
     * Date() defaults mean that a missing key leaves the time at which the object was built.
     */
    @SerializedName("WorkDate")
    var workDate = Date()

    @SerializedName("ToWorkDate")
    var toWorkDate = Date()

    @SerializedName("CDate")
    var cDate = Date()

    @SerializedName("TaskID")
    var taskId = ""

    fun getTitle(): String {
        // Appends a fixed suffix to the creator's name.
        return "${cUserName}的调班"
    }

    fun getStatusText(): String {
        // Only -1, 1 and 2 have labels; 0 and every other status give an empty string.
        return when (status) {
            -1 -> "草稿"
            1 -> "处理中"
            2 -> "已完成"
            else -> ""
        }
    }

    fun getCreateDate(): String {
        return DateTimeHelper.convertToString(cDate, "yyyy-MM-dd")
    }

    /**
     * Shows month and day only, so entries from different years read the same.
     */
    fun getWorkDateText(): String {
        return "调整日期:${DateTimeHelper.convertToString(workDate, "MM-dd")}"
    }

    fun getToWorkDateText(): String {
        return "替换日期:${DateTimeHelper.convertToString(toWorkDate, "MM-dd")}"
    }

    fun getContentText(): String {
        return "调班原因:${content}"
    }

}
