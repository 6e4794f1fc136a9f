/*
 * Shows a paged list of adjustment items. Each page is fetched from SchedulingRepository using the
 * keyword in viewModel.searchText, and the items and total count go back to the view model. The
 * keyword comes from the fragment arguments in onCreateView, and a non-empty keyword hides the add
 * button, so the same fragment serves both the full list and search results. Tapping a row routes
 * to /flow/detail with a mode picked from the item's status. The toolbar search item opens the
 * search activity, and either of two EventBus events restarts loading.
 */
package com.valdavo.iofficemx.module.scheduling.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.activity.AdjustmentAddActivity
import com.valdavo.iofficemx.module.scheduling.activity.AdjustmentListSearchActivity
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import event.ListRefreshEvent
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scheduling.network.SchedulingRepository
import schedule.SchedulingRefreshEvent

/**
 * Filename:    AdjustmentListFragment.kt
 *
 * 调整任务列表Fragment
 * 1. 使用 PageListFragment 分页
 * 2. 使用 searchText 字段作为搜索关键字
 */
class AdjustmentListFragment : com.valdavo.iofficemx.common.base.PageListFragment<
    com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel,
    com.valdavo.iofficemx.common.base.PageListViewModel<com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel>
>() {

    /**
     * Built once by createAdapter and reused afterwards; it is bound to viewModel.pageItems, so it
     * draws whatever that list holds.
     */
    private var adapter: ListAdapter<com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel>? = null

    /**
     * Returns the cached adapter when one exists; otherwise it creates one with the list-item
     * layout and BR.model as the binding variable, and sends row clicks to onItemClick.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.adapter_adjustment_list_item,
                BR.model
            ).apply {
                setOnItemClickListener { view, pos -> onItemClick(view, pos) }
            }
        }
        return adapter!!
    }

    /**
     * Requests 20 items for the given page; the non-null assertion depends on onCreateView having
     * already set searchText, which is an empty string when no argument was passed.
     */
    override fun onPageLoaded(page: Int) {
        // 使用 viewModel.searchText 作为搜索关键字
        SchedulingRepository
            .getAdjustmentPage(requireContext(), page, 20, viewModel.searchText!!)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel>>(context) {
                // super.onNext runs first so AuthAwareObserver's own handling still applies, then
                // the items and total count are handed to the view model under the requested page
                // number.
                override fun onNext(response: PagedQueryResponseModel<com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel>) {
                    super.onNext(response)
                    viewModel.onPageLoaded(page, response.items, response.totalCount)
                }
            })
    }

    /**
     * List item click
     */
    private fun onItemClick(view: View, position: Int) {
        // position indexes viewModel.pageItems, the same list the adapter draws, so the tapped row
        // maps to its own model.
        val model = viewModel.pageItems[position]
        val formId = model.taskId
        val status = model.status
        // Any status other than 1, 2 or -1 falls through to an empty flowMod, which is still
        // passed to the route.
        val flowMod = when (status) {
            1 -> "taskTodo"
            2 -> "taskview"
            -1 -> "taskdraft"
            else -> ""
        }
        // Opens the /flow/detail route with the mode and the item's taskId as string extras.
        ARouter.getInstance()
            .build("/flow/detail")
            .withString("flowMod", flowMod)
            .withString("taskId", formId)
            .navigation()
    }

    /**
     * Add a task
     */
    private fun onAddClick(view: View) {
        startActivity(AdjustmentAddActivity::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_adjustment_list

    /**
     * The search action is added in code and always shown as an icon; this method is only called
     * because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val searchItem = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
        searchItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        searchItem?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // 从 Bundle 获取搜索关键字（字段 searchText）
        val keywords = arguments?.getString("searchText") ?: ""
        // Set here, before pages are requested, so the assertion in onPageLoaded holds; a missing
        // argument becomes an empty keyword, which means the unfiltered list.
        viewModel.searchText = keywords  // 使用 viewModel.searchText 作为搜索关键字字段

        // 搜索结果列表中不显示新增按钮
        val fabAddView = view?.findViewById<View>(R.id.fabAddUp)
        fabAddView?.setOnClickListener { onAddClick(it) }
        // An empty keyword is the full list, where the add button shows; with a keyword this is a
        // search result list and the button is hidden.
        fabAddView?.visibility = if (keywords.isEmpty()) View.VISIBLE else View.GONE
        setHasOptionsMenu(true)

        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return view
    }

    /**
     * Pairs with the registration in onCreateView, which checks isRegistered first so that a
     * recreated view does not register the fragment twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销 EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 工具栏点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; every item, search included, is still passed on to
        // the superclass.
        if (item.itemId == R.id.action_search) {
            AdjustmentListSearchActivity.start(requireContext())
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 收到事件后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ListRefreshEvent) {
        // Delivered on the main thread, so loading can be restarted straight from the subscriber
        // whatever the event carries.
        this.viewModel.startLoading()
    }

    /**
     * 重置后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetClick(model: SchedulingRefreshEvent) {
        // The SchedulingRefreshEvent payload is ignored; only its arrival triggers the reload.
        this.viewModel.startLoading()
    }
}
