/*
 * Hosts the to-do workflow list as a child fragment built through the router, and adds a catalog
 * filter above it. After the activity is created, catalogs are fetched and stored behind a
 * synthetic all-catalogs entry, and the filter label is reset to that entry. Tapping the filter
 * opens a dialog that marks the current catalog. A choice updates the label and catalogId and
 * posts a CatalogRef event on the default EventBus.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.flow.api.FlowApi
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.Catalog
import app.download.CatalogRef
import filter.TextFilterItem
import app.network.AuthAwareObserver

/**
 * 流程中心待办Fragment
 */
class FLowTodoFragment : BaseFragment() {
    /**
     * This stays empty until loadCatalogs succeeds. After that, index 0 is the all-catalogs entry.
     */
    private val catalogs = ArrayList<Catalog>()
    /**
     * Holds the current filter selection. An empty id means all catalogs.
     */
    private var catalogId = ""
    private var filterTextView: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so filterTextView already exists when the catalogs arrive.
        loadCatalogs()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.flow_todo_fragment, null)
        // The child list shows to-do items with the bottom batch bar turned off.
        val childFragment = ARouter.getInstance().build("/flow/list/fragment")
                .withInt("flowType", FlowType.Todo.value)
                .withBoolean("ShowBottomBatchToDo", false)
                .navigation() as PageListFragment<*, *>
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, childFragment)
        transaction.commit()

        filterTextView = rootView.findViewById(R.id.filterTextView)
        // Before the catalogs load the list is empty, so the label is left unchanged.
        updateFilterText()
        rootView.findViewById<View>(R.id.filterView)
                ?.setOnClickListener { onFilterClick(it) }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadCatalogs() {
        FlowApi.fetchCatalogs(requireContext())
                .subscribe(object : AuthAwareObserver<List<Catalog>>(requireContext()) {
                    override fun onNext(response: List<Catalog>) {
                        super.onNext(response)

                        // A synthetic all-catalogs entry goes first; its empty id asks for no
                        // catalog, as the list's first load does.
                        val all = Catalog().apply {
                            catalogId = ""
                            name = "全部分类"
                        }
                        // Clearing first keeps repeated loads from duplicating entries.
                        catalogs.clear()
                        catalogs.add(all)
                        catalogs.addAll(response)
                        updateFilterText()
                    }
                })
    }

    /**
     * Every call, including the one during view recreation, resets the selection to the first
     * entry and drops any earlier choice.
     */
    private fun updateFilterText() {
        if (catalogs.isNotEmpty()) {
            // The all entry is selected, as the list starts unfiltered.
            filterTextView?.setText(catalogs.first().name)
            catalogId = catalogs.first().catalogId
        }
    }

    private fun onFilterClick(sender: View?) {
        // Each catalog becomes a dialog item, checked only when its id matches catalogId.
        val list = ArrayList<TextFilterItem>(catalogs.size)
        for (item in catalogs) {
            if (catalogId == item.catalogId) {
                list.add(TextFilterItem(item.name, true))
            } else {
                list.add(TextFilterItem(item.name, false))
            }
        }

        val dialog = FilterDialogFragment(list, "分类")
        dialog.setOnItemClickListener { _, which ->
            filterTextView?.text = list[which].name
            val text = filterTextView?.text
            // The match is by name, so with duplicate names the first catalog wins.
            val selectedItem = catalogs.firstOrNull { it.name == text }
            // If no name matches, the filter falls back to all catalogs.
            catalogId = selectedItem?.catalogId ?: ""

            EventBus.getDefault().post(CatalogRef(catalogId))
        }
        dialog.show(parentFragmentManager, "filter")
    }

}
