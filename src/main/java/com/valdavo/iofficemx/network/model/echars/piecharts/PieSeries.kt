/*
 * Pie series with a radius string and a slice list; construction fixes the inherited type to
 * "pie".
 */
package com.valdavo.iofficemx.network.model.echars.piecharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.echars.Series

@Keep
class PieSeries : Series() {

    /**
     * 图的大小
     */
    @SerializedName("radius")
    val radius: String? = null

    /**
     * 坐标的名字
     */
    @SerializedName("data")
    val data: List<PieData>? = null

    /**
     * Runs after the Series constructor, overwriting any type it set.
     */
    init {
        type = "pie";
    }
}
