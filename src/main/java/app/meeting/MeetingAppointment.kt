/*
 * Turns an AppointmentListModel into display values. init copies the id, subject, flowId, roomName
 * and status once, and builds the time range text once. taskType and statusText are worked out
 * again from status on each read.
 */
package app.meeting

import app.util.DateTimeHelper
import com.valdavo.iofficemx.module.meeting.network.model.AppointmentListModel

/**
 * Appointment Model in Meeting Module
 */
class MeetingAppointment(model: AppointmentListModel) {
    private val id: Int
    private val subject: String
    private val flowId: String
    private val roomName: String
    private val timeText: String
    private var status: Int

    init {
        this.id = model.id
        this.subject = model.subject
        this.flowId = model.flowId
        this.roomName = model.roomName

        // Both times set gives "<start as yyyy-MM-dd HH:mm>-<end as HH:mm>". Only the start gives
        // the start alone, only the end gives the end's HH:mm alone, and neither gives an empty
        // string.
        val timeBuilder = StringBuilder()
        if (model.startTime != null) {
            timeBuilder.append(DateTimeHelper.formatDate(model.startTime, "yyyy-MM-dd HH:mm"))
        }
        if (model.startTime != null && model.endTime != null) {
            timeBuilder.append("-")
        }
        if (model.endTime != null) {
            timeBuilder.append(DateTimeHelper.formatDate(model.endTime, "HH:mm"))
        }
        this.timeText = timeBuilder.toString()
        this.status = model.status
    }

    fun getFlowId(): String {
        return this.flowId
    }

    /**
     * Status -2, -1 or 0 maps to "taskdraft". Every other value, including codes not listed in
     * statusText, maps to "taskrequire".
     */
    val taskType: String
        get() = if (this.status == -2 || this.status == -1 || this.status == 0) {
            "taskdraft"
        } else {
            "taskrequire"
        }

    fun getId(): Int {
        return this.id
    }

    fun getRoomName(): String {
        return this.roomName
    }

    fun getStatus(): Int {
        return this.status
    }

    /**
     * Codes -2 through 3 each map to a fixed label; any other value yields an empty string. The
     * local var shadows the status field inside this getter.
     */
    val statusText: String
        get() {
            var status: String
            when (this.status) {
                -2 -> status = "\u88ab\u9a73\u56de"
                -1 -> status = "\u5df2\u64a4\u9500"
                0 -> status = "\u8349\u7a3f"
                1 -> status = "\u5ba1\u6279\u4e2d"
                2 -> status = "\u5df2\u901a\u8fc7"
                3 -> status = "\u5df2\u5b8c\u6210"
                else -> status = ""
            }
            return status
        }

    fun getSubject(): String {
        return this.subject
    }

    fun getTimeText(): String {
        return this.timeText
    }
}
