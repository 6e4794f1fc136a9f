/*
 * Turns a network ListItem into a display row by copying its fields and picking sender details by
 * listType. formattedDate is recomputed on every read, as a time or a date depending on
 * useTimestamp.
 */
package circulation.model

import app.util.DateTimeHelper
import com.valdavo.iofficemx.network.model.circulation.ListItem
import java.util.Date

class MailListItem(val listType: Int, model: ListItem) {
    val empId: Int
    val empName: String
    val itemId: Int = model.id
    val dbVersion: String = model.dbVersion
    val subject: String= model.subject
    val content: String = model.content
    val createDate: Date = model.createDate
    val status: Int = model.status
    var recipients: List<String> = ArrayList()
    var ccs: List<String> = ArrayList()
    var replyCount: Int = model.replyCount
    var attachmentCount: Int = model.attCount
    var isRead: Boolean = model.isReaded
    var isConfirmed: Boolean = model.isConfirm
    /**
     * When true, formattedDate uses formatTime on the epoch millis. When false, it uses formatDate
     * on the Date.
     */
    var useTimestamp: Boolean = true
    val formattedDate: String
        get() {
            return if (useTimestamp) {
                DateTimeHelper.formatTime(createDate.time)
            } else {
                DateTimeHelper.formatDate(createDate)
            }
        }

    init {
        // Each branch must assign both empId and empName, since they are vals with no initializer.
        when(listType){
            1->{
                empId = 0
                empName=""
                // Receiver ids and names may be separated by "," or ";"
                val recEmpIDs: String = model.recEmpIDs.replace(",", ";")
                // Removes only trailing empty entries. "3;5;" gives ["3","5"], and an empty string
                // gives an empty list.
                val receivers = recEmpIDs.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                recipients = receivers.toList()
                val recEmpNames: String = model.recEmpNames.replace(",", ";")
                // The ccs list is filled from recEmpNames, split the same way as the ids.
                val ccReceivers = recEmpNames.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                ccs = ccReceivers.toList()

            }

            2->{
                empId = 0
                // Type 2 rows show a fixed label instead of a sender.
                empName="草稿"
            }

            else->{
                empId = model.empId
                empName = model.empName
            }
        }
    }
}
