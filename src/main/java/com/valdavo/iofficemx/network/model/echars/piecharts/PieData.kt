/*
 * One pie slice: its name, held in property center but written as JSON key name, and its total
 * value as a string.
 */
package com.valdavo.iofficemx.network.model.echars.piecharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PieData {

    /**
     * 该部分的名字
     */
    @SerializedName("name")
    val center: String? = null

    /**
     * 该部分的数值。注意这是一个总值，会自动算占百分比
     */
    @SerializedName("value")
    val value: String? = null
}
