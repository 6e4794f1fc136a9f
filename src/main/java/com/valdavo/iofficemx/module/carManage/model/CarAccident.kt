/*
 * Holds one vehicle accident record that Gson fills in, with each property bound to its JSON key
 * by @SerializedName.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class CarAccident(

        @SerializedName("Note")
        var note: String = "",
        //事故类型
        @SerializedName("AccType")
        var accType: Int = 0,
        //发生时间
        @SerializedName("AccTime")
        var accTime: Date? = null,
        //驾驶人
        @SerializedName("Driver")
        var driver: String = "",
        //驾驶人ID
        @SerializedName("DriverID")
        var driverID: Int = 0,
        //责任人
        @SerializedName("Leader")
        var leader: String = "",
        //责任人ID
        @SerializedName("LeaderID")
        var leaderID: Int = 0

)
