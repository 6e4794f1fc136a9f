/*
 * A Gson-mapped department row that pairs a text X with an integer Y, and a name with a text
 * value.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DeptAvgStat(
    @SerializedName("X") val x: String,
    @SerializedName("Y") val y: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String
)
