/*
 * Storage contract for schedules keyed by scheduleId: save writes one with all its fields, get
 * reads it back, delete removes it.
 */
package repository

import com.valdavo.iofficemx.module.db.model.CpSchedule
import java.util.Date

/**
 * Locally kept schedules (app.db.CpScheduleStore).
 */
interface ScheduleRepository {
    fun deleteSchedule(scheduleId: Int)
    fun saveSchedule(scheduleId: Int, subject: String?, content: String?, userId: Int, userName: String?, fromDate: Date?, toDate: Date?, rate: String?, privateFlag: Boolean, outGoFlag: Boolean, remind: Boolean, remindMinute: Int, remindTimes: Int): Boolean
    /**
     * Null when no schedule has that id.
     */
    fun getSchedule(scheduleId: Int): CpSchedule?
}
