/*
 * Gson model of the work page, with a flag to hide flows, the flow templates, the module list, an
 * image base path and a switch for showing images.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.flow.FlowTemplate

import java.util.ArrayList

@Keep
class WorkIndex{

    @SerializedName("IsHideFlow")
    var isHideFlow: Boolean = false

    /**
     * Declared nullable even though it starts empty, because a JSON null can overwrite the
     * default.
     */
    @SerializedName("FlowTemplates")
    val flowTemplates: List<FlowTemplate>? = emptyList()

    /**
     * Filled from the JSON key Modules; the property name does not match that key.
     */
    @SerializedName("Modules")
    val workModuleModel: ArrayList<WorkModuleModel> = ArrayList()

    /**
     * 图片基地址
     */
    @SerializedName("PicPath")
    val picPath: String = ""

    /**
     * 是否显示图片
     */
    @SerializedName("ShowImg")
    var showImg: Boolean = true
}
