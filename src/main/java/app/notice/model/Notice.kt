/*
 * Gson maps the serialized fields of a notice from keys such as "Title" and "CDate", and two local
 * flags control how it is shown. formattedDate reads createDate on every access and gives relative
 * or absolute text depending on useRelativeDate. authorInfo joins the employee and department
 * names with a five-space gap.
 */
package app.notice.model

import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.util.Date

class Notice {

    @SerializedName("TypeId")
    var typeId: Int = 0

    @SerializedName("ReadCount")
    var readCount: Int? = null

    @SerializedName("Title")
    val title = ""

    @SerializedName("Content")
    var content = ""

    @SerializedName("EmpName")
    private val empName = ""

    @SerializedName("DepName")
    private val depName = ""

    @SerializedName("CDate")
    private val createDate = Date()

    @SerializedName("IoFileAtts")
    val attachments: List<IoFileAtt> = ArrayList()

    // * item subtitle
    var subtitle = ""

    // * whether use relative date
    var useRelativeDate = true

    // * format date string
    val formattedDate: String
        get() {
            return if (useRelativeDate) {
                DateTimeHelper.convertToRelativeTime(createDate.time)
            } else {
                DateTimeHelper.convertDateToString(createDate)
            }
        }

    // * author info
    val authorInfo: String
        get() {
            return "$empName     $depName"
        }

}
