package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 *   用车管理 => 分管列表
 */
@Keep
class CarScheduleSquadLeader(
    //司机ID
    @SerializedName("DriverID")
    var driverID: Int = 0,

    //司机名称
    @SerializedName("Driver")
    var driver: String? = "",

    //派车列表
    @SerializedName("CarSchedules")
    var carSchedules: ArrayList<CarScheduleListModel>
)
