/*
 * Holds one module entry for a list: a mode code, a title, an optional drawable icon, a subtitle
 * and a badge count string. The badge getter turns the stored count into display text. getIconRes
 * maps the mode code to a resource id and returns 0 for any code it does not list.
 */
package app.message

import android.graphics.drawable.Drawable
import app.util.StringUtils
import com.valdavo.iofficemx.R

class ModuleItem(var modeCode: String, var title: String) {
    var icon: Drawable? = null
    private var iconRes = R.mipmap.ic_module_blank
    var subtitle: String = ""
    /**
     * The getter rewrites the stored string for display: empty gives "", "0" gives "", "150" gives
     * "99+", and "7" is returned unchanged.
     */
    var badgeText: String? = ""
        get() {
            if (StringUtils.isEmpty(field)) {
                return ""
            }
            val count = field!!.toInt()
            if (count == 0) return ""
            if (count > 99) return "99+"
            return field
        }

    /**
     * Several codes share one drawable; for example, Topic, Supervise, CarManage and
     * ArchivesManage all give the topic icon. Portal is the only code that maps to a mipmap.
     */
    fun getIconRes(): Int = when (modeCode) {
        "Task" -> R.drawable.ic_svg_work_item_task
        "Topic" -> R.drawable.ic_svg_work_item_topic
        "Document" -> R.drawable.ic_svg_work_item_document
        "Knowledge" -> R.drawable.ic_svg_work_item_file_manage
        "Schedule" -> R.drawable.ic_svg_work_item_schedule
        "Circulation" -> R.drawable.ic_svg_work_item_circulation
        "Supervise" -> R.drawable.ic_svg_work_item_topic
        "Survey" -> R.drawable.ic_svg_work_item_survey
        "BPM" -> R.drawable.ic_svg_work_item_flow
        "WebApplication" -> R.drawable.ic_svg_work_item_default
        "Portal" -> R.mipmap.ic_png_work_item_portal
        "Meeting" -> R.drawable.ic_svg_work_item_meeting
        "CarManage" -> R.drawable.ic_svg_work_item_topic
        "ArchivesManage" -> R.drawable.ic_svg_work_item_topic
        "Forum" -> R.drawable.ic_svg_work_item_forum
        "Attendance" -> R.drawable.ic_svg_work_item_attendance
        else -> 0
    }

    // True when the badge text is empty
    fun hasBadge(): Boolean = StringUtils.isEmpty(badgeText)
}
