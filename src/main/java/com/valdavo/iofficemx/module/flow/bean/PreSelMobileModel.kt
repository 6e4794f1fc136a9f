/*
 * Gson-mapped process element with an id, a name, a multi-step flag, a type code and three
 * optional lists: notification items, PreSelStepModel steps and TempElementNode entries. Each
 * PreSelStepModel can hold another PreSelMobileModel, so the data nests as a tree. A missing
 * ElementType leaves 0, which is outside the listed codes 1 to 7.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PreSelMobileModel : Serializable {

    /**
     * 元素Id
     */
    @SerializedName("ElementId")
    val elementId: String = ""

    /**
     * 元素名称
     */
    @SerializedName("ElementName")
    val elementName: String = ""

    /**
     * 是否多步可选
     */
    @SerializedName("MutilStep")
    var isMultiStep: Boolean = false

    /**
     * 元素类型：
     * 1.NormalActivity
     * 2.StartActivity
     * 3.SubProcess
     * 4.ReEntrantSubProcess
     * 5.StartIntermediateEventBehavior
     * 6.ExceptionActivity
     * 7.EndActivity
     */
    @SerializedName("ElementType")
    var elementType: Int = 0

    /**
     * 通知前项
     */
    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    /**
     * 前项步骤
     */
    @SerializedName("PreSelStepModels")
    var preSteps: ArrayList<PreSelStepModel>? = null

    /**
     * 前项节点
     */
    @SerializedName("PreEmpSteps")
    var preEmpSteps: ArrayList<TempElementNode>? = null

    companion object {
        /**
         * This is kept fixed so serialized instances stay readable, and the three lists stay null
         * when the JSON omits them.
         */
        private const val serialVersionUID: Long = 1L
    }
}
