/*
 * Builds a title of year, month and week-of-month number for the seven days that begin at a given
 * date. formatWeekLabel gets those days from getWeekDates. A week that holds a month's 1st is
 * labelled week 1 of that month. Otherwise the number is worked out from how far the month's first
 * week reaches into the previous month.
 */
package app.calendar

import app.util.DateTimeHelper
import java.util.Calendar
import java.util.Date

class WeekLabels {
    /**
     * The companion itself is a Helper, so WeekLabels.formatWeekLabel(...) works without going
     * through instance, which is a second, separate Helper.
     */
    companion object : Helper() {
        val instance = Helper()
    }

    open class Helper {
        /**
         * 返回该周所在月份及其在月内第几周的标题
         */
        fun formatWeekLabel(currentDate: Date): String {
            // c is reused inside the find lambda to read each day's day-of-month.
            val c = Calendar.getInstance()
            //格式化标题
            var label: String? = null
            //获取该周每一天的日期
            val weekDates = getWeekDates(currentDate)
            //查找该周中是否有某月的1号
            val date = weekDates.find { c.time = it;c.get(Calendar.DAY_OF_MONTH) == 1 }
            val ca = Calendar.getInstance()
            ca.time = currentDate
            //该周在月内的序号，默认第1周
            var weekOfMonth = 1

            // With no 1st in this week, the date is moved forward by the number of prior-month
            // days in the month's first week, and DAY_OF_WEEK_IN_MONTH then counts weeks. For
            // example, an offset of 3 moves the 10th to the 13th, which gives week 2.
            if (date == null) {//计算出本月第一天，并截取偏移量

                val monthStart = Calendar.getInstance()
                monthStart.time = currentDate
                monthStart.set(Calendar.DAY_OF_MONTH, 1)
                //取本月第一天所在的周
                val date = DateTimeHelper.getWeekByDate(monthStart.time)
                val weekDates = getWeekDates(date)
                //该周中不属于本月的天数
                val dayoff = (weekDates.filter {
                    ((DateTimeHelper.formatDate(monthStart.time, "yyyy-MM")) != (DateTimeHelper.formatDate(it, "yyyy-MM")))
                }).count()
                ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + dayoff)
                //获取所在月份第几周
                weekOfMonth = ca.get(Calendar.DAY_OF_WEEK_IN_MONTH)
            } else {
                ca.time = date
            }
            label = DateTimeHelper.formatDate(ca.time, "yyyy年MM月")
            label += "第" + weekOfMonth + "周"

            return label
        }

        /**
         *
         * @param weekByDate 返回一周从周开始天到周的第七天
         * @return
         */
        fun getWeekDates(weekByDate: Date): List<Date> {
            val weekBegin = DateTimeHelper.getStartOfDay(weekByDate)
            // getBetweenDates receives the day after the sixth day from weekByDate as its end
            // bound.
            val sun = DateTimeHelper.addDays(weekByDate, 6)
            return DateTimeHelper.getBetweenDates(weekBegin, DateTimeHelper.getNextDay(sun))
        }
    }


}
