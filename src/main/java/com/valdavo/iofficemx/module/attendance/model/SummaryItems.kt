/*
 * Holds one summary row from JSON with its counts and nested detail titles; dayTimes appends the
 * day unit to days as Kotlin prints a Double, so 1.5 gives 1.5天 and 2 gives 2.0天.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SummaryItems(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("ItemType")
    val itemType: Int = 0,
    @SerializedName("Times")
    val times: Int = 0,
    @SerializedName("Days")
    val days: Double = 0.0,
    @SerializedName("SummaryDetailsItems")
    val detailsItems: ArrayList<SummaryDetailsItems> = ArrayList(),
) {

    // 天数文案
    val dayTimes: String
        get() = "${days}天"
}
