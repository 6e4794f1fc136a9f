/*
 * Holds one clock entry's time, title and location address, read from JSON.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 考勤打卡 list
 */
@Keep
class ClockInFootModel(
    // 打卡（开始/结束）时间
    @SerializedName("Id")
    var time: String = "",
    @SerializedName("Title")
    val title: String = "",
    // 定位地址
    @SerializedName("Address")
    var address: String = "",
) {
    /**
     * Editing is offered only while the address is empty.
     */
    fun showEdit(): Boolean = address.isEmpty()
}
