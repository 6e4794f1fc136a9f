package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 打卡 地址
 */
@Keep
class ClockIn(
    @SerializedName("ssid")
    var ssid: String = "",
    @SerializedName("bssid")
    var bssid: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("latitude")
    var latitude: Double = 0.0,
)
