/*
 * Shows a month calendar of car schedules with the selected day's schedules listed below it as
 * sections of one sectioned list. A calendar change goes through loadMonth, which takes the month
 * from an in-memory map or fetches it from CarManageRepository, stores it and passes it to
 * showSchedules. showSchedules marks the days that have entries on the calendar and rebuilds the
 * list sections for the selected day, choosing the section kind from the "type" argument. Create
 * the fragment with newInstance, because loadMonth and showSchedules read "type" with a non-null
 * assertion on arguments.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import app.carmanage.model.CarScheduleDay
import app.carmanage.network.CarManageRepository
import app.network.ProgressObserver
import app.util.UiUtils
import com.valdavo.iofficemx.module.carManage.adapter.CarScheduleLeaderAdapter
import com.valdavo.iofficemx.module.carManage.adapter.CarScheduleListAdapter
import com.valdavo.iofficemx.module.carManage.adapter.CarScheduleUserAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_car_manage.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 车辆管理日历
 */
class CarManageFragment : LazyLoadFragment() {
    /**
     * 数据缓存
     */
    private val scheduleCache = HashMap<String, List<CarScheduleDay>>()
    /**
     * 时间格式化
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 适配器
     */
    private val adapter = SectionedRecyclerViewAdapter()

    companion object factory {
        // Stores type, which sets the request flag and the section kind, and templateId, which
        // onAddUpClick forwards to the add-flow route.
        fun newInstance(type: Int, template: String): CarManageFragment {
            val fragment = CarManageFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putString("templateId", template)
            }
            return fragment
        }
    }

    /**
     * 日历改变触发
     * @param year Int
     * @param month Int
     * @param day Int
     */
    fun onCalendarChange(year: Int, month: Int, day: Int) {
        // Adds one to the month before loading, so a callback of (2024, 2, 15) loads month 3 of
        // 2024; the day is ignored because whole months are loaded.
        loadMonth(year, month + 1)
    }

    /**
     * 首行日历时间点击事件
     * @param view View
     */
    fun onCalendarUpClick(view: View) {
        // Opens a year-month-day picker preset to the calendar's current date as yyyy-MM-dd, and
        // the picked Date goes to jumpToDate.
        UiUtils.showDatePicker(
            requireContext(),
            DatePickerType.TYPE_YMD,
            dateFormat.format(scheduleView.currentDate)) {
            jumpToDate(it)
        }
    }

    /**
     * 调整到指定时间
     * @param date Date
     */
    fun jumpToDate(date: Date) {
        scheduleView.selectDate(date)
    }

    /**
     * 当前时间点击事件
     * @param view View
     */
    fun onGoToTodayClick(view: View) {
        scheduleView.setTodayToView()
    }

    /**
     * 新增流程按钮点击
     * @param view View
     */
    fun onAddUpClick(view: View) {
        // Does nothing when arguments are absent; otherwise the stored templateId, which may be
        // null, is passed to the /flow/udfAddUp route.
        arguments?.let { bundle ->
            ARouter.getInstance()
                .build("/flow/udfAddUp")
                .withString("templateId", bundle.getString("templateId"))
                .navigation()
        }
    }

    /**
     * 请求某月数据
     * @param year Int
     * @param month Int
     */
    fun loadMonth(year: Int, month: Int) {
        // The key joins year and month with no separator, so 2024 and 3 give "20243".
        val schedules = scheduleCache["$year$month"]
        // On a miss the whole month is requested, with the same "2024-3" string as start and end,
        // 0 as the next argument, and a flag that is true only for type 3.
        if (schedules == null) {
            val bundle = arguments!!
            val type = bundle.getInt("type")
            CarManageRepository.fetchCarSchedule(requireContext(), "$year-$month", "$year-$month", 0, type == 3)
                .subscribe(object : ProgressObserver<BaseResponseModel<List<CarScheduleDay>>>(requireContext()) {
                    // A failed request only shows the message and caches nothing, so the next
                    // change to this month requests it again.
                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                        showShortToast(ex.message)
                    }

                    override fun onNext(response: BaseResponseModel<List<CarScheduleDay>>) {
                        super.onNext(response)
                        // Cached before display so that revisiting the month skips the network.
                        scheduleCache["$year$month"] = response.data
                        showSchedules(response.data)
                    }
                })
        } else {
            showSchedules(schedules)
        }
    }

    /**
     * 格式化显示
     * @param schedules List<CarScheduleDay>
     */
    fun showSchedules(schedules: List<CarScheduleDay>) {
        // Sends the calendar the day of every entry so those days can be marked, then drops all
        // old sections before any new ones are added.
        scheduleView.setSchedule(requireContext(), schedules.map { it.day })
        adapter.removeAllSections()
        // Only the entry whose day equals the calendar's selected day fills the list; if none
        // matches, the list is left with no sections.
        val item = schedules.find { it.day == scheduleView.currentSelectDay }
        item?.let { day ->
            val bundle = arguments!!
            val type = bundle.getInt("type")
            // Types 1 and 2 each add one section over the day's carSchedules through different
            // adapters; type 3 adds one section per leader, labelled with the driver or a
            // placeholder when driver is null; any other type adds nothing.
            when (type) {
                1 -> {
                    adapter.addSection(CarScheduleUserAdapter(requireContext(), day.carSchedules))
                }
                2 -> {
                    adapter.addSection(CarScheduleListAdapter(requireContext(), day.carSchedules))
                }
                3 -> {
                    day.leaderModels.forEach { leader ->
                        val section = CarScheduleLeaderAdapter(requireContext(), leader, leader.driver ?: "暂无")
                        adapter.addSection(section)
                        // A header click redraws every section, not just this one.
                        section.setOnHeaderClickListener {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Wires the calendar first and then shows the add button.
     */
    override fun initView() {
        initCalendar()
        initFab()
    }

    override fun getLayoutId(): Int = R.layout.fragment_car_manage

    override fun loadData() {
    }

    @SuppressLint("RestrictedApi")
    fun initFab() {
        // Clicks on the add button go to onAddUpClick, and the button is made visible.
        fabAddUp.setOnClickListener(::onAddUpClick)
        fabAddUp.visibility = View.VISIBLE
    }

    /**
     * 初始化日历
     */
    fun initCalendar() {
        // Calendar events are bound to this fragment's handlers by method reference, and the list
        // gets a vertical LinearLayoutManager over the shared sectioned adapter.
        scheduleView.setOnCalendarChangeListener(::onCalendarChange)
        scheduleView.setCanlendarUpIconClick(::onCalendarUpClick)
        scheduleView.setGoToClick(::onGoToTodayClick)
        scheduleView.setEmptyText("暂无用车信息")
        scheduleView.setRecyclerAdapter(
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            ),
            adapter
        )
        // Context.getColor(Int) needs API 23 (M), so older devices keep their default backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduleView.setBackgroundColor(requireContext().getColor(R.color.background))
            scheduleView.recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
