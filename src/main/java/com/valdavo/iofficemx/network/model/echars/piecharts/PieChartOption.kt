/*
 * Pie chart option for Gson that adds a list of pie series to the inherited title and legend.
 */
package com.valdavo.iofficemx.network.model.echars.piecharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.echars.ChartOption

@Keep
class PieChartOption : ChartOption() {

    /**
     * 数据内容
     */
    @SerializedName("series")
    val series: List<PieSeries> ?= null
}
