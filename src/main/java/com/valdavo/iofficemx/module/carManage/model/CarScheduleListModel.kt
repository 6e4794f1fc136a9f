/*
 * Maps one vehicle dispatch record from JSON, renaming server keys to shorter properties, and
 * builds display text for the driver and the dispatch time span.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class CarScheduleListModel(
    //出发地
    @SerializedName("StartLocation")
    var from: String = "",

    //目的地
    @SerializedName("EndPoint")
    var to: String = "",

    //车牌
    @SerializedName("CarNum")
    var number: String = "",

    //司机名称
    @SerializedName("Driver")
    var driver : String? = "",

    //司机ID
    @SerializedName("DriverID")
    var driverID: Int = 0,

    //派车开始时间
    @SerializedName("BeginTime")
    var beginTime: Date = Date(),

    //派车结束时间
    @SerializedName("EndTime")
    var endTime: Date = Date()
) {

    /**
     * Prefixes the driver name with the driver label and a space.
     */
    fun getDriverText() = "司机 $driver"

    /**
     * Formats both times with the pattern MM-dd HH:mm and joins them with a dash, so the shown
     * range has no year.
     */
    fun getTime() = "${DateTimeHelper.formatDate(beginTime, "MM-dd HH:mm")} - ${DateTimeHelper.formatDate(endTime, "MM-dd HH:mm")}"

}
