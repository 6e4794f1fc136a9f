/*
 * Describes one vehicle's profile and its service schedule: cycle lengths for maintenance, cost,
 * violation checks and insurance, the next due date of each, and a display label built from brand
 * and model.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call; keys missing from the JSON then keep these values, and each Date default is the
 * moment the object was created.
 */
@Keep
class CarInfoModel(
        @SerializedName("ID")
        var id: Int = 0,
        //品牌
        @SerializedName("Brand")
        var brand: String = "",
        //型号名称
        @SerializedName("Name")
        var carName: String = "",
        //型号
        @SerializedName("Model")
        var model: String = "",
        @SerializedName("Account")
        var account: Int = 0,
        //容量
        @SerializedName("Volume")
        var volume: String = "",
        //保养周期
        @SerializedName("TakeCareCycle")
        var takeCareCycle: Int = 0,
        @SerializedName("CostCycle")
        var costCycle: Int = 0,
        //违章检测提醒
        @SerializedName("CheckCycle")
        var checkCycle: Int = 0,
        //保险周期
        @SerializedName("InsuranceCycle")
        var insuranceCycle: Int = 0,
        //下次保养提醒
        @SerializedName("NextTakeCareTime")
        var nextTakeCareTime: Date = Date(),
        //下次费用提醒
        @SerializedName("NextCostTime")
        var nextCostTime: Date = Date(),
        //下次违章检测提醒
        @SerializedName("NextCheckTime")
        var nextCheckTime: Date = Date(),
        //下次投保提醒
        @SerializedName("NextInsuranceTime")
        var nextInsuranceTime: Date = Date(),
        //使用人
        @SerializedName("UserFor")
        var userFor: String? = "",
        @SerializedName("TakeCareTime")
        var takeCareTime: Date = Date()
) {
    //品牌 型号
    val carInfo: String
        get() {
            // Joins brand and model with one space and adds a trailing space, so brand "X" and
            // model "Y" give "X Y ".
            return "$brand $model "
        }
}
