package com.valdavo.iofficemx.network.model.echars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Base for bar and pie series; each subclass sets its chart type when it is built.
 */
@Keep
abstract class Series {

    /**
     * 图的类型
     */
    @SerializedName("type")
    var type: String? = null
}
