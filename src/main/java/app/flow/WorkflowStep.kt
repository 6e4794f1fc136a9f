/*
 * Describes one workflow step's ids and flags, and collects chosen employees in receivers, from
 * which it builds joined id and name strings for display.
 */
package app.flow

import com.valdavo.iofficemx.network.model.privilege.Employee

class WorkflowStep(
    val stepName: String,
    val stepId: String,
    var planerId: Boolean = false,
    @get:JvmName("isEditable") val editable: Boolean,
    val multiSelect: Boolean = false,
    var templateId: String = "",
    var taskId: String = "",
    var tokenId: String = "",
    var finished: Boolean = false,
    val allowSearch: Boolean = false,
    var isGroup: Boolean = false,
    @get:JvmName("isSelected") var selected: Boolean = false
) {

    /**
     * Callers fill this list; both derived strings reflect its current contents, and an empty list
     * yields an empty string.
     */
    val receivers: ArrayList<Employee> = ArrayList()

    /**
     * Recomputed on every read, for example ids 3 and 7 give "3,7".
     */
    val receiverIds: String
        get() {
            val list = receivers.map { it.id }
            return list.joinToString(",")
        }

    fun getReceiverNames(): String {
        val list = receivers.map { it.name }
        // Names use the full-width enumeration comma, unlike the plain comma for ids.
        return list.joinToString("、")
    }
}
