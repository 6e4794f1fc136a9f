/*
 * Shows meeting rooms for a calendar view. The calendar marks the days of the month that have
 * bookings, and a sectioned list shows the rooms for the selected day. showMonthRooms reads the
 * month cache or fetches the month, then calls markCalendarDays and loadDayRooms. loadDayRooms in
 * turn reads the day cache or fetches the day, then rebuilds the list through populateDayAdapter.
 * Clicking a meeting opens a flow detail or a meeting detail, or signs the meeting and updates the
 * cached day. A DownloadEvent on the EventBus drops the selected day from the cache and reloads
 * the month.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity
import com.valdavo.iofficemx.module.meeting.network.model.MtRoomOfDayModel
import com.valdavo.iofficemx.module.meeting.network.model.RoomCalendarModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult
import event.DownloadEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_meeting_calendar_room.*
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.meeting.network.MeetingRepository
import app.meeting.section.RoomDaySection
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.UiUtils
import com.alibaba.android.arouter.launcher.ARouter

class CalendarRoomViewFragment : BaseFragment() {
    /**
     * Month results are keyed by formatMonthKey with a 1-based month. Entries are only written or
     * overwritten, never removed here.
     */
    private val roomCalendarCache = HashMap<String, List<RoomCalendarModel>>()
    /**
     * Day lists are keyed by the "yyyy-MM-dd" text of the selected date. onMessage removes the
     * current day so the next loadDayRooms fetches it again.
     */
    private val roomDayCache = HashMap<String, List<MtRoomOfDayModel>>()
    /**
     * One adapter instance is kept for every day, and populateDayAdapter clears and refills it.
     */
    private val adapter = SectionedRecyclerViewAdapter()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meeting_calendar_room, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        // The dialog is delegated to the host activity, so nothing is shown if the host is not a
        // BaseActivity. requireContext throws if the fragment is detached.
        val p = requireContext()
        if (p is BaseActivity) {
            p.showProgressDialog()
        }
    }

    override fun dismissProgressDialog() {
        val p = requireContext()
        if (p is BaseActivity) {
            p.dismissProgressDialog()
        }
    }

    private fun registerEventBus() {
        // EventBus throws when an already registered subscriber registers again. setupView runs on
        // every onViewCreated, but unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun setupView() {
        registerEventBus()
        initScheduleView()
        scheduleView.recyclerView.layoutManager = LinearLayoutManager(context)
        scheduleView.recyclerView.adapter = adapter
        // The year is read through a formatter because Date.getYear counts from 1900.
        // Date.getMonth is 0-based, which matches what showMonthRooms expects.
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(scheduleView.currentDate)
        showMonthRooms(Integer.parseInt(year), scheduleView.currentDate.month)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initScheduleView() {
        scheduleView.setOnCalendarChangeListener { year, month, _ ->
            showMonthRooms(year, month)
        }
        scheduleView.setCanlendarUpIconClick {
            // The picker opens preset to the calendar's current date, and the chosen value is
            // handed to selectDate.
            UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, dateFormat.format(scheduleView.currentDate)) { selectedDate ->
                scheduleView.selectDate(selectedDate)
            }
        }
        scheduleView.setGoToClick {
            scheduleView.setTodayToView()
        }
        scheduleView.setEmptyText("暂无会议室信息")
        scheduleView.setRecyclerAdapter(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false), adapter)
        // Context.getColor needs API 23, so older devices keep the view's default colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduleView.setHeadTextColor(requireContext().getColor(R.color.black))
            scheduleView.setHeadBackgroundColor(requireContext().getColor(R.color.white))
            scheduleView.setBackgroundColor(requireContext().getColor(R.color.background))
            scheduleView.recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
            scheduleView.findViewById<ImageView>(R.id.calendar_go_to_today).setImageResource(R.drawable.ic_mt_today_black)
        }
    }

    // Cache keys use 1-based months, the calendar reports 0-based ones
    private fun getRoomCalendars(year: Int, month: Int): List<RoomCalendarModel>? {
        val key = formatMonthKey(year, month + 1)
        return roomCalendarCache[key]
    }

    private fun formatMonthKey(year: Int, month: Int): String {
        // The month has no zero padding, so the 0-based month index 2 becomes a key ending in
        // "-3".
        return String.format(Locale.getDefault(), "%d-%d", year, month)
    }

    private fun showMonthRooms(year: Int, month: Int) {
        val rooms = getRoomCalendars(year, month)
        // On a cache hit there is no network call for the month. The day list still comes from its
        // own cache or from a fetch.
        if (rooms != null) {
            markCalendarDays(rooms)
            loadDayRooms()
        } else {
            loadMonthRooms(year, month)
        }
    }

    private fun markCalendarDays(rooms: List<RoomCalendarModel>) {
        // The days are day-of-month numbers parsed from "dd" and split by the myself flag.
        val mySelf = ArrayList<Int>()
        val otherSelf = ArrayList<Int>()
        val dayOfMonth = SimpleDateFormat("dd", Locale.getDefault())
        rooms.forEach {
            if (it.myself) {
                mySelf.add(Integer.parseInt(dayOfMonth.format(it.date)))
            } else {
                otherSelf.add(Integer.parseInt(dayOfMonth.format(it.date)))
            }
        }
        // When every booking is the user's own, the own days are passed as both arguments.
        // Otherwise the other days come first and the own days second.
        if (otherSelf.isEmpty()) {
            scheduleView.updateSchedules(requireContext(), mySelf, mySelf)
        } else {
            scheduleView.updateSchedules(requireContext(), otherSelf, mySelf)
        }

    }

    private fun loadMonthRooms(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, the same as the month argument. Only the date part is
        // formatted, so the current time of day is ignored.
        calendar.set(year, month, 1)
        val startDate = dateFormat.format(calendar.time)
        // The end bound is the last day that DateTimeHelper reports, so the request spans the
        // whole month as date strings.
        calendar.set(year, month, DateTimeHelper.getDaysInMonth(year, month))
        val endDate = dateFormat.format(calendar.time)
        showProgressDialog()
        MeetingRepository.getRoomCalendar(context, startDate, endDate)
            .subscribe(object : AuthAwareObserver<List<RoomCalendarModel>>(context) {
                override fun onNext(rooms: List<RoomCalendarModel>) {
                    super.onNext(rooms)
                    // The result is stored under the same 1-based key that getRoomCalendars reads,
                    // so a later visit to this month skips the request.
                    val key = formatMonthKey(year, month + 1)
                    roomCalendarCache[key] = rooms
                    markCalendarDays(rooms)
                    loadDayRooms()
                }

                override fun onComplete() {
                    super.onComplete()
                    // The month dialog closes on completion or error, not in onNext.
                    dismissProgressDialog()
                }

                override fun onError(exception: ApiException) {
                    super.onError(exception)
                    dismissProgressDialog()
                }
            })
    }

    private fun loadDayRooms() {
        // The key comes from the calendar's current date, so the list follows the selected day
        // rather than the month argument.
        val key = dateFormat.format(scheduleView.currentDate)
        val list = roomDayCache[key]
        if (list != null) {
            populateDayAdapter(list)
        } else {
            showProgressDialog()
            MeetingRepository.getRoomListOfDay(context, key)
                .subscribe(object : AuthAwareObserver<List<MtRoomOfDayModel>>(context) {
                    override fun onNext(roomsOfDay: List<MtRoomOfDayModel>) {
                        super.onNext(roomsOfDay)
                        // Here the dialog closes as soon as data arrives.
                        dismissProgressDialog()
                        roomDayCache[key] = roomsOfDay
                        populateDayAdapter(roomsOfDay)
                    }

                    override fun onError(exception: ApiException) {
                        dismissProgressDialog()
                    }
                })
        }
    }

    private fun populateDayAdapter(roomsOfDay: List<MtRoomOfDayModel>) {
        // The list is fully rebuilt on every call. Only the first room's section gets true as its
        // last constructor argument.
        adapter.removeAllSections()
        roomsOfDay.forEachIndexed { index, model ->
            val section = RoomDaySection(requireContext(), model, model.meetingRoom, index == 0)
            adapter.addSection(section)
            // A header click refreshes the whole adapter, not only that section.
            section.setOnHeaderClickListener {
                adapter.notifyDataSetChanged()
            }
            section.onItemClickListener = BaseRecyclerViewAdapter.OnItemClickListener { _, position ->
                val item = model.meetingList[position]
                if (item.flowStatus == 1) {
                    FlowRouter.openFlowDetail("", "taskTodo", item.flowId)
                } else {
                    openMeetingDetail(item.id)
                }
            }
            model.meetingList.forEach {
                // Each meeting gets its own listener: a meeting with a signTime opens the detail
                // and one without goes to signMeeting. Both receive the click's pos argument.
                it.listener = BaseRecyclerViewAdapter.OnItemClickListener { _, pos ->
                    if (it.signTime != null) {
                        openMeetingDetail(pos)
                    } else {
                        signMeeting(pos)
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun signMeeting(meetingId: Int, remark: String = "") {
        MeetingRepository.signMeeting(context, meetingId, remark)
            .subscribe(object : ProgressObserver<MeetingSignResult>(activity) {
                override fun onNext(response: MeetingSignResult) {
                    super.onNext(response)
                    // The sign result screen is opened with the response as the "model"
                    // parcelable.
                    ARouter.getInstance().build("/meeting/signResult").withParcelable("model", response).navigation()
                    // The cached day is patched in place instead of being fetched again. If the
                    // selected day is not cached, the list is left as it is.
                    val key = dateFormat.format(scheduleView.currentDate)
                    val roomOfDays = roomDayCache[key]
                    if (roomOfDays != null) {
                        val id = meetingId
                        // Mark the signed meeting in every room of the day
                        roomOfDays.forEach { day ->
                            val firstOrNull = day.meetingList.firstOrNull { meeting ->
                                meeting.id == id
                            }
                            // The safe calls skip rooms whose lists do not contain this meeting.
                            firstOrNull?.isCanSign = true
                            firstOrNull?.signTime = Date()
                        }
                        populateDayAdapter(roomOfDays)
                    }
                }
            })
    }

    private fun openMeetingDetail(id: Int) {
        val intent = Intent(context, MeetingDetailActivity::class.java)
        intent.putExtra("id", id)
        // The request code is 1.
        startActivityForResult(intent, 1)
    }

    /**
     * Delivery on the main thread matters because the handler reads views and shows progress
     * dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadEvent) {

        val key = dateFormat.format(scheduleView.currentDate)
        // Removing the day makes loadDayRooms fetch it after the month arrives. loadMonthRooms is
        // called directly, so the month cache is bypassed and then overwritten.
        roomDayCache.remove(key)
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(scheduleView.currentDate)
        loadMonthRooms(Integer.parseInt(year), scheduleView.currentDate.month)
    }

}
