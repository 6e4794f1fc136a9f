/*
 * Abstract Gson base for chart option JSON, holding title and legend, which bar and pie options
 * both inherit; both stay null unless set.
 */
package com.valdavo.iofficemx.network.model.echars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
abstract class ChartOption {

    /**
     * 标题
     */
    @SerializedName("title")
    val title: Title? = null

    /**
     * 图例
     */
    @SerializedName("legend")
    val legend: Legend? = null
}
