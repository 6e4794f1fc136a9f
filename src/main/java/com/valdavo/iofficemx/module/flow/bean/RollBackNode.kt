/*
 * Gson-mapped element id and name, together with the TaskHistory entries recorded for it.
 * taskHistories starts as an empty list rather than null when the key is absent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RollBackNode : Serializable {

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
     * 任务
     */
    @SerializedName("TaskHistories")
    val taskHistories: ArrayList<TaskHistory> = ArrayList()

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
