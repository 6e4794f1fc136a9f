package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.privilege.Employee

/**
 * 考勤打卡
 */
@Keep
class ClockInDetails(
    @SerializedName("Employee")
    var employee: Employee?,
    @SerializedName("ClockInItems")
    var clockInItems: ArrayList<ClockInItems>? = ArrayList(),
)
