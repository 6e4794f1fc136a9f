/*
 * Gson tooltip block holding only a trigger string, null by default.
 */
package com.valdavo.iofficemx.network.model.echars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Tooltip {
    @SerializedName("trigger")
    val trigger: String? = null
}
