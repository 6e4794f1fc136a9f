/*
 * Carries a flow task's interface data under Gson JSON keys: the active-employee flag, the task
 * status, an action code and an employee id.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlInterfaceModel : Serializable {
    /**
     * 是否/活动员工待办列表:true=代表是，false=代表非
     */
    @SerializedName("IsActiveEmp")
    var isActiveEmp: Boolean = false

    /**
     * 任务状态
     */
    @SerializedName("TaskStatus")
    var taskStatus: Int = 0

    @SerializedName("ActionCode")
    var actionCode: String = ""

    /**
     * The only nullable field, read from the key CEmpID.
     */
    @SerializedName("CEmpID")
    var empId: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
