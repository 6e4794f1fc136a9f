/*
 * Shows a month calendar with the selected day's schedules listed beneath it. When the calendar
 * moves to a month, loadSchedules either reuses the per-month cache or fetches that month's range
 * from ScheduleApi on an IO thread. It then stores the result in scheduleCache and replaces that
 * month's day hints in ScheduleDataManager. updateScheduleList rebuilds the list for the shown
 * date from the cache plus the locally stored schedule with id 0, keeping schedules index-aligned
 * with the adapter's items so a click maps back to a Schedule. A reload broadcast evicts the
 * current month and fetches it again.
 */
package com.valdavo.iofficemx.module.schedule.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DateTimeHelper
import app.util.UiUtils

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.adapter.ScheduleAdapter
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import calendardata.ScheduleDataManager

import api.ApiClient

import net.error.ErrorResultMapper

import app.schedule.ScheduleApi

import app.network.AuthAwareObserver

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale

import model.ScheduleItem

import repository.ScheduleRepository
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint
class ScheduleActivity : Hilt_ScheduleActivity() {

    /**
     * Backing list handed to ScheduleAdapter in initData. It is cleared and refilled in place, so
     * assigning a new instance would detach it from the adapter.
     */
    private var scheduleItems: MutableList<ScheduleItem>? = null
    /**
     * Schedules for the displayed day, in the same order as scheduleItems, so one adapter position
     * indexes both.
     */
    private var schedules: List<Schedule>? = null

    private var reloadReceiver: BroadcastReceiver? = null
    private var scheduleAdapter: ScheduleAdapter? = null

