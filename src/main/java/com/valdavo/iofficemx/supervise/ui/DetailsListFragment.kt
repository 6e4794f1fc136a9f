/*
 * Shows one paged category of records for a single supervised item, with the category chosen by
 * dataType. initView reads supId, dataType and searchText from the arguments before the base class
 * starts, and loadMore then sends each page request to one of five loaders. The report and urge
 * loaders first fetch a can-add result and pass it to a hosting DetailsActivity to show or hide
 * its add action, then request the list page. The other three delegate to DetailsViewModel
 * callbacks. Every loader either hands the page to onLoadResult or puts the LoadingView into its
 * error state.
 */
package com.valdavo.iofficemx.supervise.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.bean.DetailsReportBean
import com.valdavo.iofficemx.supervise.bean.DetailsUrgeBean
import com.valdavo.iofficemx.supervise.viewmodel.DetailsViewModel
import app.supervise.viewmodel.CanAddViewModel
import app.supervise.SuperviseRepository

class DetailsListFragment : DesignListBaseFragment<Any>() {

    private val viewModel by viewModels<DetailsViewModel>()

    /**
     * Read from the "supID" argument in initView and passed to every list request.
     */
    var supId = 0

    // 类型: 1汇报 2督办 3完结 4撤销 5延期
    var dataType = 0

    /**
     * The same list instance is given to the adapter and returned from getDataList, so both work
     * on one collection.
     */
    var items: List<Any> = mutableListOf()

    private var adapter: ListAdapter<Any>? = null

    private fun createAdapter(): ListAdapter<Any>? {
        // Before the fragment is attached, context is null and so is the adapter; getAdapter then
        // tries again on its next call because it only builds when adapter is null.
        adapter = context?.let { it ->
            ListAdapter(
                it,
                items,
                R.layout.supervise_item,
                BR.itemText
            )
        }
        return adapter
    }

    override fun getAdapter(): ListAdapter<Any>? {
        if (adapter == null) {
            adapter = createAdapter()
            // Item clicks act only in the report category, where the cast to DetailsReportBean
            // matches what loadReportPage produces; in other categories a tap does nothing.
            adapter?.setOnItemClickListener { view, position ->
                if (dataType == 1) {
                    val item = items[position] as DetailsReportBean
                    ReportEditActivity.start(this, item.getID(), 1, 1)
                }
            }
        }
        return adapter
    }

    override fun initView() {
        arguments?.let {
            supId = it.getInt("supID", 0)
            dataType = it.getInt("dataType", 0)
            // newInstance never puts "searchText", so this is null unless the caller added that
            // key to the arguments.
            searchText = it.getString("searchText")
        }

        super.initView()
    }

    override fun getLayoutId() = R.layout.supervise_fragment_details_list

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 1 and 2 both reload the list, but only when the result is RESULT_OK;
        // cancelled results and other codes are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    refresh()
                }
                2 -> {
                    refresh()
                }
            }
        }
    }

    override fun loadMore(page: Int) {
        super.loadMore(page)

        // A dataType outside 1 to 5, such as the default 0, loads nothing.
        when (dataType) {
            1 -> loadReportPage(page)
            2 -> loadUrgePage(page)
            3 -> loadEndPage(page)
            4 -> loadCancelPage(page)
            5 -> loadDelayPage(page)
        }
    }

    /**
     * 汇报
     * @param page Int
     */
    private fun loadReportPage(page: Int) {
        context?.let {
            // Because of flatMap, the list request starts only after the can-add call succeeds,
            // and a failure in either call goes to the same error handler; each page holds 10
            // rows.
            SuperviseRepository.getCanAddDetails(it, supId)
                .flatMap { canAddJsonBeanResult ->
                    val viewModel = CanAddViewModel(canAddJsonBeanResult.data)
                    (activity as? DetailsActivity)?.showAdd(viewModel.canAdd, supId, 1)
                    // The third argument to showAdd matches dataType: 1 here, 2 in the urge
                    // loader.
                    SuperviseRepository.getReportList(it, supId, 10, page, searchText)
                }
                .subscribe({
                    onLoadResult(page, it.items.map { DetailsReportBean(it) }, it.totalCount)
                }, {
                    // If the fragment's view is already gone, view is null and the error state is
                    // skipped.
                    view?.findViewById<LoadingView>(R.id.loadingView)
                        ?.setStatus(LoadingView.LoadStatus.Error)
                })
        }
    }

    /**
     * 督办
     * @param page Int
     */
    private fun loadUrgePage(page: Int) {
        context?.let {
            SuperviseRepository.getCanAddStatus(it, supId)
                .flatMap { canAddJsonBeanResult ->
                    val viewModel = CanAddViewModel(canAddJsonBeanResult.data)
                    (activity as? DetailsActivity)?.showAdd(viewModel.canAdd, supId, 2)
                    SuperviseRepository.getUrgeList(it, supId, 10, page, searchText)
                }
                .subscribe({
                    onLoadResult(page, it.items.map { DetailsUrgeBean(it) }, it.totalCount)
                }, {
                    view?.findViewById<LoadingView>(R.id.loadingView)
                        ?.setStatus(LoadingView.LoadStatus.Error)
                })
        }
    }

    /**
     * 完结
     * @param page Int
     */
    private fun loadEndPage(page: Int) {
        context?.let {
            // Uses the same page size of 10 and the same searchText keyword as the other loaders.
            viewModel.getDetailsListByEnd(
                it,
                supId,
                10,
                page,
                next = { list, count ->
                    onLoadResult(page, list, count)
                },
                error = {
                    view?.findViewById<LoadingView>(R.id.loadingView)
                        ?.setStatus(LoadingView.LoadStatus.Error)
                },
                keyword = searchText
            )
        }
    }

    /**
     * 撤销
     * @param page Int
     */
    private fun loadCancelPage(page: Int) {
        context?.let {
            viewModel.getDetailsListByCancel(
                it,
                supId,
                10,
                page,
                next = { list, count ->
                    onLoadResult(page, list, count)
                },
                error = {
                    view?.findViewById<LoadingView>(R.id.loadingView)
                        ?.setStatus(LoadingView.LoadStatus.Error)
                },
                keyword = searchText
            )
        }
    }

    /**
     * 延期
     * @param page Int
     */
    private fun loadDelayPage(page: Int) {
        context?.let {
            viewModel.getDetailsListByDelay(
                it,
                supId,
                10,
                page,
                next = { list, count ->
                    onLoadResult(page, list, count)
                },
                error = {
                    view?.findViewById<LoadingView>(R.id.loadingView)
                        ?.setStatus(LoadingView.LoadStatus.Error)
                },
                keyword = searchText
            )
        }
    }

    override fun getDataList() = items

    /**
     * Left empty, so this fragment registers no broadcast receiver.
     */
    override fun registerBroadcastReceiver() {

    }

    companion object Factory {

        /**
         * Stores the values under the exact keys that initView reads back.
         */
        fun newInstance(supId: Int, dataType: Int) = DetailsListFragment().apply {
            arguments = Bundle().apply {
                putInt("supID", supId)
                putInt("dataType", dataType)
            }
        }
    }
}
