/*
 * Models a vehicle fault and repair record read by Gson, linking a car, its driver, the
 * supervising leader, an optional accident and workflow IDs. Every property has a default, so
 * missing JSON keys keep those defaults. enableSemanticTimeFormat has no SerializedName, so Gson
 * maps it under its own property name. It is read only by the two text getters, which turn the
 * fault date and the last repair date into labelled strings.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 *   车辆维修
 */
@Keep
class CarUpdateFault(
    //编号
    @SerializedName("ID")
    var ID: Int? = 0,

    @SerializedName("CarID")
    var carID: Int = 0,

    //车牌
    @SerializedName("CarNumber")
    var carNumber: String = "",

    //司机
    @SerializedName("Dirver")
    var dirver: String = "",

    //司机ID
    @SerializedName("DirverID")
    var dirverID: Int = 0,

    //分管领导ID
    @SerializedName("LeaderID")
    var leaderID: String = "",

    //分管领导
    @SerializedName("Leader")
    var leader: String = "",

    //1.故障原因
    @SerializedName("Reason")
    var reason: String? = "",

    //2.故障现象
    @SerializedName("FaultNote")
    var faultNote: String? = "",

    //3.故障时间
    @SerializedName("FaultDate")
    var faultDate: Date? = Date(),

    //4.上次维修时间  年月日
    @SerializedName("PreRepairDate")
    var preRepairDate: Date? = Date(),

    //状态
    @SerializedName("Status")
    var status: Int = 0,

    //工作流程
    @SerializedName("FlowID")
    var flowID: String = "",

    //*********5.交通事故 车辆事故 重要依据
    @SerializedName("AccidentID")
    var accidentID : String? = "",

    //交通事故 车辆事故 信息
    @SerializedName("Accident")
    var accident : CarAccident? = null,

    //维修单据 flowID
    @SerializedName("Repairs")
    var repairs: String = "",

    @SerializedName("Scraps")
    var scraps: String = "",

    /**
     * 数据校验 CanSave
     */
    @SerializedName("CanSave")
    var canSave: Boolean = false,

    var enableSemanticTimeFormat: Boolean = true
) {

    /**
     * Formats faultDate as yyyy-MM-dd; when enableSemanticTimeFormat is true, it passes that
     * string to DateTimeHelper.semanticDate with false. A null date leaves only the label.
     */
    fun getFaultDateText() =
        "故障时间： " + (faultDate?.let { if (enableSemanticTimeFormat) DateTimeHelper.semanticDate(DateTimeHelper.formatDate(it, "yyyy-MM-dd"), false) else DateTimeHelper.formatDate(it, "yyyy-MM-dd") }
            ?: "")

    /**
     * Uses the same path as the fault-date text but for preRepairDate, so a format change in one
     * should be made in both.
     */
    fun getPreRepairDateText() =
        "上次维修时间： " + (preRepairDate?.let { if (enableSemanticTimeFormat) DateTimeHelper.semanticDate(DateTimeHelper.formatDate(it, "yyyy-MM-dd"), false) else DateTimeHelper.formatDate(it, "yyyy-MM-dd") }
            ?: "")

}
