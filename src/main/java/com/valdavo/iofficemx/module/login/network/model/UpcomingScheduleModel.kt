/*
 * Gson model of one schedule entry; its time property shows the start and end as a clock-time
 * range.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class UpcomingScheduleModel {
    /**
     * ID
     */
    @SerializedName("ID")
    var id: Int = 0
        private set

    /**
     * 标题
     */
    @SerializedName("Subject")
    val mSubject: String = ""

    /**
     * 开始时间
     */
    @SerializedName("FDate")
    val mFromDate: Date = Date()

    /**
     * 结束时间
     */
    @SerializedName("TDate")
    val mToDate: Date = Date()

    /**
     * 内容
     */
    @SerializedName("Content")
    val mContent: String = ""

    @SerializedName("Rate")
    val mRate: String = ""

    /**
     * Rebuilt on each read by formatting mFromDate and mToDate with the pattern HH:mm; a 09:00 to
     * 10:30 entry gives "09:00 - 10:30", and the dates are dropped.
     */
    val time
        get() = "${DateTimeHelper.format(mFromDate, "HH:mm")} - ${DateTimeHelper.format(mToDate, "HH:mm")}"
}