    @Inject
    lateinit var repository: ScheduleRepository
    /**
     * Schedules per month, keyed by monthKey. A present entry means the month is already fetched,
     * and loadSchedules then skips the network.
     */
    private var scheduleCache: HashMap<String, List<Schedule>> = HashMap()
    /**
     * Day-only format, used both to build the request range and to test whether a schedule starts
     * or ends on the shown day.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    companion object {
        private const val ACTION_RELOAD_SCHEDULE = "hf.iOffice.Schedule.ReloadCalendar" // 更新日历
    }

    /**
     * Evicts the cache entry for the calendar's selected month before calling loadSchedules, so
     * the cache check misses and the month is requested again.
     */
    private inner class ReloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_RELOAD_SCHEDULE -> {
                    this@ScheduleActivity.scheduleCache.remove(this@ScheduleActivity.monthKey(
                        this@ScheduleActivity.findViewById<ScheduleView>(R.id.scheduleView).currentSelectYear,
                        this@ScheduleActivity.findViewById<ScheduleView>(R.id.scheduleView).currentSelectMonth
                    ))
                    this@ScheduleActivity.loadSchedules(
                        this@ScheduleActivity.findViewById<ScheduleView>(R.id.scheduleView).currentSelectYear,
                        this@ScheduleActivity.findViewById<ScheduleView>(R.id.scheduleView).currentSelectMonth
                    )
                }
            }
        }
    }

    /**
     * initData must run before the adapter-dependent bindings: bindItemClickListener reaches the
     * adapter through a safe call, so binding it earlier would attach no listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        title = getString(R.string.mySchedule)
        setContentView(R.layout.activity_schedule_calendar)

        setupCalendarListeners()
        initData()
        bindItemClickListener()
        bindFabClickListener()
        registerReloadReceiver()
    }

    /**
     * Items whose Schedule has scheduleId 0 open ScheduleCreatActivity with that schedule for
     * editing, and all others open ScheduleContentActivity. The position is looked up in
     * schedules, which updateScheduleList keeps aligned with the adapter's items.
     */
    private fun bindItemClickListener() {
        scheduleAdapter?.setOnItemClickListener { view, position ->
            var isEdit = false
            schedules?.get(position)?.let {
                if (it.scheduleId == 0) {
                    isEdit = true
                }
            }
            if (isEdit) {
                ScheduleCreatActivity.start(this@ScheduleActivity, schedules?.get(position))
            } else {
                ScheduleContentActivity.launch(this@ScheduleActivity, schedules?.get(position))
            }
        }
    }

    private fun bindFabClickListener() {

        // When a stored schedule exists, the create screen receives it under "Schedule". Otherwise
        // it receives the calendar's current date, including time, under "SelectDate".
        findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener {
            Intent(this@ScheduleActivity, ScheduleCreatActivity::class.java).apply {
                val storedSchedule = getStoredSchedule()
                if (storedSchedule == null) {
                    putExtra(
                        "SelectDate",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                            findViewById<ScheduleView>(R.id.scheduleView).currentDate
                        )
                    )
                } else {
                    putExtra("Schedule", storedSchedule)
                }
            }.let {
                startActivity(it)
            }
        }
    }

    /**
     * Resets the cache and item list, then attaches a new adapter and an indented divider
     * decoration to the calendar's RecyclerView.
     */
    fun initData() {
        scheduleCache = HashMap()
        scheduleItems = ArrayList()
        scheduleAdapter = ScheduleAdapter(this, scheduleItems!!)
            val mDecoration = ColorDecoration(this@ScheduleActivity, R.color.divider).apply {
                setLeftPaddingRes(R.dimen.margin_medium)
            }
        findViewById<ScheduleView>(R.id.scheduleView).recyclerView.addItemDecoration(mDecoration)
        findViewById<ScheduleView>(R.id.scheduleView).setRecyclerAdapter(
            LinearLayoutManager(
                this@ScheduleActivity,
                RecyclerView.VERTICAL,
                false
            ), scheduleAdapter)

    }

    /**
     * A calendar change loads the whole month of the new position and ignores the day. The icon
     * opens a date picker seeded with the current date, and the picked value is passed to
     * selectDate. The go-to button jumps the view back to today.
     */
    private fun setupCalendarListeners() {
        // 设置日历滚动、滑动的时间改变监听
        findViewById<ScheduleView>(R.id.scheduleView).setOnCalendarChangeListener { year, month, day ->
                loadSchedules(year, month)
        }

        // 设置日历 图标 点击监听，弹出日期选择
        findViewById<ScheduleView>(R.id.scheduleView).setCanlendarUpIconClick {
            UiUtils.showDatePicker(
                this@ScheduleActivity,
                DatePickerType.TYPE_YMD,
                dateFormat.format(findViewById<ScheduleView>(R.id.scheduleView).currentDate)
            ) {
                findViewById<ScheduleView>(R.id.scheduleView).selectDate(it)
            }
        }

        // 设置日历 回到今天 点击监听

        findViewById<ScheduleView>(R.id.scheduleView).setGoToClick {
            findViewById<ScheduleView>(R.id.scheduleView).setTodayToView()
        }

    }

    /**
     * On a cache hit, only the list is rebuilt for the current date. Otherwise the month is
     * requested from day 1 to DateTimeHelper.getMaxDay. month is a zero-based Calendar month,
     * because it is passed straight to Calendar.set.
     */
    private fun loadSchedules(year: Int, month: Int) {
        if (getCachedSchedules(year, month) != null) {
            updateScheduleList(findViewById<ScheduleView>(R.id.scheduleView).currentDate)
            return
        }

        val calendar = Calendar.getInstance()
        calendar.set(year, month, 1)
        val fromDate = dateFormat.format(calendar.time)
        calendar.set(year, month, DateTimeHelper.getMaxDay(year, month))
        val toDate = dateFormat.format(calendar.time)

        // The map block runs on the IO scheduler. It first caches the response under the month
        // key, then computes which days of this month to mark.
        ApiClient.createService(this, ScheduleApi::class.java)
            .getSchedules(fromDate, toDate)
            .onErrorResumeNext(ErrorResultMapper())
            .subscribeOn(Schedulers.io())
            .map { mSchedules ->
                scheduleCache[monthKey(year, month)] = mSchedules
                // Collects each schedule's start, its end and the dates between them. The set
                // drops repeats that are equal Date values.
                val highlightDates = LinkedHashSet<Date>()
                for (schedule in mSchedules) {
                    highlightDates.add(schedule.fromDate)
                    highlightDates.add(schedule.toDate)
                    highlightDates.addAll(
                        DateTimeHelper.getDatesInRange(
                            schedule.fromDate,
                            schedule.toDate
                        )
                    )
                }
                val highlight = ArrayList<Int>()
                val cc = Calendar.getInstance()
                // Only dates inside the requested year and month add a day number, so a schedule
                // that runs into the next month marks only its days in this month. hasScheduleOn
                // is true for every date of the requested month here, because its cache entry was
                // written just above.
                for (date in highlightDates) {
                    cc.time = date
                    if (hasScheduleOn(date)) {
                        if (cc.get(Calendar.YEAR) == year && cc.get(Calendar.MONTH) == month) {
                            highlight.add(cc.get(Calendar.DAY_OF_MONTH))
                        }
                    }
                }
                // Replaces the month's hints: the existing ids are read and removed, then the
                // freshly computed day numbers are added.
                val schedulesIds = ScheduleDataManager.getInstance(this@ScheduleActivity).getScheduleHints(year, month)
                ScheduleDataManager.getInstance(this@ScheduleActivity).removeScheduleHints(year, month, schedulesIds)
                ScheduleDataManager.getInstance(this@ScheduleActivity).addScheduleHints(year, month, highlight)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : AuthAwareObserver<List<Int>>(this) {
                // Back on the main thread, rebuilds the list for the current date and redraws the
                // calendar so the new hints show.
                override fun onNext(mSchedules: List<Int>) {
                    super.onNext(mSchedules)
                    updateScheduleList(findViewById<ScheduleView>(R.id.scheduleView).currentDate)
                    findViewById<ScheduleView>(R.id.scheduleView).invalidateCalendarViews()
                }
            })
    }

    /**
     * Calendar months are zero-based, so adding one makes the key one-based: year Y with month 0
     * gives "Y-1".
     */
    private fun monthKey(year: Int, month: Int): String = String.format(Locale.getDefault(), "%d-%d", year, month + 1)

    private fun getCachedSchedules(year: Int, month: Int): List<Schedule>? = scheduleCache[monthKey(year, month)]

    /**
     * Rebuilds scheduleItems from getSchedulesForDate, then notifies the adapter. A schedule
     * running from 10:00 on the 3rd to 15:00 on the 5th shows as 10:00–23:59 on the 3rd,
     * 00:01–23:59 on the 4th and 00:01–15:00 on the 5th.
     */
    fun updateScheduleList(date: Date) {
        scheduleItems?.clear()

        schedules = getSchedulesForDate(date)

        schedules?.let {
            val dayText = dateFormat.format(date)
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            for (schedule in it) {
                val item = ScheduleItem()
                if (dateFormat.format(schedule.fromDate) == dayText) {
                    item.startTime = timeFormat.format(schedule.fromDate)
                } else {
                    item.startTime = "00:01"
                }
                if (dateFormat.format(schedule.toDate) == dayText) {
                    item.endTime = timeFormat.format(schedule.toDate)
                } else {
                    item.endTime = "23:59"
                }
                // The subject is copied only when it is non-empty; otherwise the ScheduleItem
                // keeps its own default.
                if (!TextUtils.isEmpty(schedule.subject)) {
                    item.subject = schedule.subject
                }
                item.scheduleId = schedule.scheduleId
                scheduleItems?.add(item)
            }
        }

        scheduleAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a window from midnight of date to the next midnight, with milliseconds zeroed, and
     * keeps each schedule whose isBetweenDate accepts it. The stored schedule comes first, then
     * the month's cached schedules; if the month isn't cached, only the stored schedule can
     * appear.
     */
    private fun getSchedulesForDate(date: Date): List<Schedule> {
        val daySchedules: MutableList<Schedule> = ArrayList()

        val targetDate = Calendar.getInstance()
        targetDate.time = date

        val minDate = Calendar.getInstance()
        minDate.set(
            targetDate.get(Calendar.YEAR), targetDate.get(
                Calendar.MONTH
            ), targetDate.get(
                Calendar.DAY_OF_MONTH
            ), 0, 0, 0
        )
        minDate.set(Calendar.MILLISECOND, 0)

        val maxDate = minDate.clone() as Calendar
        maxDate.add(Calendar.DATE, 1)
        maxDate.set(Calendar.MILLISECOND, 0)

        val storedSchedule = getStoredSchedule()
        if (storedSchedule != null && storedSchedule.isBetweenDate(minDate, maxDate)) {
            daySchedules.add(storedSchedule)
        }

        val month = getCachedSchedules(targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH))
        if (month != null) {
            val current = Calendar.getInstance()
            current.time = date
            for (schedule in month) {
                if (schedule.isBetweenDate(minDate, maxDate)) {
                    daySchedules.add(schedule)
                }
            }
        }

        return daySchedules
    }

    /**
     * Uses the same one-day window as getSchedulesForDate. Returns true when the stored schedule
     * falls in it; otherwise it returns true whenever the date's month has a cache entry, whatever
     * the day.
     */
    private fun hasScheduleOn(date: Date): Boolean {
        val targetDate = Calendar.getInstance()
        targetDate.time = date

        val minDate = Calendar.getInstance()
        minDate.set(
            targetDate.get(Calendar.YEAR), targetDate.get(
                Calendar.MONTH
            ), targetDate.get(
                Calendar.DAY_OF_MONTH
            ), 0, 0, 0
        )
        minDate.set(Calendar.MILLISECOND, 0)

        val maxDate = minDate.clone() as Calendar
        maxDate.add(Calendar.DATE, 1)
        maxDate.set(Calendar.MILLISECOND, 0)

        val storedSchedule = getStoredSchedule()
        if (storedSchedule != null && storedSchedule.isBetweenDate(minDate, maxDate)) {
            return true
        }

        return getCachedSchedules(targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH)) != null
    }

    /**
     * Reads the repository record with id 0 and wraps it in a Schedule. Returns null when there is
     * no such record.
     */
    private fun getStoredSchedule(): Schedule? {
        val schedule = repository.getSchedule(0)
        return if (schedule != null) {
            Schedule(schedule)
        } else null
    }

    /**
     * The receiver's filter holds only ACTION_RELOAD_SCHEDULE, so only that broadcast triggers a
     * reload.
     */
    private fun registerReloadReceiver() {
        reloadReceiver = ReloadReceiver()
        val filter = IntentFilter()
        filter.addAction(ACTION_RELOAD_SCHEDULE)
        registerReceiver(reloadReceiver, filter)
    }

}
