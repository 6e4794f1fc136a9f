/*
 * Holds a department schedule list and a loading flag as live data, fills them from the department
 * calendar service, and arranges the data into tables of day cells. buildMonthWeeks splits a month
 * into rows of "yyyy-MM-dd" strings. buildScheduleTables then gives each department one row with
 * one DaySchedule per day string. Each cell collects the schedules whose from/to dates cover that
 * day, and toTextTables flattens the cells into display strings. Date comparisons use whole days
 * only.
 */
package com.valdavo.iofficemx.module.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.schedule.ScheduleService
import app.util.formatDay
import app.util.formatMinute
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleDept
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.min

class DeptViewModel(app: Application): AndroidViewModel(app) {
    private val depts = MutableLiveData<List<ScheduleDept>>()
    private val loading = MutableLiveData<Boolean>()

    class TextChoice(var isSelected: Boolean, var text: String, var days: List<String>)

    /**
     * One table cell: a "yyyy-MM-dd" day plus the matching schedules and their display lines. Both
     * lists stay empty when nothing matches.
     */
    class DaySchedule(var day: String) {
        var texts = listOf<String>()

        var schedules = listOf<Schedule>()

        // Parses day with the default locale and compares year, month and day of month with the
        // current time. A day that fails to parse yields false instead of throwing.
        val isToday: Boolean get() {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val sDate = dateFormat.parse(day)?: return false
                val target = Calendar.getInstance().apply { time = sDate }
                val now = Calendar.getInstance()
                return ((target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) &&
                        (target.get(Calendar.MONTH) == now.get(Calendar.MONTH))&&
                        (target.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)))
            }catch (e: ParseException) {}
            return false
        }
    }

    /**
     * Joins each cell's lines with two spaces, so an empty cell becomes an empty string. The
     * nesting of the result mirrors the input tables.
     */
    fun toTextTables(tables: List<List<DaySchedule>>): List<List<String>> {
        return tables.map { rows ->
            rows.map { it.texts.joinToString("  ") }.toList()
        }.toList()
    }

    /**
     * Rows come out in netData order, and each row has one cell per entry of days.
     */
    fun buildScheduleTables(netData: List<ScheduleDept>, days: List<String>): List<List<DaySchedule>> {
        return netData.map { buildDeptRow(it, days) }
    }

    fun buildDeptRow(dept: ScheduleDept, days: List<String>): List<DaySchedule> {
        return days.map {
            // A department with no schedules gets blank cells without any date parsing.
            if (dept.schedule.isEmpty()) {
                DaySchedule(it)
            } else {
                buildDaySchedule(it, dept.schedule)
            }
        }.toList()
    }

    fun buildDaySchedule(day: String, schedules: List<Schedule>): DaySchedule {
        val texts = mutableListOf<String>()
        val calendar = mutableListOf<Schedule>()

        // A schedule spanning several days is added to the cell of every day between its from and
        // to dates, inclusive.
        for (schedule in schedules) {
            val fromDate = schedule.fromDate.formatDay()
            val toDate = schedule.toDate.formatDay()
            if (isDateInRange(day, fromDate, toDate)) {
                // Takes the second space-separated piece of each formatted timestamp. For example,
                // pieces "09:00" and "10:30" with subject Review give "09:00~10:30 Review". This
                // expects formatMinute output to contain a space.
                texts.add("${schedule.fromDate.formatMinute().split(" ")[1] + "~" + schedule.toDate.formatMinute().split(" ")[1]} ${schedule.subject}")
                calendar.add(schedule)
            }
        }

        // Both lists grow together, so this holds exactly when at least one schedule matched.
        // Otherwise a blank cell is returned.
        if(texts.isNotEmpty() && calendar.isNotEmpty()) {
            return DaySchedule(day).apply {
                this.schedules = calendar
                this.texts = texts
            }
        }
        return DaySchedule(day)
    }

    fun getDepts(): MutableLiveData<List<ScheduleDept>> = depts
    /**
     * Sets loading before subscribing; DeptLoadCallback clears it and, on success, replaces depts.
     * Assigning value directly is only allowed on the main thread.
     */
    fun loadDepts(deptId: Int, startDate: String, endDate: String) {
        loading.value = true
        val context = getApplication<Application>().applicationContext
        ScheduleService.getDepCalendar(context, deptId, startDate, endDate).subscribe(DeptLoadCallback(context, this))
    }

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun buildMonthWeeks(year: Int, month: Int): List<List<String>> {
        // month is 1-based here, while GregorianCalendar counts months from 0.
        val calendar = GregorianCalendar(year, month - 1, 1)
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val weekACount = calendar.get(Calendar.DAY_OF_WEEK)
        calendar.set(Calendar.DAY_OF_MONTH, maxDayOfMonth)
        val weekBCount = calendar.get(Calendar.DAY_OF_WEEK)

        val weeks = mutableListOf<List<String>>()
        // Rows are 7-day chunks starting at day 1, not calendar weeks. For a 31-day month, 31/7+1
        // = 5 rows, the last holding days 29–31. For a 28-day month, the else branch also gives 5.
        val weekCount = if (Calendar.MONDAY == weekACount && Calendar.SUNDAY == weekBCount) {
            if (maxDayOfMonth % 7 == 0) maxDayOfMonth / 7 else maxDayOfMonth / 7 + 1
        } else {
            maxDayOfMonth / 7 + 1
        }
        for (i in 0 until weekCount) {
            val days = mutableListOf<String>()
            val from = (i * 7 + 1)
            val to = min((from + 6), maxDayOfMonth)
            // Drops the surplus row: for 28 days, the fifth pass has from = 29 > 28.
            if (from > maxDayOfMonth) {
                continue
            }
            for (day in from..to) {
                days.add("$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}")
            }
            if (days.isNotEmpty()){
                weeks.add(days)
            }
        }
        return weeks
    }

    fun isDateInRange(dateStr: String, start: String, end: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            // A parse failure or a null parse result means not in range.
            val date = sdf.parse(dateStr)?: return false
            val startTime = sdf.parse(start)?: return false
            val endTime = sdf.parse(end)?: return false

            // 转换为 Calendar 以处理可能的时间部分
            val cal = Calendar.getInstance().apply { time = date }
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)

            val startCal = Calendar.getInstance().apply { time = startTime }
            startCal.set(Calendar.HOUR_OF_DAY, 0)
            startCal.set(Calendar.MINUTE, 0)
            startCal.set(Calendar.SECOND, 0)
            startCal.set(Calendar.MILLISECOND, 0)

            val endCal = Calendar.getInstance().apply { time = endTime }
            endCal.set(Calendar.HOUR_OF_DAY, 0)
            endCal.set(Calendar.MINUTE, 0)
            endCal.set(Calendar.SECOND, 0)
            endCal.set(Calendar.MILLISECOND, 0)

            // Both ends are inclusive, so a schedule whose from and to fall on the same day
            // matches that day.
            return (cal == startCal || cal.after(startCal)) && (cal == endCal || cal.before(endCal))
        } catch (e: ParseException) {
            return false
        }
    }
}
