/*
 * Gson title block; because the class has a no-arg constructor, subtext starts as "" and x as
 * "center" unless the JSON supplies other values.
 */
package com.valdavo.iofficemx.network.model.echars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Title {

    /**
     * 标题名字
     */
    @SerializedName("text")
    val text: String? = null

    /**
     * 副标题名字
     */
    @SerializedName("subtext")
    val subtext: String = ""

    /**
     * 百分比，表示“离左边多少距离”
     * 'left', 'center', 'right'
     */
    @SerializedName("x")
    val x: String = "center"
}
