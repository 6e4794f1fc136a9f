/*
 * Shows a paged list of ListBean items loaded through ViewTaskMangeViewModel, and a tapped row
 * opens InformDetailActivity. newInstance stores an intention number and a content text in the
 * arguments, and initViews copies the text into contentText. Each page request asks for ten items
 * and sends that text along with the view model's searchText. Results go back to the base class
 * through update. A MessageEvent whose action is "refresh" calls refresh on the list. The adapter
 * reads viewModel.pageItems directly, so the view model has to exist before createAdapter runs.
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
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TaskManageListFragment : PageListFragment<ListBean, ViewTaskMangeViewModel>(), BaseRecyclerViewAdapter.OnItemClickListener {
    private var adapter: ListAdapter<ListBean>? = null
    var contentText: String = ""

    /**
     * The adapter is built only once and then reused, so later calls return the same instance,
     * bound to the same pageItems list.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(
                    requireActivity(), viewModel.pageItems, R.layout.task_manage_list_item,
                    BR.listBean
            ).also {
                it.setOnItemClickListener(this)
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // The callback keeps pageIndex, so update receives the index of the page that was asked
        // for together with its items and total count.
        viewModel.loadListTasks(
                context = requireContext(),
                pageSize = 10,
                pageIndex = pageIndex,
                next = { it, total ->
                    update(pageIndex, it, total)
                },
                error = {
                    refresh()
                },
                searchText = viewModel.searchText,
                contentText = contentText
        )
    }

    override fun initViews(view: View) {
        super.initViews(view)
        addDecoration()
        // If the argument is missing, contentText stays empty, and that empty text is still sent
        // as the content filter.
        contentText = arguments?.getString("INTENTION_TEXT") ?: ""
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // The fragment is registered with EventBus in initViews and unregistered here, so events
        // stop reaching it once its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        if (event.action == "refresh") {
            refresh()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = viewModel.pageItems[position]
        // Falls back to 1 when there are no arguments or no INTENTION entry.
        val intention = arguments?.getInt("INTENTION", 1) ?: 1
        InformDetailActivity.start(requireActivity(), bean.id, "任务知会明细", intention)
    }

    override fun createViewModel(): ViewTaskMangeViewModel {
        return ViewModelProvider(this).get(ViewTaskMangeViewModel::class.java)
    }

    companion object {
        fun newInstance(intention: Int = 1, contentText: String = ""): TaskManageListFragment {
            return TaskManageListFragment().apply {
                arguments = Bundle().apply {
                    putInt("INTENTION", intention)
                    putString("INTENTION_TEXT", contentText)
                }
            }
        }
    }

}
