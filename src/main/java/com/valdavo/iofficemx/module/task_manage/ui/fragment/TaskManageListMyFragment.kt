/*
 * Shows the same paged ListBean list as TaskManageListFragment, ten items per page, filtered by
 * searchText and the content text from the arguments. A tapped row opens
 * TaskMangeListDetailActivity for a result. When that activity returns RESULT_OK, or an
 * EventMessage with shouldRefresh arrives, onPageLoaded asks for page 0 again. newInstance stores
 * the intention under the "total" key, and onItemClick reads that key back and passes it to the
 * detail activity. The fragment stays registered with EventBus from initViews until onDestroyView.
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
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.module.task_manage.ui.TaskMangeListDetailActivity
import com.valdavo.iofficemx.module.task_manage.viewmodel.ViewTaskMangeViewModel
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TaskManageListMyFragment : PageListFragment<ListBean, ViewTaskMangeViewModel>(), BaseRecyclerViewAdapter.OnItemClickListener {
    private var adapter: ListAdapter<ListBean>? = null
    var contentText: String = ""

    /**
     * The adapter is created once, on the first call, and its item click listener is set to this
     * fragment.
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

    /**
     * The same ten-item request is used for user paging, for a returning detail screen and for
     * events, so every reload applies the current searchText and contentText.
     */
    override fun onPageLoaded(pageIndex: Int) {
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
        contentText = arguments?.getString("INTENTION_TEXT") ?: ""
        EventBus.getDefault().register(this)
    }

    override fun createViewModel(): ViewTaskMangeViewModel {
        return ViewModelProvider(this).get(ViewTaskMangeViewModel::class.java)
    }

    /**
     * requestCode is not checked. Any child result with RESULT_OK reloads page 0, and any other
     * result code, including a cancel, leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            onPageLoaded(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun userEventBus(search: EventMessage) {
        if (search.shouldRefresh) {
            onPageLoaded(0)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = viewModel.pageItems[position]
        // REQUEST_DETAIL links this launch to onActivityResult. The "total" value falls back to 1
        // when it is absent.
        startActivityForResult(TaskMangeListDetailActivity.createIntent(requireActivity(), arguments?.getInt("total", 1) ?: 1, bean.id), REQUEST_DETAIL)
    }

    companion object {
        const val REQUEST_DETAIL = 1

        fun newInstance(intention: Int = 1, contentText: String = ""): TaskManageListMyFragment {
            return TaskManageListMyFragment().apply {
                arguments = Bundle().apply {
                    // The intention is saved under "total", which is the key onItemClick reads.
                    putInt("total", intention)
                    putString("INTENTION_TEXT", contentText)
                }
            }
        }
    }

}
