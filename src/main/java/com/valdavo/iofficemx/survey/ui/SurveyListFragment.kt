/*
 * Shows a paged survey list filtered by a type and a status that arrive as fragment arguments.
 * initView reads them, labels the filter view and wires its click to a dialog. The dialog's choice
 * goes through FilterSelectListener, which turns the picked label into a new status and calls
 * refresh. loadMore fetches pages of 10 from the view model and hands them to onLoadResult, or
 * shows an error state and a toast on failure.
 */
package com.valdavo.iofficemx.survey.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean
import com.valdavo.iofficemx.survey.viewmodel.SurveyListViewModel
import com.valdavo.iofficemx.survey.widget.SurveyFilterDialogFragment
import app.filter.TaskFilter
import kotlinx.android.synthetic.main.survey_fragment_list.*
import app.util.UiUtils

class SurveyListFragment : DesignListBaseFragment<SurveyItemBean>() {

    companion object {

        /**
         * This is declared in the companion, so one value is shared by every instance of this
         * fragment; FilterSelectListener writes the chosen status into it.
         */
        var currentPage = 1

        /**
         * The keys here must match those read in initView, and searchText may be null.
         */
        fun newInstance(showFilter: Boolean, type: Int, status: Int = 1, searchText: String? = null): SurveyListFragment {
            val fragment = SurveyListFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            bundle.putInt("type", type)
            bundle.putString("searchText", searchText)
            bundle.putBoolean("showFilter", showFilter)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var type = 0

    // 默认是处理中
    private var status = 1
    private var showFilter = true
    private val viewModel: SurveyListViewModel by viewModels()

    /**
     * The adapter and getDataList share this one list instance, so a change made through either is
     * seen by both.
     */
    private var items = ArrayList<SurveyItemBean>()

    private var mAdapter: ListAdapter<SurveyItemBean>? = null
    override fun getLayoutId(): Int {
        return R.layout.survey_fragment_list
    }

    /**
     * Builds the adapter once and reuses it. It needs an attached context: without one mAdapter
     * stays null and the final non-null assertion throws.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter? {

        if (mAdapter == null) {
            mAdapter = context?.let { context ->
                ListAdapter(context, items, R.layout.survey_item, BR.item)
            }


            mAdapter?.setOnItemClickListener { view, position ->
                onItemClick(view, position)
            }
        }
        return mAdapter!!
    }

    override fun initView() {
        super.initView()

        arguments?.let {
            type = it.getInt("type")
            status = it.getInt("status")
            searchText = it.getString("searchText")
            showFilter = it.getBoolean("showFilter", true)
        }

        // Status 0 is labelled by type: with type 0 it shows as all, otherwise as not started.
        // Status -1 shows as all, and any other value leaves the label unchanged.
        when (status) {
            -1 -> filterTextView.text = getString(R.string.survey_status_all)
            0 -> filterTextView.text = getString(if (type == 0) R.string.survey_status_all else R.string.survey_status_no_start)
            1 -> filterTextView.text = getString(R.string.survey_status_processing)
            2 -> filterTextView.text = getString(R.string.survey_status_complete)
            else -> {
            }
        }


        filterView.setOnClickListener { v -> onFilterClick(v) }
        filterView.visibility = if (showFilter) View.VISIBLE else View.GONE

    }

    private fun onItemClick(view: View?, position: Int) {
        context?.let {
            // position indexes items directly, so this relies on the adapter showing that same
            // list in the same order.
            SurveyDetailsActivity.start(it, items[position].id, type)
        }
    }

    private fun onFilterClick(v: View) {
        showFilterDialog()
    }

    private fun showFilterDialog() {
        val context = this.context ?: return
        // Every entry carries the current type and status and only the text differs, so
        // FilterSelectListener decides the new status from that text. The order matters because
        // the dialog reports a position into this list.
        val list = ArrayList<TaskFilter>()
        list.add(TaskFilter(type, status, context.getString(R.string.survey_status_all)))
        list.add(TaskFilter(type, status, context.getString(R.string.survey_status_processing)))
        list.add(TaskFilter(type, status, context.getString(R.string.survey_status_complete)))

        // Only type 1 offers not started, and it goes last, so the first three positions are the
        // same for both types.
        if (type == 1) {
            list.add(TaskFilter(type, status, context.getString(R.string.survey_status_no_start)))
        }

        val fragmentManager = fragmentManager ?: return
        val dialog = SurveyFilterDialogFragment(list)

        dialog.onItemClickListener = FilterSelectListener(list, this)

        dialog.show(fragmentManager, "filter")
    }

    override fun loadMore(pageIndex: Int) {
        // Requests pages of 10 using the current type, status and searchText. Nothing is requested
        // while the fragment has no context.
        context?.let { context ->
            viewModel.loadData(context, type, 10, pageIndex, status, searchText, { pageDataBean ->
                onLoadResult(pageDataBean.pageIndex, pageDataBean.page.items, pageDataBean.page.totalCount)
            }) {
                loadingView.setStatus(LoadingView.LoadStatus.Error)
                UiUtils.showToastSafe(this@SurveyListFragment.context, it.errorMessage)
            }
        }
    }

    override fun getDataList(): List<SurveyItemBean>? {
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun registerBroadcastReceiver() {

    }

    /**
     * As a nested class it can read and set the fragment's private type and status.
     */
    class FilterSelectListener(private val list: ArrayList<TaskFilter>, private val fragment: SurveyListFragment) : (View, Int) -> Unit {
        override fun invoke(p1: View, position: Int) {
            val filter = list[position].text
            fragment.filterTextView.text = filter
            // Type 0 maps all to 0, while other types map all to -1 and not started to 0. For
            // example, with type 1, choosing not started sets status 0, which initView would label
            // as not started again. Text that matches no branch leaves status unchanged, but the
            // label is still replaced.
            if (fragment.type == 0) {
                when (filter) {
                    fragment.getString(R.string.survey_status_all) -> fragment.status = 0
                    fragment.getString(R.string.survey_status_processing) -> fragment.status = 1
                    fragment.getString(R.string.survey_status_complete) -> fragment.status = 2
                    else -> {
                    }
                }
            } else {
                when (filter) {
                    fragment.getString(R.string.survey_status_all) -> fragment.status = -1
                    fragment.getString(R.string.survey_status_no_start) -> fragment.status = 0
                    fragment.getString(R.string.survey_status_processing) -> fragment.status = 1
                    fragment.getString(R.string.survey_status_complete) -> fragment.status = 2
                    else -> {
                    }
                }
            }

            currentPage = fragment.status

            // This runs after status is set, so the next load uses the new value, since loadMore
            // reads status on every call.
            fragment.refresh()
        }

    }
}
