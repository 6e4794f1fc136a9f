package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * for Almetix addDetailBox
 */
@Keep
class UdfAlmeTixBean(
    @SerializedName("imgId")
    val imgId: String = "",
    @SerializedName("objectId")
    val objectId: String = "",
)
