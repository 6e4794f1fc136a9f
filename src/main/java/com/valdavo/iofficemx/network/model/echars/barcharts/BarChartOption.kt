/*
 * Bar chart option for Gson that adds colors, tooltip, x axes and bar series to the inherited
 * title and legend. Every list except yAxis stays null until filled.
 */
package com.valdavo.iofficemx.network.model.echars.barcharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.echars.ChartOption
import com.valdavo.iofficemx.network.model.echars.Tooltip

@Keep
class BarChartOption : ChartOption() {

    /**
     * 颜色
     */
    @SerializedName("color")
    val color: List<String>? = null

    /**
     * 气泡框
     */
    @SerializedName("tooltip")
    val tooltip: Tooltip? = null

    /**
     * x坐标
     */
    @SerializedName("xAxis")
    val xAxis: List< XAxis>? = null

    /**
     * y坐标
     */
    @SerializedName("yAxis")
    val yAxis: List<YAxis> = arrayListOf<YAxis>().apply {
        // The default yAxis is a one-element list whose YAxis type is "value"; JSON that supplies
        // yAxis replaces the whole list.
        add(YAxis())
    }

    /**
     * 数据内容
     */
    @SerializedName("series")
    val series: List<BarSeries>? = null
}
