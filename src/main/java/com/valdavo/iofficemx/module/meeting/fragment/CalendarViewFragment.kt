/*
 * Shows a month calendar of meetings and, under it, the meetings that overlap the selected day.
 * Each month's meetings come from MeetingRepository over a window padded by six days on each side.
 * They are cached in monthModels, filtered for the selected day into the adapter's list, and
 * turned into calendar decorators. Date changes, month changes, onStart and RefreshEvent all go
 * through showMonth or loadMonth. Those end in updateListData and updateDecorators, which compute
 * on a background thread and touch views on the UI thread. initViews must run first, because it
 * registers EventBus and wires the calendar and the adapter.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.meeting.network.MeetingRepository
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult
import com.prolificinteractive.materialcalendarview.CalendarDay
import decorator.CalendarDecorator
import event.RefreshEvent
import kotlinx.android.synthetic.main.fragment_meeting_calendar.*
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.alibaba.android.arouter.launcher.ARouter

class CalendarViewFragment : BaseFragment() {
    /**
     * Backing list of the adapter; it is cleared and refilled in place on the UI thread, so the
     * adapter keeps the same reference.
     */
    private val models = mutableListOf<CalendarListModel>()
    /**
     * Cache of fetched meetings keyed by monthKey with a 1-based month, so Calendar month index 2
     * is stored under "<year>-3".
     */
    private val monthModels = HashMap<String, List<CalendarListModel>>()

    /**
     * ProgressObserver for a sign-in request; on success it passes the MeetingSignResult as the
     * "model" parcelable to the result route.
     */
    private class SignResultCallback(activity: FragmentActivity?) : ProgressObserver<MeetingSignResult>(activity) {
        override fun onNext(response: MeetingSignResult) {
            super.onNext(response)

            // 跳转到签到结果页面
            ARouter.getInstance().build("/meeting/signResult")
                    .withParcelable("model", response)
                    .navigation()
        }
    }


    /**
     * The isRegistered check stops a second register call, which EventBus rejects; the matching
     * unregister is in onDestroy.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Clips a meeting's span to the selected day: a start before that day's midnight shows "00:00
     * - " and an end after 23:59:59 shows "24:00". For example, a meeting from 22:00 the previous
     * day to 09:30 gives "00:00 - 09:30".
     */
    private fun formatTimeRange(start: Date, end: Date): String {
        val buffer = StringBuffer()

        if (DateTimeHelper.parseTime(DateTimeHelper.format(calendarView.selectedDate.date, "yyyy-MM-dd 00:00:00")).after(start)) {
            buffer.append("00:00 - ")
        } else {
            buffer.append(DateTimeHelper.format(start, "HH:mm") + "-")
        }

        if (DateTimeHelper.parseTime(DateTimeHelper.format(calendarView.selectedDate.date, "yyyy-MM-dd 23:59:59")).before(end)) {
            buffer.append("24:00")
        } else {
            buffer.append(DateTimeHelper.format(end, "HH:mm"))
        }

        return buffer.toString()
    }

    private fun initViews() {
        registerEventBus()

        initCalendar()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = SimpleDataBindingAdapter(models, R.layout.adapter_meeting_calendar, BR.item)
            .apply {
                // Items with flowStatus 1 open the workflow task instead of the meeting detail.
                setOnItemClickListener { _, position ->
                    if (models[position].flowStatus == 1) {
                        val flowId = models[position].flowId
                        FlowRouter.openFlowDetail("", "taskTodo", flowId)
                    } else {
                        openDetail(models[position].id)
                    }
                }
            }
    }

    /**
     * text defaults to empty; the result is handled by SignResultCallback.
     */
    private fun signIn(meetingID: Int, text: String = "") {
        MeetingRepository.signMeeting(context, meetingID, text)
            .subscribe(SignResultCallback(activity))
    }

    private fun openDetail(id: Int) {
        val intent = Intent(context, MeetingDetailActivity::class.java)
        intent.putExtra("id", id)
        // Request code 1 is what onActivityResult checks to pick up the sign-in state returned
        // from the detail screen.
        startActivityForResult(intent, 1)
    }

    private fun updateDecorators(list: List<CalendarListModel>) {
        // Collects the days to mark off the main thread; meetings with isMyself go to the red set
        // and all others to the primary-color set.
        doAsync {
            val colorDates = ArrayList<CalendarDay>()
            val red = ArrayList<CalendarDay>()

            list.forEach {
                if (it.isMyself) {
                    // Each meeting marks its start day, its end day and every date
                    // generateMonthRange returns for the span; a day can appear more than once.
                    red.add(CalendarDay.from(it.startTime))
                    red.add(CalendarDay.from(it.endTime))

                    DateTimeHelper.generateMonthRange(it.startTime, it.endTime).forEach { date ->
                        red.add(CalendarDay.from(date))
                    }
                } else {
                    colorDates.add(CalendarDay.from(it.startTime))
                    colorDates.add(CalendarDay.from(it.endTime))

                    DateTimeHelper.generateMonthRange(it.startTime, it.endTime).forEach { date ->
                        colorDates.add(CalendarDay.from(date))
                    }
                }
            }

            uiThread {
                // The background work can finish after the fragment has lost its view, and
                // calendarView would then be unavailable.
                if (!isAdded || view == null) return@uiThread
                val primaryColor = UiUtils.getPrimaryColor(context)
                // Clears old decorators so repeated loads replace the marks instead of stacking
                // them.
                calendarView.removeDecorators()
                calendarView.addDecorator(CalendarDecorator(primaryColor, colorDates))
                calendarView.addDecorator(CalendarDecorator(requireContext().resources.getColor(R.color.red), red))
            }
        }
    }

    private fun updateListData(list: List<CalendarListModel>) {
        doAsync {

            // Sign-in is offered only when the selected day equals today by the yyyyMMdd string.
            val canSign = DateTimeHelper.format(calendarView.selectedDate.date, "yyyyMMdd") ==
                    DateTimeHelper.format(Calendar.getInstance().time, "yyyyMMdd")
            list.forEach {
                it.isCanSign = canSign
                // The item button opens the detail if the meeting already has a signTime, and
                // otherwise signs in; it looks the id up in models, so it relies on this list
                // having been swapped in.
                it.listener = BaseRecyclerViewAdapter.OnItemClickListener { _, id ->
                    if (models.first { m -> m.id == id }.signTime != null) {
                        openDetail(id)
                    } else {
                        signIn(id)
                    }
                }

                it.showTime = formatTimeRange(it.startTime, it.endTime)
            }

            // The list swap and notify happen on the UI thread, because the adapter reads models
            // there.
            uiThread {
                models.clear()
                models.addAll(list)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // When "id" is missing the default is 0, and null data makes paramId null, so no model
            // matches; the list is still redrawn.
            val paramId = data?.getIntExtra("id", 0)
            val paramRet = data?.getParcelableExtra<ParticipantBean?>("participant")

            // Marks the returned meeting as signable and copies the participant's signTime, so its
            // button then opens the detail.
            models.firstOrNull { it.id == paramId }?.run {
                isCanSign = true
                signTime = paramRet?.signTime
            }

            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meeting_calendar, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus, which is called from initViews in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshEvent) {
        // Reloads the selected month from the network, bypassing the monthModels cache.
        loadMonth(calendarView.selectedDate.year, calendarView.selectedDate.month)
    }

    override fun onStart() {
        super.onStart()

        // Uses the cached month if it is present, otherwise it fetches it.
        showMonth(calendarView.selectedDate.year, calendarView.selectedDate.month)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        initViews()
    }

    private fun getMonthModels(year: Int, month: Int): List<CalendarListModel>? {
        // month is a 0-based Calendar index here, so 1 is added to match the keys written by
        // loadMonth.
        val key = monthKey(year, month + 1)
        return monthModels[key]
    }

    /**
     * Gathers the meetings that overlap the selected day from the cached lists of its month and
     * the two neighbouring months. The neighbours are needed because fetches are padded by six
     * days. Duplicates are dropped by id.
     */
    private fun getModelsForDate(date: Date): List<CalendarListModel> {
        val newList = mutableListOf<CalendarListModel>()

        val calendar = Calendar.getInstance().apply { time = date }

        // The day window runs from midnight with zero milliseconds to the next midnight.
        val calStart = Calendar.getInstance().apply { set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0) }.apply { set(Calendar.MILLISECOND, 0) }
        val calEnd = (calStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.apply { set(Calendar.MILLISECOND, 0) }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        getMonthModels(year, month)?.forEach {
            if (it.isBetweenDate(calStart, calEnd) && newList.none { m -> m.id == it.id }) {
                newList.add(it)
            }
        }

        getMonthModels(year, month - 1)?.forEach {
            if (it.isBetweenDate(calStart, calEnd) && newList.none { m -> m.id == it.id }) {
                newList.add(it)
            }
        }

        getMonthModels(year, month + 1)?.forEach {
            if (it.isBetweenDate(calStart, calEnd) && newList.none { m -> m.id == it.id }) {
                newList.add(it)
            }
        }

        return newList
    }

    private fun monthKey(year: Int, month: Int): String {
        // Builds keys such as "<year>-3" with no zero padding, using the default locale's digits.
        return String.format(Locale.getDefault(), "%d-%d", year, month)
    }

    private fun loadMonth(year: Int, month: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // The fetch window starts six days before the 1st of the month.
        val monthStart = Calendar.getInstance().apply {
            set(year, month, 1)
            add(Calendar.DAY_OF_YEAR, -6)
        }

        // It ends six days after the day returned by DateTimeHelper.daysNum; for a 30-day month
        // that is the 6th of the following month.
        val monthEnd = Calendar.getInstance().apply {
            set(year, month, DateTimeHelper.daysNum(year, month))
            add(Calendar.DAY_OF_YEAR, 6)
        }

        MeetingRepository.getMeetingList(context, sdf.format(monthStart.time), sdf.format(monthEnd.time))
            .subscribe(object : ProgressObserver<List<CalendarListModel>>(context) {
                // The parameter shadows the field models; only the cache receives this list, and
                // the adapter list is rebuilt by updateListData.
                override fun onNext(models: List<CalendarListModel>) {
                    super.onNext(models)
                    val key = monthKey(year, month + 1)
                    monthModels[key] = models

                    val date = calendarView.selectedDate.date
                    updateListData(getModelsForDate(date))

                    // Decorators are rebuilt from this fetch alone, so after a reload only the
                    // loaded month's marks remain.
                    updateDecorators(models)
                }
            })
    }

    private fun showMonth(year: Int, month: Int) {
        val models = getMonthModels(year, month)
        if (models != null) {
            // On a cache hit the list is rebuilt for the selected date without any network call.
            updateListData(getModelsForDate(calendarView.selectedDate.date))
        } else {
            loadMonth(year, month)
        }
    }

    private fun initCalendar() {
        val calendar = Calendar.getInstance()

        calendarView.setSelectedDate(calendar.time)
        calendarView.setCurrentDate(calendar.time)
        calendarView.setTileHeightDp(40)

        calendarView.setOnDateChangedListener { widget, date, selected ->
            updateListData(getModelsForDate(date.date))
        }

        calendarView.setOnMonthChangedListener { widget, date ->
            widget.setSelectedDate(date.date)

            showMonth(date.year, date.month)
        }
    }
}
