/*
 * Shows a paged list of documents of one NewDocType, driven by the base fragment's paging hooks
 * and backed by NewDocListViewModel. The factory puts the type and filter flag into the arguments,
 * and onCreate copies them into the view model before any view or page exists. initViews then adds
 * the divider and shows the status filter only when filterShow is set. Picking a status stores its
 * index and key in the view model and calls refresh. EventBus refresh events re-run the search
 * with the stored text, and the draft event does so only for the draft list.
 */
package com.valdavo.iofficemx.module.document.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.module.document.bean.NewDocType
import com.valdavo.iofficemx.module.document.network.model.DocumentItem
import com.valdavo.iofficemx.module.document.vm.NewDocListViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.DocListRefreshEvent
import event.DraftListRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import filter.FilterItem

@AndroidEntryPoint
class NewDocListFragment : Hilt_NewDocListFragment<DocumentItem, NewDocListViewModel>() {

    /**
     * Looked up in the current view on each read, so a recreated view is used; a read before the
     * view exists makes the !! throw.
     */
    val filterView: View get() = view?.findViewById<View>(R.id.filterView)!!
    val filterTextView: TextView get() = view?.findViewById<TextView>(R.id.filterTextView)!!

    /**
     * Built once in createAdapter and then reused, so every later call returns the same adapter
     * bound to the view model's pageItems list.
     */
    private var adapter: ListAdapter<DocumentItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.document_fragment_list
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.adapter_document_list,
                BR.documentItem
            )
            val listAdapter = adapter!!
            // Clicks are forwarded by position, which openDetail uses to index pageItems, so the
            // adapter has to show that same list in the same order.
            listAdapter.setOnItemClickListener { view, position ->
                onItemClick(view, position)
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // Page size is fixed at 10; the view model chooses the filtered or the plain query from
        // filterShow.
        viewModel.loadPage(pageIndex, 10)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        val divider = ColorDecoration(requireContext(), R.color.divider).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
        }
        recyclerView.addItemDecoration(divider)
        // filterShow is already set here because initArguments runs in onCreate, before the view
        // is built.
        filterView.visibility = if (viewModel.filterShow) View.VISIBLE else View.GONE //显示状态过滤
        // Same label as StatusFilterItem index 0, the index initArguments stores.
        filterTextView.text = "全部"
        filterView.setOnClickListener {
            onFilterClick(it)
        }
    }

    override fun createViewModel(): NewDocListViewModel {
        return ViewModelProvider(this).get(NewDocListViewModel::class.java)
    }

    /**
     * 读取参数
     */
    private fun initArguments() {
        // 文件类型 arguments
        val type = arguments?.getInt("type") ?: NewDocType.Send.value
        // The stored int is used as an index into values(), so each type's value must equal its
        // ordinal. A null bundle falls back to Send's value, while a bundle without the key gives
        // getInt's 0.
        viewModel.docType = NewDocType.values()[type]
        viewModel.searchText = arguments?.getString("searchText") ?: ""
        viewModel.filterShow = arguments?.getBoolean("filterShow", false) ?: false
        // Index 0 lines up with the view model's default statusKey "all".
        viewModel.filterIndex = 0
    }

    private fun onItemClick(view: View, position: Int) {
        viewModel.openDetail(position)
    }

    private fun onFilterClick(view: View) {
        showFilterDialog()
    }

    /**
     * 显示过滤
     */
    private fun showFilterDialog() {
        val index = viewModel.filterIndex
        // One item per status, and only the one whose index equals filterIndex is marked selected;
        // for example, filterIndex 2 marks just the third item.
        val items = listOf(
            StatusFilterItem(0, index == 0),
            StatusFilterItem(1, index == 1),
            StatusFilterItem(2, index == 2),
            StatusFilterItem(3, index == 3)
        )
        val fragmentManager = parentFragmentManager
        val dialog = FilterDialogFragment(items, "选择")
        dialog.setOnItemClickListener { _, which ->
            val selectItem = items[which]
            // which indexes the same items list, so index, key and label stay in step; refresh
            // comes after statusKey is stored so that the next load uses it.
            viewModel.filterIndex = which
            viewModel.statusKey = selectItem.getValue()
            filterTextView.text = selectItem.getLabel()
            refresh()
        }
        dialog.show(fragmentManager, "filter")
    }

    // 状态名称，value：与接口传递的参数一致
    internal class StatusFilterItem(
        private val index: Int,
        private val selected: Boolean
    ) : FilterItem() {
        private val labels = listOf("全部", "待办", "已办未结", "已办结")
        private val values = listOf("all", "todo", "approve", "completed")

        override fun getLabel(): String {
            return labels[index]
        }

        fun getValue(): String {
            return values[index]
        }

        override fun isSelected(): Boolean {
            return selected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the base class loads a page, since docType, searchText and filterShow
        // shape the query.
        initArguments()
        // Paired with the unregister in onDestroy, so events arrive for the fragment's whole
        // lifetime; the @Subscribe methods below are what EventBus registers.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DocListRefreshEvent) {
        // Delivered on the main thread, and the stored search text is reused, or an empty string
        // if it is null.
        search(viewModel.searchText ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DraftListRefreshEvent) {
        if (viewModel.docType == NewDocType.Draft) {
            // 仅仅草稿文件需要刷新
            search(viewModel.searchText ?: "")
        }
    }

    companion object Factory {
        /**
         * searchText is never put in this bundle, so initArguments falls back to an empty string
         * for it.
         */
        fun newInstance(type: NewDocType, filterShow: Boolean = false): NewDocListFragment {
            val fragment = NewDocListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type.value)
            bundle.putBoolean("filterShow", filterShow)
            fragment.arguments = bundle
            return fragment
        }
    }
}
