package app.flow2

import com.valdavo.iofficemx.network.model.privilege.Employee

class WorkflowStep(
    val stepName: String,
    val stepId: String,
    var receiverRequired: Boolean,
    val editable: Boolean,
    val isMultiReceiver: Boolean = false,
    var templateId: String = "",
    var taskId: String = "",
    var tokenId: String = "",
    var finished: Boolean = false,
    val required: Boolean = false,
    var urgent: Boolean = false
) {

    val receivers: ArrayList<Employee> = ArrayList()

    /**
     * Ids joined with commas in list order, e.g. "1,2"; no receivers gives "".
     */
    fun getReceiverIds(): String {
        val list = receivers.map { it.id }
        return list.joinToString(",")
    }

    /**
     * Names are joined with the ideographic comma, e.g. "A、B"; no receivers gives "".
     */
    fun getReceiverNames(): String {
        val list = receivers.map { it.name }
        return list.joinToString("、")
    }
}
