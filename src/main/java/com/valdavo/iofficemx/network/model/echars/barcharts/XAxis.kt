/*
 * Gson x-axis block holding category names as strings, null by default.
 */
package com.valdavo.iofficemx.network.model.echars.barcharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class XAxis {

    /**
     * x坐标的名字
     */
    @SerializedName("data")
    val data: List<String> ?= null;
}
