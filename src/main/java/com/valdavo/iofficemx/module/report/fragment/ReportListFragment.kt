/*
 * Shows report tabs for one model code, 30 per page, and opens a tapped tab either as report
 * details or as a flow menu. initView copies the searchText argument into viewModel.searchText,
 * and onPageLoaded sends that text along with the ModelCode argument. Each response goes back to
 * the base list through update, together with its total count.
 */
package com.valdavo.iofficemx.module.report.fragment

import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.network.AuthAwareObserver
import app.report.ReportRepository
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.activity.ReportDetailsActivity
import com.valdavo.iofficemx.module.report.activity.ReportFlowMenuActivity
import com.valdavo.iofficemx.module.report.network.model.ReportListItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class ReportListFragment : PageListFragment<ReportListItem, PageListViewModel<ReportListItem>>() {

    private var adapter: ListAdapter<ReportListItem>? = null

    private fun onReportItemClick(view: View, position: Int) {
        val item = viewModel.pageItems[position]
        // Type 0 opens details by id, and any other type opens the flow menu with the id and tab
        // name.
        if (item.type == 0) {
            ReportDetailsActivity.start(requireContext(), item.id)
        } else {
            ReportFlowMenuActivity.start(requireContext(), item.id, item.tabName)
        }
    }
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(requireContext(), viewModel.pageItems, R.layout.report_item_list, BR.item)
                .apply {
                    setOnItemClickListener(this@ReportListFragment::onReportItemClick)
                }
        }
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // A missing ModelCode argument or search text is sent as an empty string.
        ReportRepository.getTabPage(requireContext(), arguments?.getString("ModelCode") ?: "", page, 30, viewModel.searchText ?: "")
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<ReportListItem>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<ReportListItem>) {
                    super.onNext(response)
                    update(page, response.items, response.totalCount)
                }
            })
    }

    override fun initView() {
        super.initView()
        recyclerView.addItemDecoration(ColorDecoration(requireContext(), R.color.divider))

        // Each initView resets the search text to the argument, or to empty when none was given.
        viewModel.searchText = arguments?.getString("searchText") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
