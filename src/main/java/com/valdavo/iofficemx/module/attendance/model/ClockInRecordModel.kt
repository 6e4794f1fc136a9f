/*
 * Holds one sign-in record from JSON and formats its address and date for display.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class ClockInRecordModel {

    //签到用户
    @SerializedName("UserName")
    var userName: String? = null

    //签到部门
    @SerializedName("DeptName")
    var deptName: String? = null

    //签到地址
    @SerializedName("Address")
    var address: String? = null

    //签到时间
    @SerializedName("CheckDate")
    var checkDate: Date? = null

    /**
     * Both a null and an empty address count as missing.
     */
    fun isNullOrEmptyAddress(): Boolean {
        return address.isNullOrEmpty()
    }

    /**
     * A new formatter is built on each call and gives 24-hour year-month-day hour:minute text in
     * the device locale; a null checkDate yields an empty string.
     */
    fun getCheckDateByYMDHM(): String {
        return checkDate?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(it) }
            ?: ""
    }
}
