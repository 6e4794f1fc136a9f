package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 *   我的
 */
@Keep
class DriverInfoModel(
    @SerializedName("ID")
    var id: Int = 0,

    @SerializedName("UserID")
    var userID: Int = 0,

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("Leader")
    var leader: String = "",

    @SerializedName("LeaderID")
    var leaderID: Int = 0
)
