/*
 * Gson-mapped entry held in PreSelMobileModel.preEmpSteps, with an id, a name, a type code,
 * optional notification items and whether several people may be chosen. elementType stays 0 and
 * notifiPreItems stays null when their keys are absent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class TempElementNode : Serializable {

    /**
     * 节点id
     */
    @SerializedName("ElementId")
    val elementId: String = ""

    /**
     * Element名称
     */
    @SerializedName("ElementName")
    val elementName: String = ""

    /**
     * ElementType
     */
    @SerializedName("ElementType")
    var elementType: Int = 0

    /**
     * 通知前项
     */
    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    /**
     * 是否允许多选人
     */
    @SerializedName("AllowMultiple")
    var isAllowMultiple: Boolean = false

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
