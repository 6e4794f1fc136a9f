/*
 * Represents a workflow submission with a title and target, copying any initial receiverList into
 * a SelectModel whose employees list then drives getReceiverNames.
 */
package app.flow

import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel

class WorkflowSubmission(
    var title: String,
    var targetWorkflow: String,
    var receiverList: List<Employee>?
) {

    var isSubmitted: Boolean = false
    var receivers: SelectModel = SelectModel(ArrayList(), ArrayList())
    init {
        // Null or empty input leaves receivers with two empty lists; receiverList is a var, so the
        // null check doesn't smart-cast and !! is needed.
        if (!this.receiverList.isNullOrEmpty()) {
            receivers.employees.addAll(this.receiverList!!)
        }
    }

    fun getReceiverNames(): String {
        val sb = StringBuilder()
        receivers.employees.forEachIndexed { index, employee ->
            sb.append(employee.name)
            // The separator is skipped after the last employee, so names A and B give "A,B".
            if (index != receivers.employees.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }
}
