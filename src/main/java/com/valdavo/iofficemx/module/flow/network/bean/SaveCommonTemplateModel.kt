/*
 * Gson request body pairing a template id with a boolean, which default to an empty id and true.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SaveCommonTemplateModel(
    @SerializedName("TemplateId")
    val templateId: String = "",
    @SerializedName("Value")
    val value: Boolean = true
)
