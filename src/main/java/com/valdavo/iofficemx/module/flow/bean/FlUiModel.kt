/*
 * Holds a flow task's UI data: a remark, the transition nodes and the action rights. The list and
 * the ActionRight are vals created at construction, so callers change their contents rather than
 * replace them.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlUiModel : Serializable {
    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("TransitionNodes")
    val transitionList: ArrayList<TransitionNode> = arrayListOf()

    /**
     * 动作权限集合
     */
    @SerializedName("ActionRight")
    val actionRight: ActionRight = ActionRight()

    companion object {
        private const val serialVersionUID = 1L
    }
}
