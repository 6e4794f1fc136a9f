/*
 * Stores CpSchedule rows keyed by scheduleId through the schedule DAO of the shared
 * AppDatabaseHelper. saveSchedule inserts a row when none has that scheduleId and otherwise
 * overwrites the editable fields. deleteSchedule and getSchedule use the same key. Each method
 * catches SQLException, prints its stack trace and falls back to no action, false or null.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import repository.ScheduleRepository
import com.valdavo.iofficemx.module.db.model.CpSchedule
import java.sql.SQLException
import java.util.Date

/**
 * 日程仓库
 */
class CpScheduleStore(val context: Context) : ScheduleRepository {

    /**
     * 删除日程
     * @param scheduleId
     */
    override fun deleteSchedule(scheduleId: Int) {
        // The helper is fetched before the try block, so only the DAO calls are covered by the
        // SQLException catch.
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val deleteBuilder = dbHelper.cpScheduleDao.deleteBuilder()
            deleteBuilder.where().eq("scheduleId", scheduleId)
            // Removes every row with this scheduleId. The deleted count is not reported to the
            // caller.
            deleteBuilder.delete()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * 保存日程
     * @param scheduleId
     * @param subject
     * @param content
     * @param userId
     * @param userName
     * @param fromDate
     * @param toDate
     * @param rate
     * @param privateFlag
     * @param outGoFlag
     * @param remind
     * @param remindMinute
     * @param remindTimes
     * @return
     */
    override fun saveSchedule(
        scheduleId: Int,
        subject: String?,
        content: String?,
        userId: Int,
        userName: String?,
        fromDate: Date?,
        toDate: Date?,
        rate: String?,
        privateFlag: Boolean,
        outGoFlag: Boolean,
        remind: Boolean,
        remindMinute: Int,
        remindTimes: Int
    ): Boolean {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val cpScheduleDao = dbHelper.cpScheduleDao
            val queryBuilder = cpScheduleDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("scheduleId", scheduleId)
            // The first matching row decides between insert and update.
            val cpSchedule = queryBuilder.queryForFirst()
            if (cpSchedule == null) {
                // The constructor takes remindMinute before remind, which is a different order
                // from this method's parameters.
                val schedule = CpSchedule(
                    scheduleId,
                    userId,
                    userName,
                    subject,
                    fromDate,
                    toDate,
                    content,
                    rate,
                    privateFlag,
                    outGoFlag,
                    remindMinute,
                    remind,
                    remindTimes
                )
                cpScheduleDao.create(schedule)
            } else {
                // userId and userName are set only when the row is created. This update branch
                // leaves them unchanged.
                cpSchedule.setSubject(subject)
                cpSchedule.setContent(content)
                cpSchedule.setRate(rate)
                cpSchedule.setFromDate(fromDate)
                cpSchedule.setToDate(toDate)
                cpSchedule.setPrivateFlag(privateFlag)
                cpSchedule.setOutGoFlag(outGoFlag)
                cpSchedule.setRemind(remind)
                cpSchedule.setRemindMinute(remindMinute)
                cpSchedule.setRemindTimes(remindTimes)
                cpScheduleDao.update(cpSchedule)
            }
            // True means the insert or update ran without a SQLException.
            return true
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取日程
     * @param scheduleId
     * @return
     */
    override fun getSchedule(scheduleId: Int): CpSchedule? {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val queryBuilder = dbHelper.cpScheduleDao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("scheduleId", scheduleId)
            // Returns null when no row has this scheduleId.
            return queryBuilder.queryForFirst()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }
}
