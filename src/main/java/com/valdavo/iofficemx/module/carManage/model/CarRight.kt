/*
 * Holds the Gson-mapped vehicle-management role flags for a user; every flag defaults to false, so
 * a role absent from the JSON reads as not granted.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CarRight(

    //车队长/副队长
    @SerializedName("squadLeader")
    var squadLeader: Boolean = false,

    //司机
    @SerializedName("driver")
    var driver: Boolean = false,

    //分管领导
    @SerializedName("leader")
    var leader: Boolean = false,

    //普通领用户
    @SerializedName("generalUser")
    var generalUser: Boolean = false,

    //车辆管理员
    @SerializedName("admin")
    var admin: Boolean = false
)
