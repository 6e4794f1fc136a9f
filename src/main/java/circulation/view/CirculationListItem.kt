/*
 * Builds a display row for a circulation list out of a network ListItem, copying its fields and
 * choosing employee and recipient data by the row type passed in. Type 1 parses the recipient id
 * and name strings into lists. Type 2 uses employee id 0 and a fixed name. Any other type takes
 * the employee from the model. getFormattedDate picks one of two DateTimeHelper formats from the
 * mutable shortDate flag.
 */
package circulation.view

import app.util.DateTimeHelper

import com.valdavo.iofficemx.network.model.circulation.ListItem

import java.util.Date

class CirculationListItem(type: Int, model: ListItem)  {
    val type: Int
    val id: Int
    val dbVersion: String
    val subject: String
    val content: String
    val createDate: Date
    val status: Int
    /**
     * These lists start empty and only type 1 fills them, so other types keep empty lists.
     */
    var recipientIds: List<String>
    var recipientNames: List<String>
    var replyCount: Int
    var attCount: Int
    var isReaded: Boolean
    var isConfirm: Boolean
    /**
     * Defaults to true, so getFormattedDate uses DateTimeHelper.convertTime unless a caller sets
     * this to false.
     */
    var shortDate: Boolean = true
    val empId: Int
    val empName: String

    init {
        this.type = type
        this.id = model.id
        this.dbVersion = model.dbVersion
        this.subject = model.subject
        this.content = model.content
        this.createDate = model.createDate
        this.status = model.status
        this.recipientIds = ArrayList<String>()
        this.recipientNames = ArrayList<String>()
        this.replyCount = model.replyCount
        this.attCount = model.attCount
        this.isReaded = model.isReaded
        this.isConfirm = model.isConfirm

        // Every branch must assign both empId and empName, because they are vals with no
        // initializer.
        when (type) {
            1 -> {
                this.empId = 0
                this.empName = ""

                // Recipient lists arrive as ","/";"-separated strings; trailing empty entries are dropped
                recipientIds = (model.recEmpIDs.replace(",", ";")
                    .split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toList())
                // For example "A,B;" becomes "A;B;", then splits to ["A","B",""], and the trailing
                // empty entry is dropped. An empty entry in the middle, as in "A;;B", is kept.
                recipientNames =
                    (model.recEmpNames.replace(",", ";")
                        .split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toList())
            }
            2 -> {
                this.empId = 0
                this.empName = "草稿"
            }
            else -> {
                this.empId = model.empId
                this.empName = model.empName
            }
        }
    }

    fun getFormattedDate(): String {
        val date = createDate
        if (shortDate) {
            return DateTimeHelper.convertTime(date.time)
        }
        return DateTimeHelper.convertDateToString(date)
    }
}
