/*
 * Gson y-axis block whose type is initialized to "value".
 */
package com.valdavo.iofficemx.network.model.echars.barcharts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class YAxis {

    /**
     * 类型。默认是数字
     */
    @SerializedName("type")
    val type = "value";
}
