/*
 * Gson-mapped step under a PreSelMobileModel, with an id, a name, a target activity, flags for
 * multiple selection and for whether people must be picked, and an optional nested
 * PreSelMobileModel. That nested model makes the structure recursive.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PreSelStepModel : Serializable {

    /**
     * 前项步骤Id
     */
    @SerializedName("StepId")
    val stepId = ""

    /**
     * 前项步骤名称
     */
    @SerializedName("StepName")
    val stepName: String = ""

    /**
     * 前项去向节点Id
     */
    @SerializedName("ToActivityID")
    val toActivityID: String? = ""

    /**
     * 是否多人可以选择人员
     */
    @SerializedName("AllowMultiple")
    var isAllowMultiple: Boolean = false

    /**
     * 子子流程模型
     */
    @SerializedName("SubPreSelModel")
    var subPreSelModel: PreSelMobileModel? = null

    /**
     * 是否需要选择人员
     */
    @SerializedName("NeedPreEmp")
    var isNeedPreEmp: Boolean = false

    /**
     * 通知前项
     */
    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    companion object {
        /**
         * Missing JSON keys keep the defaults set here: empty strings, false flags, and null for
         * the nested model and the list.
         */
        private const val serialVersionUID: Long = 1L
    }
}
