/*
 * Shows a paged list of the user's duty days for one chosen month, and lets the user change the
 * month or act on a single day. Each page request sends currentMonth, a page size of 10 and the
 * page index to DutyApi, then passes the items and total count to update. The adapter renders
 * viewModel.pageItems. Tapping a row opens an action sheet that either opens DutyRecordActivity or
 * fetches a template id and routes to a flow screen. Picking a month rewrites currentMonth and the
 * filter label, then calls refresh.
 */
package com.valdavo.iofficemx.module.staffunit.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import api.DutyApi
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.actionSheet.ActionSheetDialogFragment
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.activity.DutyRecordActivity
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.util.DateTimeHelper
import app.util.UiUtils
import java.util.Date
import com.alibaba.android.arouter.launcher.ARouter

class MyDutyFragment: PageListFragment<StaffUnitUserDetailModel, PageListViewModel<StaffUnitUserDetailModel>>() {
    /**
     * Uses the "yyyy-MM" form that the duty query expects, and starts at the month of the device
     * clock.
     */
    private var currentMonth = DateTimeHelper.convertToString(Date(), "yyyy-MM")

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_duty
    }

    override fun initView() {
        super.initView()
        // The label is the month followed by a down arrow, in the same form that onMonthPicked
        // writes.
        requireView().findViewById<TextView>(R.id.filterTextView).text = "$currentMonth ▼"
        requireView().findViewById<FrameLayout>(R.id.filterView).setOnClickListener {
            openMonthPicker(it)
        }
    }

    private var adapter: ListAdapter<StaffUnitUserDetailModel>? = null
    /**
     * The adapter is built once and cached, so repeated calls return the same instance bound to
     * viewModel.pageItems, with BR.item as the binding variable.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(requireContext(), viewModel.pageItems, R.layout.item_my_duty, BR.item).also {
                it.setOnItemClickListener { view, position ->
                    showItemActions(view, position)
                }
            }
        }

        // Non-null here, because the branch above assigns the adapter whenever it is empty.
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // currentMonth is read when each page is requested, so a month change only affects later
        // loads.
        DutyApi.queryDutyPage(requireContext(), currentMonth, 10, page).subscribe(object:
            AuthAwareObserver<PagedQueryResponseModel<StaffUnitUserDetailModel>>(requireContext()) {
            override fun onNext(t: PagedQueryResponseModel<StaffUnitUserDetailModel>) {
                super.onNext(t)
                update(page, t.items, t.totalCount)
            }
        })
    }

    private fun showItemActions(view: View, position: Int) {
        // position indexes the same pageItems list that the adapter renders, so the tapped row and
        // the model match.
        val cuModel = viewModel.pageItems[position]
        // The record action is always offered and always listed first.
        val actions = arrayListOf("值班记录")
        // Shift and day-off adjustments are only offered for today or later days
        if (cuModel.staffDay.after(Date()) || DateTimeHelper.convertToString(
                cuModel.staffDay,
                "yyyy-MM-dd"
            ) == DateTimeHelper.convertToString(Date(), "yyyy-MM-dd")
        ) {
            // Reached when staffDay is later than now, or falls on the same calendar day. For
            // example, a staffDay of today at midnight is not after now, but it formats to the
            // same yyyy-MM-dd string.
            actions.add("调班")
            actions.add("调休")
        }
        val sactionSheet =
            ActionSheetDialogFragment.newInstance("请选择操作", actions).also { sheet ->
                sheet.setOnItemClickListener {
                    // The sheet returns an index into actions, and the when branches match on
                    // these exact label strings, so renaming a label means changing both places.
                    val action = actions[it]
                    when (action) {
                        "调班" -> {
                            startFlow("AdjustUnitBaisc", cuModel.staffDay, cuModel.staffType)
                        }
                        "调休" -> {
                            startFlow("AdjustDayOffBaisc", cuModel.staffDay, cuModel.staffType)
                        }
                        "值班记录" -> {
                            // The day is passed as a yyyy-MM-dd string together with the item id.
                            DutyRecordActivity.start(
                                requireContext(),
                                cuModel.id,
                                DateTimeHelper.convertToString(cuModel.staffDay, "yyyy-MM-dd")
                            )
                        }
                    }
                }
            }
        // The sheet is shown only while the fragment is attached to an activity; otherwise the tap
        // does nothing.
        activity?.supportFragmentManager?.let {
            sactionSheet.show(it, "ActionSheetDialogFragment")
        }
    }

    /**
     * Asks the server for a template id for baseKey on the given day. An empty id shows the server
     * message as a toast; any other id opens "/flow/udfAddUp". For staffType 1, outsideParams is
     * the yyyy-MM-dd day followed by "&StaffType=1&".
     */
    private fun startFlow(baseKey: String, date: Date, staffType: Int) {
        val curDate = DateTimeHelper.convertToString(date, "yyyy-MM-dd")
        DutyApi.getTemplateId(requireContext(), baseKey, curDate).subscribe(object :
            ProgressObserver<BaseResponseModel<String>>(requireContext()) {
            override fun onNext(value: BaseResponseModel<String>) {
                super.onNext(value)
                if (value.data.isEmpty()) {
                    showShortToast(value.message)
                } else {
                    ARouter.getInstance().build("/flow/udfAddUp")
                        .withString("outsideParams", "$curDate&StaffType=$staffType&")
                        .withString("templateId", value.data)
                        .navigation()
                }
            }
        })
    }

    private fun openMonthPicker(view: View) {
        // The picker opens at currentMonth, and the chosen Date goes to onMonthPicked.
        UiUtils.showMonthPicker(requireContext(), currentMonth) {
            onMonthPicked(it)
        }

    }

    /**
     * currentMonth must change before refresh, since onPageLoaded reads it for the query. Only
     * the year and month of date are kept.
     */
    private fun onMonthPicked(date: Date) {
        currentMonth = DateTimeHelper.convertToString(date, "yyyy-MM")
        requireView().findViewById<TextView>(R.id.filterTextView).text = "$currentMonth ▼"
        refresh()
    }
}
