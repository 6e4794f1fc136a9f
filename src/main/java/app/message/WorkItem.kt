/*
 * Describes one work entry: its mode code, title, status, document-flow flag, unread count,
 * enabled flag and a free flag string. The status picks a coloured background shape. documentFlow
 * chooses which of two mode-code tables supplies the icon. The badge getter turns the stored count
 * string into display text.
 */
package app.message

import app.util.StringUtils
import com.valdavo.iofficemx.R

class WorkItem(
    var modeCode: String, var title: String,
    var status: Int,
    var documentFlow: Boolean, var unreadCount: Int = 0,var enabled:Boolean = true,
    var flag: String = ""
) {
    var subtitle: String = ""
    var badgeText: String? = ""
        get() {
            // Null, empty, "0" and non-numeric text all give "", because toIntOrNull falls back to
            // 0. "120" gives "99+", and "5" is returned unchanged.
            if (field?.isEmpty() == true) return ""
            if ((field?.toIntOrNull() ?: 0) == 0) return ""
            if ((field?.toIntOrNull() ?: 0) > 99) return "99+"
            return field
        }

    /**
     * Statuses 0 to 3 pick the blue, yellow, green and red shapes; any other value falls back to
     * blue.
     */
    fun getStatusIconRes(): Int = when (status) {
        0 -> R.drawable.shape_index_work_item_blue
        1 -> R.drawable.shape_index_work_item_yellow
        2 -> R.drawable.shape_index_work_item_green
        3 -> R.drawable.shape_index_work_item_red
        else -> R.drawable.shape_index_work_item_blue
    }

    /**
     * Flow entries use a small table keyed by flow codes, in which DocRec and DocSend share one
     * icon and unknown codes get the "others" icon. Non-flow entries use the white module icons,
     * with the default white icon for unknown codes.
     */
    fun getModeIcon(): Int = if (documentFlow) {
        when (modeCode) {
            "DocRec","DocSend" -> R.drawable.ic_svg_work_flow_document
            "0" -> R.drawable.ic_svg_work_flow_currency
            "DefaultAddFlow" -> R.drawable.ic_desk_menu_flow_add_white_24dp
            else -> R.drawable.ic_svg_work_flow_others
        }
    } else {
        when (modeCode) {
            "Task" -> R.drawable.ic_svg_work_item_task_white
            "Topic" -> R.drawable.ic_svg_work_item_topic_white
            "Document" -> R.drawable.ic_svg_work_item_document_white
            "Knowledge" -> R.drawable.ic_svg_work_item_file_manage_white
            "Schedule" -> R.drawable.ic_svg_work_item_schedule_white
            "Circulation" -> R.drawable.ic_svg_work_item_circulation_white
            "Supervise" -> R.drawable.ic_svg_work_item_supervise_white
            "Survey" -> R.drawable.ic_svg_work_item_survey_white
            "BPM" -> R.drawable.ic_svg_work_item_flow_white
            "WebApplication" -> R.drawable.ic_svg_work_item_default_white
            "Finalschedule" -> R.drawable.ic_svg_work_item_finalschedule_white
            "Portal" -> R.drawable.ic_svg_work_item_portal_white
            "Meeting" -> R.drawable.ic_svg_work_item_meeting_white
            "CarManage" -> R.drawable.ic_svg_work_item_car_white
            "ArchivesManage" -> R.drawable.ic_svg_work_item_archives_white
            "Report" -> R.drawable.ic_svg_work_item_report_white
            "Forum" -> R.drawable.ic_svg_work_item_forum_white
            "PortalFlowStat" -> R.drawable.ic_svg_work_item_flow_stat
            "Attendance" -> R.drawable.ic_svg_work_item_attendance_white
            "Staffunit" -> R.drawable.ic_all_duty_white
            "Wage" -> R.drawable.ic_svg_work_index_wage
            else -> R.drawable.ic_svg_work_item_default_white
        }
    }

    // True when the badge text is empty
    fun hasBadge(): Boolean = StringUtils.isEmpty(badgeText)
}
