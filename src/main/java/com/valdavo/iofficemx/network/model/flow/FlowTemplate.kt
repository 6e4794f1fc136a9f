/*
 * Gson flow template with ID, name, type, code and display scope. Every parameter has a default,
 * so Kotlin also emits a no-arg constructor and missing keys keep "" or 0.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FlowTemplate(
    @SerializedName("TemplateId")
    val templateId: String = "",
    @SerializedName("TemplateName")
    val templateName: String = "",
    @SerializedName("TemplateType")
    val templateType: String = "",
    @SerializedName("templateCode")
    val templateCode: String = "",
    /**
     * <summary>
     * 展示方式 1 表示所有人有效  2 表示管理员和创建者有效   3 表示自己和创建者有效
     * </summary>
     */
    @SerializedName("ShowType")
    var showType: Int = 0
)
