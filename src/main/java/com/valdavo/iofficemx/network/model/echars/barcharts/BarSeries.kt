/*
 * Bar series with string data points; construction fixes the inherited type to "bar".
 */
package com.valdavo.iofficemx.network.model.echars.barcharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.echars.Series

@Keep
class BarSeries : Series() {

    /**
     * 坐标的名字
     */
    @SerializedName("data")
    val data: List<String> ?= null

    /**
     * Runs after the Series constructor, so it overwrites whatever type Series set.
     */
    init {
        type = "bar";
    }
}
