/*
 * Declares what an implementer exposes: read-only title, remark and url, plus the writable model,
 * isEditable and approver.
 */
package app.flow.ui

import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.TestModel

interface FlowPageCallback {
    val title: String
    val remark: String
    var model: TestModel
    var isEditable: Boolean
    var approver: Employee
    val url:String
}
