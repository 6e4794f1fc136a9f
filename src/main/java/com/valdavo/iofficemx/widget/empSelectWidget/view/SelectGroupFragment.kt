/*
 * Shows the groups in a paged list for picking, and tapping one opens `SelectGroupUserActivity`
 * with that group's id and the maximum employee count. A filter row opens a two-option dialog that
 * sets `groupType` and reloads. `onPageLoaded` turns `groupType` into the request flag and passes
 * the response to `update`. The fragment registers on EventBus in `initView` and unregisters in
 * `onDestroy`, and while registered each `GroupChangedEvent` reloads the list on the main thread.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.UserPrivilegeService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.privilege.PriUserGroup
import com.valdavo.iofficemx.widget.empSelectWidget.model.SelectGroupType
import filter.TextFilterItem
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.ThreadMode
import app.organize.GroupChangedEvent

class SelectGroupFragment : PageListFragment<PriUserGroup, PageListViewModel<PriUserGroup>>() {
    private var adapter: ListAdapter<PriUserGroup>? = null
    private fun onItemClick(view: View, position: Int) {
        // `viewModel.pageItems` is the same list given to the adapter, so the clicked position
        // indexes the row the user saw.
        val model = viewModel.pageItems[position]
        SelectGroupUserActivity.start(
            requireContext(), model.id, maxEmpNum
        )
    }

    /**
     * As in the edit screen, no page number is sent, so each page receives the full list with its
     * size as the count. On failure the view model's load status becomes Error.
     */
    override fun onPageLoaded(page: Int) {
        UserPrivilegeService.getUserGroups(
            requireContext(),
            groupType == SelectGroupType.All.value
        ).subscribe(object : AuthAwareObserver<BaseResponseModel<ArrayList<PriUserGroup>>>(activity) {
            override fun onNext(response: BaseResponseModel<java.util.ArrayList<PriUserGroup>>) {
                super.onNext(response)
                update(page, response.data, response.data.size)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }
        })
    }

    /**
     * Created once and bound to `viewModel.pageItems`. Later calls return the same adapter.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.item_select_group, 65
            )
            adapter?.setOnItemClickListener { view, position ->
                onItemClick(view, position)
            }
        }
        return adapter!!
    }

    override fun initView() {
        super.initView()
        // This registration pairs with the unregister in `onDestroy` and is what lets `onEdit`
        // receive events.
        EventBus.getDefault().register(this)
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.widget_background))
        val decoration = ColorDecoration(requireContext(), R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.activity_vertical_margin)
        recyclerView.addItemDecoration(decoration)
        val filterView = requireView().findViewById<FrameLayout>(R.id.filterView)
        val filterLabel = requireView().findViewById<TextView>(R.id.filterTextView)
        filterView.setOnClickListener {
            showFilterDialog(filterLabel)
        }
    }

    private fun showFilterDialog(filterLabel: TextView) {
        val filters = arrayListOf<TextFilterItem>()
        // Each option is marked selected when it matches the current `groupType`, so the dialog
        // opens showing the active filter.
        filters.add(TextFilterItem("全部", groupType == SelectGroupType.All.value))
        filters.add(TextFilterItem("个人", groupType == SelectGroupType.Personal.value))
        val dialogFragment = FilterDialogFragment(filters)
        dialogFragment.setOnItemClickListener { _, position ->
            filterLabel.text = filters[position].name
            // The type is mapped back from the label text, not from the position, and any label
            // other than the two known ones falls back to Personal. For example, picking the first
            // option sets All, so the next load sends true.
            this@SelectGroupFragment.groupType = when (filterLabel.text) {
                "全部" -> {
                    SelectGroupType.All.value
                }
                "个人" -> {
                    SelectGroupType.Personal.value
                }
                else -> {
                    SelectGroupType.Personal.value
                }
            }
            // Reloads with the new type and asks the host activity to rebuild its options menu.
            refresh()
            activity?.invalidateOptionsMenu()
        }
        dialogFragment.show(parentFragmentManager, "filter")
    }

    /**
     * Defaults to Personal, so the first load sends false until the filter is changed.
     */
    var groupType: Int = SelectGroupType.Personal.value
    val maxEmpNum: Int by lazy {
        arguments?.getInt("maxCount") ?: 0
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_select_group

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fires on the main thread for every change posted by the edit screen, so this list reloads
     * after adds, renames and deletes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEdit(event: GroupChangedEvent) {
        refresh()
    }
}
