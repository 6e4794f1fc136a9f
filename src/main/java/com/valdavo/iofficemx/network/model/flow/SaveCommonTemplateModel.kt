/*
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a model built with only
 * a template ID sends Value as true.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SaveCommonTemplateModel(
    @SerializedName("TemplateId")
    val templateId: String = "",
    @SerializedName("Value")
    val value: Boolean = true,
)
