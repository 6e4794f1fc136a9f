/*
 * Shows a month calendar with a list of the selected day's schedules below it, fetching each
 * month's schedules from the server and caching them by month key. Calendar changes call
 * loadMonth, which on a cache miss fetches the month on an IO thread, stores it under cacheLock,
 * marks the days that have entries as calendar hints, and then rebuilds the list on the main
 * thread through refreshItems. The list merges the cached month schedules with a locally stored
 * schedule of id 0 read from the repository. A broadcast drops the current month's cache entry and
 * reloads it, and onDestroyView unregisters that receiver and cancels pending requests.
 */
package com.valdavo.iofficemx.module.schedule.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.DateTimeHelper
import app.util.UiUtils
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.activity.ScheduleContentActivity
import com.valdavo.iofficemx.module.schedule.activity.ScheduleCreatActivity
import com.valdavo.iofficemx.module.schedule.adapter.ScheduleAdapter
import com.valdavo.iofficemx.module.schedule.databinding.FragmentPersBinding
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView
import calendardata.ScheduleDataManager
import app.network.AuthAwareObserver
import api.ApiClient
import app.schedule.ScheduleApi
import net.error.ErrorResultMapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import repository.ScheduleRepository
import model.ScheduleItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_pers.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PersFragment : Hilt_PersFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: FragmentPersBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val viewBinding: FragmentPersBinding
        get() = binding!!

    private var reloadReceiver: BroadcastReceiver? = null

    /**
     * Keyed by formatMonthKey, so month index 0 of year 7 is stored under "7-1". It is written on
     * the IO thread inside loadMonth and read on the main thread, so every access goes through
     * cacheLock. initData replaces the whole map.
     */
    private var scheduleCache: HashMap<String, List<Schedule>> = hashMapOf()

    private val cacheLock = Any()

    private val disposables = CompositeDisposable()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * initData hands this same list instance to ScheduleAdapter, so refreshItems must clear and
     * refill it in place rather than assign a new list.
     */
    private var listItems: MutableList<ScheduleItem>? = null
    private var adapter: ScheduleAdapter? = null
    /**
     * Holds the source schedules in the same order as listItems, so a row position indexes both
     * lists in the click listener.
     */
    private var schedules: List<Schedule>? = null

    @Inject
    lateinit var repository: ScheduleRepository

    private fun setupCalendarListeners() {
        scheduleView.apply {
            // Every calendar change goes through loadMonth, which either fetches the month or
            // rebuilds the list from the cache.
            setOnCalendarChangeListener { year, month, day ->
                loadMonth(year, month)
            }
            setCanlendarUpIconClick {
                // The picker opens on the calendar's current date, and the chosen value is passed
                // back to the calendar through selectDate.
                UiUtils.showDatePicker(
                    requireActivity(),
                    DatePickerType.TYPE_YMD,
                    dateFormat.format(scheduleView.currentDate)
                ) {
                    scheduleView.selectDate(it)
                }
            }
            setGoToClick { setTodayToView() }
        }
    }

    private fun setupItemClickListener() {
        // Opens the editor when the clicked row's source schedule has id 0 and the details screen
        // otherwise. This depends on schedules and listItems staying aligned by position.
        adapter?.setOnItemClickListener { view, position ->
            if (schedules?.get(position)?.takeIf { it.scheduleId == 0 } != null) {
                ScheduleCreatActivity.start(
                    requireActivity(),
                    schedules?.get(position)
                )
            } else {
                ScheduleContentActivity.launch(
                    requireActivity(),
                    schedules?.get(position)
                )
            }
        }
    }

    private fun setupFabListener() {
        // If the repository holds a schedule with id 0, the editor opens with it. Otherwise the
        // editor gets the calendar's current date and time as "SelectDate".
        fabAddUp.setOnClickListener {
            val intent = Intent(requireActivity(), ScheduleCreatActivity::class.java)
            val draftSchedule = getDraftSchedule()
            if (draftSchedule == null) {
                intent.putExtra(
                    "SelectDate",
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(scheduleView.currentDate)
                )
            } else {
                intent.putExtra("Schedule", draftSchedule)
            }
            startActivity(intent)
        }
    }

    /**
     * month is a 0-based Calendar month. On a cache miss this requests the whole month; on a hit
     * it only rebuilds the list.
     */
    private fun loadMonth(year: Int, month: Int) {
        if (getMonthSchedules(year, month) == null) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, 1)

            val startDate = dateFormat.format(calendar.time)
            // The range ends on the last day of the month, taken from
            // DateTimeHelper.getDaysInMonth, so a single request covers the whole month.
            calendar.set(year, month, DateTimeHelper.getDaysInMonth(year, month))
            val endDate = dateFormat.format(calendar.time)

            // Errors go through ErrorResultMapper, and the map block below runs on the IO thread.
            ApiClient.createService(requireActivity(), ScheduleApi::class.java)
                .getSchedules(startDate, endDate)
                .onErrorResumeNext(ErrorResultMapper<List<Schedule>>())
                .subscribeOn(Schedulers.io())
                .map {
                    // The response is cached before the hints are computed, so the
                    // getMonthSchedules lookup inside hasScheduleOnDate already sees this month.
                    synchronized(cacheLock) { scheduleCache[formatMonthKey(year, month)] = it }

                    // A LinkedHashSet removes duplicates, because start and end dates can also
                    // appear among the dates between them.
                    val selectedDateSet: MutableSet<Date> = LinkedHashSet()
                    it.forEach {
                        selectedDateSet.add(it.getFromDate())
                        selectedDateSet.add(it.getToDate())
                        val dates = DateTimeHelper.getDatesBetween(
                            it.getFromDate(),
                            it.getToDate()
                        )
                        selectedDateSet.addAll(dates)
                    }

                    val scheduledDays =
                        mutableListOf<Int>()
                    val calendar = Calendar.getInstance()
                    selectedDateSet.forEach {
                        calendar.time = it

                        // Only days that fall in the requested year and month are marked, so a
                        // schedule that runs into the next month marks just its days in this
                        // month.
                        if (hasScheduleOnDate(it) && calendar.get(Calendar.YEAR) == year
                            && calendar.get(Calendar.MONTH) == month
                        ) {
                            scheduledDays.add(
                                calendar.get(
                                    Calendar.DAY_OF_MONTH
                                )
                            )
                        }
                    }

                    // The month's old hints are removed before the new ones are added, so days
                    // whose schedules are gone lose their mark.
                    val pickedDateSet = ScheduleDataManager.getInstance(requireActivity()).getScheduleHints(year, month)
                    ScheduleDataManager.getInstance(requireActivity())
                        .removeScheduleHints(year, month, pickedDateSet)
                    ScheduleDataManager.getInstance(requireActivity())
                        .addScheduleHints(year, month, scheduledDays)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
                .subscribe(object : AuthAwareObserver<List<Int>>(requireActivity()) {
                    // Runs on the main thread. It rebuilds the list for the calendar's current
                    // date and redraws the calendar so the new hints show.
                    override fun onNext(t: List<Int>) {
                        super.onNext(t)
                        refreshItems(scheduleView.currentDate)
                        scheduleView.invalidateCalendarViews()
                    }
                })
        } else {
            refreshItems(scheduleView.currentDate)
        }
    }

    /**
     * Rebuilds the rows for date. A schedule's own start time is used only if it starts that day,
     * otherwise "00:01"; the end time works the same way with "23:59". For example, a schedule
     * from day 3 14:00 to day 5 10:00 shows 00:01–23:59 on day 4 and 00:01–10:00 on day 5.
     */
    fun refreshItems(date: Date) {
        listItems?.clear()

        // Stored so the click listener can map a row position back to its schedule.
        schedules = getSchedulesForDate(date)
        schedules?.let {
            val sdfDate = dateFormat.format(date)
            it.forEach { data ->
                val item = ScheduleItem()
                val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                if (dateFormat.format(data.getFromDate()) == sdfDate) {
                    item.startTime = sdfTime.format(data.getFromDate())
                } else {
                    item.startTime = "00:01"
                }
                if (dateFormat.format(data.getToDate()) == sdfDate) {
                    item.endTime = sdfTime.format(data.getToDate())
                } else {
                    item.endTime = "23:59"
                }
                // The subject is copied only when it is non-empty; otherwise the item keeps its
                // default subject.
                if (!TextUtils.isEmpty(data.getSubject())) {
                    item.subject = data.getSubject()
                }
                item.scheduleId = data.getScheduleId()
                listItems?.add(item)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Resets the cache, creates the list and its adapter, and attaches a divider decoration to the
     * calendar's list.
     */
    private fun initData() {
        synchronized(cacheLock) { scheduleCache = hashMapOf() }
        listItems = ArrayList()
        adapter = ScheduleAdapter(requireActivity(), listItems!!)

        val decoration = ColorDecoration(requireActivity(), R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.margin_medium)
        scheduleView.recyclerView.addItemDecoration(decoration)

        scheduleView.setRecyclerAdapter(LinearLayoutManager(requireActivity()), adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * initData must run before setupItemClickListener, because the listener is set through
     * adapter?., which does nothing while adapter is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendarListeners()
        initData()
        setupItemClickListener()
        setupFabListener()
        registerBroadcastReceiver()
    }

    /**
     * The receiver is registered on the activity, so onDestroyView must unregister it.
     */
    private fun registerBroadcastReceiver() {
        reloadReceiver = ReloadReceiver()
        val filter = IntentFilter().apply {
            addAction("hf.iOffice.Schedule.ReloadCalendar")
        }
        requireActivity().registerReceiver(reloadReceiver, filter)
    }

    private inner class ReloadReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Removing the current month's entry forces the following loadMonth to fetch again
            // instead of using the cache.
            if (intent.action == "hf.iOffice.Schedule.ReloadCalendar") {
                synchronized(cacheLock) {
                    scheduleCache.remove(
                        formatMonthKey(
                            scheduleView.currentSelectYear,
                            scheduleView.currentSelectMonth
                        )
                    )
                }
                loadMonth(
                    scheduleView.currentSelectYear,
                    scheduleView.currentSelectMonth
                )
            }
        }
    }

    private fun hasScheduleOnDate(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val fromCalendar = Calendar.getInstance()
        // from is set to midnight of the date's day, with milliseconds cleared on the next line;
        // to is one day later. Together they form the window passed to isBetweenDate.
        fromCalendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
            0
        fromCalendar[Calendar.MILLISECOND] = 0

        val toCalendar = fromCalendar.clone() as Calendar
        toCalendar.add(Calendar.DATE, 1)
        toCalendar[Calendar.MILLISECOND] = 0

        val draftSchedule = getDraftSchedule()
        if (draftSchedule != null) {
            if (draftSchedule.isBetweenDate(fromCalendar, toCalendar)) {
                return true
            }
        }

        val schedules = getMonthSchedules(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
        if (schedules != null) {
            return true
        }

        return false
    }


    /**
     * Reads the repository entry with id 0 and wraps it, or returns null if there is none. It is
     * called for every date checked, including from the IO thread inside loadMonth.
     */
    fun getDraftSchedule(): Schedule? {
        val data = repository.getSchedule(0)
        if (data != null) {
            return Schedule(data)
        }
        return null
    }

    /**
     * Converts the 0-based month to 1-based and uses default-locale digits.
     */
    private fun formatMonthKey(year: Int, month: Int): String {
        return String.format(Locale.getDefault(), "%d-%d", year, month + 1)
    }

    private fun getMonthSchedules(year: Int, month: Int): List<Schedule>? {
        val key = formatMonthKey(year, month)
        return synchronized(cacheLock) { scheduleCache[key] }
    }

    /**
     * Puts the id-0 schedule first, then the cached schedules that overlap the day. It looks only
     * in the cache entry for the date's own month and returns an empty list when nothing matches.
     */
    private fun getSchedulesForDate(date: Date): List<Schedule> {
        val calendar = Calendar.getInstance()
        val list: MutableList<Schedule> =
            java.util.ArrayList()

        calendar.time = date

        val fromCalendar = Calendar.getInstance()
        fromCalendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
            0
        fromCalendar[Calendar.MILLISECOND] = 0

        val toCalendar = fromCalendar.clone() as Calendar
        toCalendar.add(Calendar.DATE, 1)
        toCalendar[Calendar.MILLISECOND] = 0

        val draftSchedule = getDraftSchedule()
        if (draftSchedule != null) {
            if (draftSchedule.isBetweenDate(fromCalendar, toCalendar)) {
                list.add(draftSchedule)
            }
        }

        val schedules =
            getMonthSchedules(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
        if (schedules != null) {
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = date
            for (schedule in schedules) {
                if (schedule.isBetweenDate(fromCalendar, toCalendar)) {
                    list.add(schedule)
                }
            }
        }
        return list
    }

    override fun onDestroyView() {
        // The receiver touches the views, so it must not outlive them
        reloadReceiver?.let { requireActivity().unregisterReceiver(it) }
        reloadReceiver = null
        // Cancels any request still in flight so its onNext cannot touch views that have been torn
        // down. clear, not dispose, leaves the container usable if the view is created again.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PersFragment {
            return PersFragment()
        }
    }
}
