/*
 * Shows a paged list of child tasks for one intention value and opens a task's detail screen when
 * a row is tapped. newInstance stores the intention and its text id in the fragment arguments, and
 * initViews copies the text id into intentionText. Each page load passes that value as a string to
 * ViewTaskMangeViewModel, whose callbacks feed update or refresh in PageListFragment. The adapter
 * and the click handler both work on the view model's pageItems list.
 */
package com.valdavo.iofficemx.module.task_manage.ui.fragment

import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.module.task_manage.ui.InformDetailActivity
import com.valdavo.iofficemx.module.task_manage.viewmodel.ViewTaskMangeViewModel

class MyChildrenListFragment : PageListFragment<ListBean, ViewTaskMangeViewModel>(), BaseRecyclerViewAdapter.OnItemClickListener {
    companion object {
        var sharedBundle: Bundle = Bundle()

        /**
         * Also publishes its arguments to MyBaseInfoFragment.sharedArguments. initViews reads the
         * fragment's own arguments.
         */
        fun newInstance(intention: Int, text: Int): MyChildrenListFragment {
            val orgFragment = MyChildrenListFragment()
            val args = Bundle()
            args.putInt("INTENTION", intention)
            args.putInt("INTENTION_TEXT", text)
            orgFragment.arguments = args
            MyBaseInfoFragment.sharedArguments = orgFragment.requireArguments()
            return orgFragment
        }

    }

    /**
     * Belongs to this instance. initViews sets it from this fragment's own arguments, and it
     * becomes -1 when the key is absent.
     */
    private var intentionText = 0
    /**
     * Built on the first createAdapter call and reused afterwards, so the list binding and click
     * listener are attached only once.
     */
    private var adapter: ListAdapter<ListBean>? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(requireActivity(),viewModel.pageItems,R.layout.task_manage_list_item, BR.listBean)
                .also { it.setOnItemClickListener(this) }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // pageIndex is not passed to loadChildrenTasks; it only tells update which page the
        // returned items belong to. The second callback calls refresh.
        viewModel.loadChildrenTasks(requireActivity(), intentionText.toString(), { items,totalCount ->
            update(pageIndex,items,totalCount)
        }) {
            refresh()
        }
    }


    override fun initViews(view: View) {
        super.initViews(view)
        addDecoration()
        // Read from this fragment's own arguments
        intentionText = arguments?.getInt("INTENTION_TEXT",-1) ?: -1
    }

    override fun createViewModel(): ViewTaskMangeViewModel {
        // Scoped to this fragment, so each instance has its own view model and pageItems.
        return ViewModelProvider(this).get(ViewTaskMangeViewModel::class.java)
    }

    override fun onItemClick(view: View, position: Int) {
        // position indexes pageItems directly, the same list the adapter was built on.
        val data = viewModel.pageItems[position]
        InformDetailActivity.start(requireActivity(), data.id, "子任务明细", 2)
    }
}
