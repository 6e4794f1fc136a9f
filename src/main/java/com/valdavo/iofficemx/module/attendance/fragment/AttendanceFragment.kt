/*
 * Shows a month calendar of attendance and, below it, the details recorded for the selected day.
 * Each calendar change calls loadMonth, which answers from attendanceMap or fetches the month once
 * and caches it. It then marks every listed day and the abnormal ones on scheduleView. Finally
 * showDetails refills detailList, the list the recycler adapter was built over, and notifies that
 * adapter. The cache lives as long as the fragment instance and is filled only by successful
 * responses.
 */
package com.valdavo.iofficemx.module.attendance.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import api.AttendanceApi
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.AttendanceDetails
import com.valdavo.iofficemx.module.attendance.model.AttendanceItem
import kotlinx.android.synthetic.main.fragment_attendance.*
import app.network.ProgressObserver
import app.util.UiUtils
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class AttendanceFragment : LazyLoadFragment() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Month cache keyed by year and month joined with no separator, so year 2024 and month 3 give
     * "20243".
     */
    private val attendanceMap = HashMap<String, List<AttendanceItem>>()
    private val detailList = ArrayList<AttendanceDetails>()

    override fun getLayoutId(): Int = R.layout.fragment_attendance

    override fun loadData() {

    }

    override fun initView() {
        initCalendar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initCalendar() {
        // The listener's month is raised by one before it forms both the cache key and the
        // "year-month" request text; for example month 2 in 2024 becomes key "20243" and request
        // "2024-3".
        scheduleView.setOnCalendarChangeListener { year, month, day ->
            this.loadMonth(year, month + 1)
        }
        scheduleView.setCanlendarUpIconClick {
            // Opens the picker at the currently shown date, formatted yyyy-MM-dd, and moves the
            // calendar to whatever the picker returns.
            UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, dateFormat.format(scheduleView.currentDate)){
                scheduleView.selectDate(it)
            }
        }
        scheduleView.setGoToClick {
            scheduleView.setTodayToView()
        }
        scheduleView.setEmptyText("暂无考勤信息")

        // The adapter is handed detailList itself, which is why showDetails clears and refills
        // that same list instead of replacing it.
        val adapter = SimpleDataBindingAdapter<AttendanceDetails>(detailList, R.layout.adapter_attendance_item, BR.attendanceDetails)
        scheduleView.recyclerView.addItemDecoration(ColorDecoration(requireContext(), R.color.divider))
        scheduleView.setRecyclerAdapter(LinearLayoutManager(requireContext()), adapter)
    }

    private fun loadMonth(year: Int, month: Int) {
        val key = "$year$month"
        val list = attendanceMap[key]
        // A cache hit restores the calendar day markers from the cached month and refreshes the
        // detail list.
        if (list != null) {
            scheduleView.updateSchedules(requireContext(), ArrayList(list.map { it.day }),
                ArrayList(list.filter { it.abnormal }.map { it.day }))
            showDetails(list)
        } else {
            AttendanceApi.getMonthAttendance(requireContext(), "$year-$month").subscribe(object :
                ProgressObserver<List<AttendanceItem>>(requireContext())
            {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Disposed with the fragment, so a late answer reaches no detached fragment.
                    addDisposable(d)
                }

                override fun onNext(t: List<AttendanceItem>) {
                    super.onNext(t)
                    // Stored before drawing, so returning to this month skips the request; a
                    // failed request stores nothing, so that month is fetched again the next time
                    // it is shown.
                    attendanceMap[key] = t
                    val completeDays = ArrayList<Int>()
                    val abnormalDays = ArrayList<Int>()
                    // Every listed day counts as complete; abnormal days also go into the second
                    // list, giving the same result as the map and filter used on a cache hit.
                    t.forEach { item: AttendanceItem ->
                        completeDays.add(item.day)
                        if (item.abnormal) {
                            abnormalDays.add(item.day)
                        }
                    }
                    scheduleView.updateSchedules(requireContext(), completeDays, abnormalDays)
                    showDetails(t)
                }
            })
        }
    }

    private fun showDetails(list: List<AttendanceItem>) {
        detailList.clear()
        list.forEach { item ->
            if (scheduleView.currentSelectDay == item.day) {
                // mapIndexed is used only for its side effect of setting row to each detail's
                // position within its own item.
                item.attendanceDetails.mapIndexed { index, item ->
                    item.row = index
                }
                detailList.addAll(item.attendanceDetails)
            }
        }
        // Runs even when nothing matched, so the adapter also learns of a list that was only
        // cleared.
        scheduleView.recyclerView.adapter?.notifyDataSetChanged()
    }
}
