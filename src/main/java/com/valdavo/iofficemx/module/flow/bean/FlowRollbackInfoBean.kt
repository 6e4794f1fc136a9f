/*
 * Takes a snapshot of the data a rollback needs, copied from a TaskDetailModel when the object is
 * built. The init block overwrites the field defaults.
 */
package com.valdavo.iofficemx.module.flow.bean

import com.valdavo.iofficemx.module.flow.network.bean.ElementNodeJsonBean
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid
import java.io.Serializable

class FlowRollbackInfoBean(taskDetailModel: TaskDetailModel) : Serializable {
    var taskId: String = ""
    var tokenId: String? = ""
    var tokenActorId: String? = ""
    var activityId: String? = ""
    var approveHandwriting = true
    var firstNodeId: String = ""
    var canRollback: List<ElementNodeJsonBean> = emptyList()

    init {
        taskId = taskDetailModel.flowActionModel.flRefModel.taskId
        tokenId = taskDetailModel.flowActionModel.flRefModel.tokenId
        tokenActorId = taskDetailModel.flowActionModel.flRefModel.tokenActorId
        activityId = taskDetailModel.flowActionModel.flRefModel.activityId
        // Reads the last history entry, so taskHisList must be non-empty and that entry must be a
        // TaskHisListGrid, or this throws.
        firstNodeId = (taskDetailModel.taskHisList[taskDetailModel.taskHisList.size-1] as TaskHisListGrid).toNodeId
        // This is true only when the detail allows handwriting approval and bjcaCoss is null.
        approveHandwriting = taskDetailModel.approveHandwriting && taskDetailModel.bjcaCoss == null
    }
}
