/*
 * Gson-mapped pair of date strings; each stays empty when its key is missing.
 */
package com.valdavo.iofficemx.module.voicehelper.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ItemDate (
    @SerializedName("datetime")
    var datetime: String="",
    @SerializedName("suggestDatetime")
    var suggestDatetime: String=""
)
