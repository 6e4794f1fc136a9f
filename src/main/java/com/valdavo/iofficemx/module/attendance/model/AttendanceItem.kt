/*
 * Describes one attendance day from JSON: its id, day number, abnormal flag and the
 * AttendanceDetails entries recorded for that day.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AttendanceItem(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Abnormal")
    val abnormal: Boolean = false,
    @SerializedName("Day")
    var day: Int = 0,
    @SerializedName("AttendanceDetails")
    val attendanceDetails: ArrayList<AttendanceDetails> = ArrayList(),
)
