/*
 * Shows one week as a seven-column grid of day-of-month labels and moves it a week at a time. The
 * init block inflates the grid, builds items for the current week and installs a WeekViewAdapter.
 * nextWeek, previousWeek and setCurrentDate then shift currentDate, rebuild the items through
 * buildDayItems and refresh the adapter.
 */
package com.valdavo.iofficemx.module.scheduling.view.weekView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.WeekLabels
import com.valdavo.iofficemx.module.scheduling.R
import app.util.DateTimeHelper
import app.scheduling.DayItem
import java.util.Calendar
import java.util.Date

class WeekView (context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    var adapter: WeekViewAdapter? = null

    // 当前周的日期信息
    private var currentDate: Date

    /**
     * Also overwrites currentDate with the given date. Each date from WeekLabels.getWeekDates
     * becomes a DayItem holding its day of month and its position, so days 30, 31, 1 … 5 give
     * labels "30", "31", "1" … "5" at indices 0 to 6.
     */
    fun buildDayItems(date: Date): List<DayItem> {
        currentDate = date

        // 计算这个date所在周的7天日期
        val weekDates = WeekLabels.getWeekDates(date)
        val calendar = Calendar.getInstance()

        return listOf<DayItem>().toMutableList().also {list ->
            weekDates.forEachIndexed { index, date ->
                calendar.time = date
                val day = calendar.get(Calendar.DATE)
                list.add(DayItem(day.toString(), index))
            }
        }
    }

    init {
        // 初始化当前日期
        currentDate = DateTimeHelper.getWeekStartDate(Date())

        // 加载日期控件布局
        val view = RelativeLayout.inflate(getContext(), R.layout.layout_week_view, null) as RecyclerView
        // Index 0 places the grid beneath any children declared for this layout. The view was
        // inflated with a null root, so it has layout params only after addView, which is why the
        // width is set afterwards.
        addView(view, 0)
        view.layoutParams = view.layoutParams.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // 日期每行7项
        view.layoutManager = GridLayoutManager(context, 7)

        // 数据源初始化
        val date = DateTimeHelper.getWeekStartDate(Date())
        val weekDates = buildDayItems(date)
        val adapter = WeekViewAdapter(context, weekDates)
        this.adapter = adapter
        view.adapter = adapter
    }

    /**
     * Adds 7 days without snapping to a week start, so currentDate must already hold one.
     * notifyDataSetChanged is needed because updateItems only swaps the list.
     */
    fun nextWeek() {
        // 日期下一周
        val date = DateTimeHelper.addDays(currentDate, 7)
        currentDate = date

        // 更新日期控件数据
        this.adapter?.updateItems(buildDayItems(date))
        adapter?.notifyDataSetChanged()
    }

    fun previousWeek() {
        // 日期上一周
        val date = DateTimeHelper.minusDays(currentDate, 7)
        currentDate = date

        // 更新日期控件数据
        this.adapter?.updateItems(buildDayItems(date))
        adapter?.notifyDataSetChanged()
    }

    fun getCurrentDate(): Date {
        return currentDate
    }

    // 选中指定日期的星期
    fun setCurrentDate(date: Date?) {
        date?.let {
            currentDate = DateTimeHelper.getWeekStartDate(date)

            // 更新日期控件数据
            this.adapter?.updateItems(buildDayItems(currentDate))
            adapter?.notifyDataSetChanged()
        }
    }
}
