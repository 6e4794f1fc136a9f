/*
 * Carries one maintenance application row and turns its fields into display strings. Each text
 * getter creates its own SimpleDateFormat in the device's default locale, so the formatted output
 * follows that locale and no formatter is shared between calls.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class CarManageTabModel(
        @SerializedName("ID")
        var id: Int = 0,
        //申请时间
        @SerializedName("CreateTime")
        var createTime: Date = Date(),
        //申请人
        @SerializedName("UserName")
        var userName: String = "",
        //车牌号
        @SerializedName("CarNumber")
        var carNumber: String = "",
        //上次维修时间
        @SerializedName("LastMaintenanceTime")
        var lastMaintenanceTime: Date = Date(),
        //待维修时间
        @SerializedName("ToBeMaintainedTime")
        var toBeMaintainedTime: Date = Date(),
        //用途
        @SerializedName("Usage")
        var usage: String = "",
        @SerializedName("Cost")
        var cost: Double = 0.0

) {
    fun getCostAndUserName(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The first "$" has no identifier after it, so Kotlin prints it as a literal dollar sign;
        // userName "A" and cost 12.5 give "A  $12.5", with two spaces before the sign.
        return "$userName  $$cost"
    }

    fun getCreateTimeText(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        // Omits the year and uses a 24-hour clock, so an evening time such as 9:05 p.m. shows its
        // hour as 21.
        return sdf.format(createTime)
    }
    fun getLastMaintenanceTimeText():String{
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Prefixes a year-month-day date with the label for last repair time and no space after
        // the colon.
        return "上次维修时间:${sdf.format(lastMaintenanceTime)}"
    }

    fun getToBeMaintainedTimeText():String{
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Same layout as the last-repair text, but with the label for the pending repair date.
        return "待维修时间:${sdf.format(toBeMaintainedTime)}"
    }


}
