/*
 * Shows a paged list of flow items for one report record and opens the flow detail screen for a
 * tapped item. newInstance stores the record id and flow type in the arguments, which are read
 * lazily on the first page load or click. createAdapter and onPageLoaded fill PageListFragment
 * hooks, and both the adapter and the click handler use viewModel.pageItems, so a clicked position
 * indexes the same list that is shown.
 */
package com.valdavo.iofficemx.module.report.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import cn.rongcloud.sealmeeting.BR
import app.network.AuthAwareObserver
import app.report.ReportRepository
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.network.model.ReportFlowItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.alibaba.android.arouter.launcher.ARouter

class ReportFlowListFragment: PageListFragment<ReportFlowItem, PageListViewModel<ReportFlowItem>>() {

    private var adapter: ListAdapter<ReportFlowItem>? = null
    /**
     * Each argument is read once, on first use. A missing bundle or key falls back to 0.
     */
    private val recordIdLazy = lazy { arguments?.getInt("id") ?: 0 }
    private val flowTypeLazy = lazy { arguments?.getInt("type") ?: 0 }
    /**
     * Any type other than 1, including the 0 fallback for a missing argument, opens the task with
     * the "taskrequire" mode.
     */
    private fun onFlowItemClick(view: View, position: Int) {
        // Flow type 1 opens the task as a to-do item
        val mod = if (flowTypeLazy.value == 1)"taskTodo" else "taskrequire"
        ARouter.getInstance().build("/flow/detail")
                .withString("flowMod", mod)
                .withString("taskId", viewModel.pageItems[position].taskId)
                .navigation()
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // The adapter is built once and cached, so later calls return the same adapter bound to
        // the same pageItems list.
        if (adapter == null) {
            adapter = ListAdapter(requireContext(), viewModel.pageItems, R.layout.report_flow_item_list, BR.item)
                .apply {
                    setOnItemClickListener(this@ReportFlowListFragment::onFlowItemClick)
                }
        }
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // Pages hold 10 items. The record id and flow type come from the fragment arguments, the
        // search text from the search screen.
        ReportRepository.getFlowList(requireContext(), recordIdLazy.value, page, 10, viewModel.searchText ?: "", flowTypeLazy.value)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<ReportFlowItem>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<ReportFlowItem>) {
                    super.onNext(response)
                    update(page, response.items, response.totalCount)
                }
            })
    }

    /**
     * Resources.getDrawable with a Theme argument needs API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initView() {
        super.initView()
        // A color resource loaded as a drawable paints the list background.
        recyclerView.background = resources.getDrawable(R.color.background, context?.theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * For example, newInstance(42, 1) makes page requests for record 42 and opens clicked
         * items in "taskTodo" mode.
         */
        fun newInstance(id: Int, type: Int) = ReportFlowListFragment().apply {
            arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
            }
        }
    }

}
