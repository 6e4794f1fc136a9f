/*
 * A list page for picking users. The full user list is taken once from a sticky EventBus
 * ArrayList, and each page load filters it by the view model's search text. A click toggles or
 * sets the selection and posts the clicked user on EventBus.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.PreUserPageAdapter
import com.valdavo.iofficemx.network.model.flow.PreUser

/**
 * 选择群组成员
 */
class PreGroupPageFragment : PageListFragment<PreUser, PageListViewModel<PreUser>>() {
    private var userAdapter: PreUserPageAdapter? = null

    /**
     * 是否允许多选
     */
    val isAllowMultiple: Boolean by lazy {
        // Defaults to true when the bundle exists but lacks the key, and to false when there are
        // no arguments at all.
        arguments?.getBoolean("INTENT_ALLOW_MULTIPLE", true) ?: false
    }
    var allUsers: ArrayList<PreUser> = arrayListOf()
        private set

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (userAdapter == null) {
            userAdapter = PreUserPageAdapter(requireContext(), viewModel.pageItems)
        }
        return userAdapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // Case-sensitive match, for example "Li" matches "Lina" but not "lisa". A null search text
        // becomes "", which matches every user.
        val filteredUsers = allUsers.filterTo(ArrayList()) {
            it.name.contains(viewModel.searchText ?: "", false)
        }
        update(pageIndex, filteredUsers, filteredUsers.size)
    }

    override fun initView() {
        super.initView()
        recyclerView.addItemDecoration(ColorDecoration(requireContext(), R.color.divider))
        // Removes and returns the sticky event keyed by the runtime class ArrayList, so it is
        // consumed once and any sticky ArrayList would match.
        EventBus.getDefault().removeStickyEvent(ArrayList<PreUser>().javaClass)?.let {
            allUsers.addAll(it)
        }

        userAdapter?.setOnItemClickListener { _, position ->
            val item = viewModel.pageItems[position]
            if (isAllowMultiple) {
                item.isSelect = !item.isSelect
            } else {
                // In single mode all users are cleared first, so at most one stays selected.
                allUsers.forEach { i -> i.isSelect = false }
                item.isSelect = true
            }
            EventBus.getDefault().post(item)
            userAdapter?.notifyDataSetChanged()
        }

        arguments?.run {
            viewModel.searchText = getString("searchText") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
