/*
 * Shows the duty groups for the day selected in a calendar view and reloads through the view model
 * whenever that day changes. The adapter is built on the view model's observable dutyGroups list.
 * A ListChangedCallback wrapping the adapter is attached to that list in setupSchedule and
 * detached in onDestroyView. An observed empty-state flag toggles the calendar's empty text.
 */
package com.valdavo.iofficemx.module.staffunit.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.scheduling.fragment.ListChangedCallback
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.adapter.AllDutyAdapter
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel
import com.valdavo.iofficemx.module.staffunit.viewModel.AllDutyViewModel
import kotlinx.android.synthetic.main.fragment_all_duty.*
import app.util.DateTimeHelper
import app.util.UiUtils

class AllDutyFragment : LazyLoadFragment() {

    private val viewModel: AllDutyViewModel by viewModels()

    /**
     * Holds the undo for the list callback added in setupSchedule. It is null before that runs and
     * again after the view is destroyed.
     */
    private var removeListCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_duty
    }

    override fun initView() {
        setupSchedule()
    }

    override fun loadData() {
        observeData()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the callback must be detached here. Otherwise the
        // list would keep reaching an adapter tied to a destroyed view.
        removeListCallback?.invoke()
        removeListCallback = null
        super.onDestroyView()
    }

    private fun getCurrentDateString(): String {
        return DateTimeHelper.convertToString(scheduleView.currentDate, "yyyy-MM-dd")
    }

    private fun observeData() {
        // Loads the day the calendar shows right now; later days are loaded by the calendar
        // listener in setupSchedule.
        viewModel.loadDuty(getCurrentDateString())
        // Observing with viewLifecycleOwner stops this observer when the view is destroyed.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            if (it) {
                scheduleView.setEmptyTextVisibility(View.VISIBLE)
            } else {
                scheduleView.setEmptyTextVisibility(View.INVISIBLE)
            }
        }
    }

    private fun setupSchedule() {
        // The adapter starts with the calendar's current date, and the change listener below keeps
        // that date in step.
        val adapter: AllDutyAdapter = AllDutyAdapter(requireActivity(), viewModel.dutyGroups, scheduleView.currentDate)
        // Every calendar change reloads duty for the newly shown day, which the heading and the
        // record link then show.
        scheduleView.setOnCalendarChangeListener { _, _, _ ->
            adapter.date = scheduleView.currentDate
            viewModel.loadDuty(getCurrentDateString())
        }
        scheduleView.setCanlendarUpIconClick {
            UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, getCurrentDateString()) {
                // move the calendar to the picked date
                scheduleView.selectDate(it)
            }
        }
        scheduleView.setGoToClick {
            scheduleView.setTodayToView()
        }

        // attach the duty list below the calendar
        scheduleView.setRecyclerAdapter(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false), adapter)
        // Hides the calendar's own list spacer, since the adapter's rows switch their own spacer
        // per position.
        scheduleView.findViewById<View>(R.id.rlScheduleList_interval).visibility = View.GONE
        val listCallback = ListChangedCallback<List<StaffUnitUserDetailModel>>(adapter)
        viewModel.dutyGroups.addOnListChangedCallback(listCallback)
        removeListCallback = { viewModel.dutyGroups.removeOnListChangedCallback(listCallback) }
    }


}
