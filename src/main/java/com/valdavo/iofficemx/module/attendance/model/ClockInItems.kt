package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 打卡 list
 */
@Keep
class ClockInItems(
    @SerializedName("Id")
    var id: Int = 0,
    // 日期
    @SerializedName("CheckDateString")
    var clockInTime: String = "",
    // 打卡状态
    @SerializedName("CheckTypeName")
    var checkTypeName: String = "",
    @SerializedName("DeptName")
    var deptName: String = "",
    // 定位
    @SerializedName("Address")
    var address: String = "",
    var isLast:Boolean=false,
) {

    // 打卡时间
    val clockInTimeTitle: String
        get() = "打卡时间： $clockInTime"

    // 打卡状态
    val timeTitle: String
        get() = "打卡状态： $checkTypeName"
}
