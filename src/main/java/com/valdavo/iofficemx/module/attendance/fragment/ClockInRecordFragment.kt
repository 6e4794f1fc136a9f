/*
 * Shows clock-in records as a paged list, filtered by one date and one department, with both
 * filter values held in the view model's LiveData. The date picker and the department selector
 * write into that LiveData and then call startLoading. Observers on the same LiveData keep the two
 * filter labels in step. Each page is fetched through loadRecords into a single adapter bound to
 * viewModel.pageItems. The host activity must pass the selector's result Intent to
 * handleSelectedEmployees, and openSearch carries the current filters to the search screen.
 */
package com.valdavo.iofficemx.module.attendance.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.activity.ClockInRecordSearchActivity
import com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel
import com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModel
import com.valdavo.iofficemx.module.attendance.viewmodel.Organize
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import cn.rongcloud.sealmeeting.BR
import app.util.UiUtils
import java.util.Date

/**
 * 打卡记录页面
 */
@AndroidEntryPoint
class ClockInRecordFragment : Hilt_ClockInRecordFragment<ClockInRecordModel, ClockInRecordViewModel>() {
    override fun getLayoutId() = R.layout.fragment_clock_in_record
    override fun createViewModel() = ViewModelProvider(this).get(ClockInRecordViewModel::class.java)
    private var adapter:  ListAdapter<ClockInRecordModel>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The filter row is shown unless the arguments set "showFilter" to false; newInstance
        // never sets this key, so fragments built through it show the filter.
        requireView().findViewById<LinearLayout>(R.id.filter).isVisible = shouldShowFilter()

        recyclerView.addItemDecoration(UiUtils.createDivider(requireContext()))
        // The view model receives the arguments bundle, which newInstance fills under "date" and
        // "organize".
        viewModel.restoreState(arguments)

        // The click listeners and observers need requireView(), so this setup runs after the view
        // exists.
        bindFilterClicks()
        observeData()
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Created once and reused, so later calls return the same adapter bound to
        // viewModel.pageItems.
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.adapter_clock_in_record,
                BR.model
            )
        }
        // The adapter is non-null here because the branch above assigned it on the first call.
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // The first callback hands the fetched items and the total count to update for this page
        // index; the second callback calls refresh().
        viewModel.loadRecords(pageIndex,
            { items, count -> update(pageIndex, items, count) },
            { refresh() }
        )
    }

    private fun onFilterDateClick(view: View) {
        val startDate = viewModel.formatDate(viewModel.getDate().value)
        UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, startDate, ::onDateSelected)
    }

    private fun onDateSelected(date: Date) {
        // Setting the LiveData also fires updateDateText through the observer registered in
        // observeData, so the label changes before the reload starts.
        viewModel.getDate().value = date
        viewModel.startLoading()
    }

    private fun onFilterDepClick(view: View) {
        val organize = viewModel.getOrganize().value

        // This opens the selector route with at most one department, preselected with the current
        // organize. When no organize is set, the id falls back to 0 and the name and path are
        // null. The result comes back to the host activity under request code 9999.
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 2)
            .withInt("maxDepNum", 1)
            .withSerializable("selectedEntity", SelectModel(
                arrayListOf(),
                arrayListOf(PositionsOrganize(organize?.id ?: 0, organize?.name).apply {
                    path = organize?.path
                })
            ))
            .navigation(
                this.activity,
                9999)
    }

    private fun bindFilterClicks() {
        requireView().findViewById<FrameLayout>(R.id.filterDate).setOnClickListener(::onFilterDateClick)
        requireView().findViewById<FrameLayout>(R.id.filterDep).setOnClickListener(::onFilterDepClick)
    }

    private fun shouldShowFilter(): Boolean {
        return arguments?.getBoolean("showFilter", true) ?: true
    }

    private fun observeData() {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view does not get duplicate observers.
        viewModel.getDate().observe(viewLifecycleOwner, ::updateDateText)
        viewModel.getOrganize().observe(viewLifecycleOwner, ::updateDepText)
    }

    fun handleSelectedEmployees(data: Intent?) {
        val selectModel = data?.getSerializableExtra("SelectedEmployees") as SelectModel
        // Only the first selected position is used; an empty selection leaves the filter and the
        // list unchanged.
        if (selectModel.positions.isNotEmpty()) {
            val organize = selectModel.positions.first()
            viewModel.getOrganize().value = Organize(organize.id, organize.name, organize.path)
            viewModel.startLoading()
        }
    }

    fun openSearch() {
        val date = viewModel.getDate().value
        val organize = viewModel.getOrganize().value
        ClockInRecordSearchActivity.start(requireContext(), date, organize)
    }

    private fun updateDateText(date: Date) {
        requireView().findViewById<TextView>(R.id.filterDateText)
            .text = viewModel.formatDate(date)
    }

    private fun updateDepText(department: Organize) {
        requireView().findViewById<TextView>(R.id.filterDepText)
            .text = viewModel.lastPathSegment(department.name)
    }

    /**
     * The companion object is named factory, and it is the place that builds the arguments read by
     * restoreState.
     */
    companion object factory {
        fun newInstance(date: Date?, organize: Organize?): ClockInRecordFragment {
            return ClockInRecordFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("date", date)
                    putSerializable("organize", organize)
                }
            }
        }
    }
}
