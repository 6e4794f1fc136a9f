/*
 * Bundles a fault record with its step's form options and the repair and scrap template IDs.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import app.carmanage.model.CarFormOptions

import com.google.gson.annotations.SerializedName

/**
 * Need and Content default to new objects, so absent keys give empty defaults rather than null.
 */
@Keep
class FaultContent(
    //环节选项
    @SerializedName("Need")
    var need: CarFormOptions = CarFormOptions(),

    //具体值
    @SerializedName("Content")
    var content: CarUpdateFault = CarUpdateFault(),

    //耗材更换单
    @SerializedName("RepairTemplateId")
    var repairTemplateId: String = "",

    //报废申请单
    @SerializedName("ScrapTemplateId")
    var scrapTemplateId: String = ""
)
