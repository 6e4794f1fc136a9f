/*
 * Gson legend block with item names, position and orient; the position lives in property type but
 * is written under JSON key left.
 */
package com.valdavo.iofficemx.network.model.echars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Legend {
    /**
     * 图例
     */
    @SerializedName("data")
    val data: List<String>? = null

    /**
     * 图例位置
     * left right center
     */
    @SerializedName("left")
    val type: String? = null
    @SerializedName("orient")
    val orient:String? = null
}
