/*
 * Holds one clock entry of an attendance day from JSON, with display getters derived from its
 * title, status and row index.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AttendanceDetails(
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Status")
    val status: Int = 0,
    @SerializedName("ClockInTime")
    val clockInTime: String = "",
    @SerializedName("WorkTime")
    val workTime: String = "",
    var row: Int,
) {

    val showName: String
        get() = title

    val showStatus: Boolean
        get() = status == 0

    /**
     * Row 0 picks the start-of-work label; any other row, such as 1, picks the off-work label.
     */
    val clockInTitle: String
        get() = if (row == 0) "上班状态" else "下班状态"

    // 上 下
    val uPDownText: String
        get() = if (row == 0) "上" else "下"

    val workTitle: String
        get() = ""
}
