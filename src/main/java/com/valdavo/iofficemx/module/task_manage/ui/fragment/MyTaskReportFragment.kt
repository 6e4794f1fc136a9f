/*
 * Shows a paged list of task reports filtered by an intention text id. Tapping a row opens a
 * report detail screen, and the list reloads when that screen returns OK. newInstance stores the
 * values in the fragment arguments, initViews picks intentionText from them, and onPageLoaded
 * passes it as a string to ReportTaskMangeViewModel with a page size of 10. The adapter and
 * onItemClick both read the view model's pageItems, and results reach PageListFragment through
 * update or refresh.
 */
package com.valdavo.iofficemx.module.task_manage.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.module.task_manage.ui.ReportTaskDetailActivity
import com.valdavo.iofficemx.module.task_manage.viewmodel.ReportTaskMangeViewModel

class MyTaskReportFragment : PageListFragment<ReportListBean, ReportTaskMangeViewModel>() ,BaseRecyclerViewAdapter.OnItemClickListener {
    companion object {
        var sharedBundle: Bundle = Bundle()

        /**
         * Also publishes its arguments to MyBaseInfoFragment.sharedArguments. initViews reads the
         * fragment's own arguments.
         */
        fun newInstance(intention: Int, text: Int): MyTaskReportFragment {
            val reportFragment = MyTaskReportFragment()
            val args = Bundle()
            args.putInt("INTENTION", intention)
            args.putInt("INTENTION_TEXT", text)
            reportFragment.arguments = args
            MyBaseInfoFragment.sharedArguments = reportFragment.requireArguments()
            return reportFragment
        }


    }
    /**
     * Per-instance value set in initViews. It is -1 when the arguments lack the key.
     */
    private var intentionText = 0
    /**
     * Created on the first createAdapter call and returned unchanged by later calls.
     */
    private var adapter: ListAdapter<ReportListBean>? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null)
        {
            adapter = ListAdapter(requireActivity(), viewModel.pageItems, R.layout.task_manage_report_list_item,BR.reportListBean)
            .also { it.setOnItemClickListener(this) }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // Requests 10 items for pageIndex; for example, an intentionText of 7 is sent as "7"
        // together with an empty string argument. Items go to update, and the second callback
        // calls refresh.
        viewModel.loadReportTaskList(requireContext(),10,pageIndex, { items,totalCount ->
            update(pageIndex,items,totalCount)
        }, {
            refresh()
        }, "", intentionText.toString())
    }


    override fun initViews(view: View) {
        super.initViews(view)
        addDecoration()
        // Uses this fragment's own arguments, or the shared ones when it has none
        intentionText = (arguments ?: MyBaseInfoFragment.sharedArguments).getInt("INTENTION_TEXT",-1)
    }

    override fun createViewModel(): ReportTaskMangeViewModel {
        return ViewModelProvider(this).get(ReportTaskMangeViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result for any request code reloads page 0, and the returned Intent is not
        // read; onItemClick uses request code 1.
        if (resultCode == Activity.RESULT_OK) {
            onPageLoaded(0)
        }

    }

    override fun onItemClick(view: View, position: Int) {
        val data = viewModel.pageItems[position]
        // Passes intentionText, the row's id and false, and waits for a result so that
        // onActivityResult can reload the list.
        startActivityForResult(
            ReportTaskDetailActivity.createIntent(
                requireActivity(),
                intentionText,
                data.id,
                false
            ), 1
        )
    }
}
