/*
 * Browses an archive tree level by level, with a breadcrumb navigator above one list. From a root
 * "all" entry, loadParent fetches the top level. Tapping a non-leaf node pushes it onto the
 * navigator and calls loadTree; tapping a leaf calls loadCards; tapping a card opens its details
 * pager. Each load hides the list, shows the loading state, and on success hands the bean to
 * populate, which turns it into rows in the shared items list. currentItem and cardsItem let
 * getData decide which load a reload or navigator click repeats.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.UiUtils
import archives.ui.ArchiveListAdapter
import com.valdavo.iofficemx.archivesmanage.bean.AllNavigatorItem
import com.valdavo.iofficemx.archivesmanage.bean.ArchiveNavigatorItem
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.iofficemx.archivesmanage.network.bean.card.TreeCardBean
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeBean
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesViewModel
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.widgets.navigator.NavigatorItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.archives_activity.*

class ArchivesManageActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(ArchivesViewModel::class.java) }

    private val adapter by lazy { SectionedRecyclerViewAdapter() }

    // The single list backing ArchiveListAdapter; it is cleared and refilled in place, so the
    // adapter created once in showList always sees the current level.
    private val items = arrayListOf<ListItemBean>()

    // The last node tapped in the list or navigator; null or an AllNavigatorItem means the top
    // level.
    private var currentItem: NavigatorItem? = null

    // Set only by loadCards; getData compares it by identity with currentItem to tell a card
    // listing from a subtree.
    private var cardsItem: ArchiveNavigatorItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.archives_activity)
        setTitle(R.string.archives_main_title)

        setupNavigator()
        // The root entry is added before the first load so getCurrentItemId finds it when showList
        // first runs.
        addRootItem()
        loadParent()
        bindEvents()
    }

    private fun clearItems() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * load parent tree
     */
    private fun loadParent() {
        recyclerView.visibility = View.GONE
        loadingView.setStatus(LoadingView.LoadStatus.Loading)
        viewModel.getArchivesParent(this, {
            populate(it)
            recyclerView.visibility = View.VISIBLE
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }, {
            loadingView.setStatus(LoadingView.LoadStatus.Error)
            clearItems()
        })
    }

    private fun addRootItem() {
        horizontalNavigator.addItem(AllNavigatorItem())
    }

    /**
     * load tree of the given tree item
     */
    private fun loadTree(item: ArchiveNavigatorItem) {
        recyclerView.visibility = View.GONE
        loadingView.setStatus(LoadingView.LoadStatus.Loading)
        viewModel.getArchivesTree(this, item.getItemId(), item.getFondId(), {
            populate(it)
            recyclerView.visibility = View.VISIBLE
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }, {
            loadingView.setStatus(LoadingView.LoadStatus.Error)
            clearItems()
        })
    }

    /**
     * load cards under the given tree item.
     */
    private fun loadCards(item: ArchiveNavigatorItem) {
        cardsItem = item
        recyclerView.visibility = View.GONE
        loadingView.setStatus(LoadingView.LoadStatus.Loading)
        // Start 0 and size Int.MAX_VALUE ask for every card in a single request.
        viewModel.getArchivesList(this, item.getItemId(), 0, Int.MAX_VALUE, {
            populate(it)
            recyclerView.visibility = View.VISIBLE
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }, {
            loadingView.setStatus(LoadingView.LoadStatus.Error)
            clearItems()
        })
    }

    // Returns the id of the last (deepest) navigator entry, or 0 when the navigator is empty.
    private fun getCurrentItemId(): Int {
        val items = horizontalNavigator.items
        if (items != null && items.size != 0) {
            return items[items.size - 1].id
        }
        return 0
    }

    private fun getData() {
        when (currentItem) {
            null -> loadParent()
            is AllNavigatorItem -> loadParent()
            is ArchiveNavigatorItem -> if (currentItem === cardsItem) loadCards(currentItem as ArchiveNavigatorItem)
                else loadTree(currentItem as ArchiveNavigatorItem)
        }
    }

    private fun bindEvents() {
        loadingView.setReloadListener { getData() }
        loadingView.setNoDataOnClickListener {getData()}
    }

    // Only TreeBean and TreeCardBean are handled; any other type, or a bean whose items is null,
    // never reaches showList and leaves the rows unchanged.
    private fun populate(o: Any) {
        var list: ArrayList<ListItemBean>? = null
        when (o) {
            is TreeBean -> {
                o.items?.let {
                    list = arrayListOf()
                    it.map {
                        list?.add(ListItemBean(it))
                    }
                }
                list?.let { showList(it) }
            }

            is TreeCardBean -> {
                o.items?.let {
                    list = arrayListOf()
                    it.map {
                        list?.add(ListItemBean(it))
                    }
                }
                list?.let { showList(it) }
            }
        }
    }

    private fun showList(list: List<ListItemBean>) {
        items.clear()
        items.addAll(list)

        if (list.isEmpty()) {
            loadingView.setStatus(LoadingView.LoadStatus.NoData)
            clearItems()
        } else {
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }

        // The adapter is null only on the first successful load, so the section, click handler,
        // layout and divider are set up once; later loads only notify.
        if (recyclerView.adapter == null) {
            val listAdapter = ArchiveListAdapter(items)
            adapter.addSection(listAdapter)

            // position indexes into items, which at click time holds the most recently loaded
            // level.
            listAdapter.onClickListener = { _, position ->
                val item = items[position]
                when (item.type) {
                    // Type 1 rows are tree nodes; type 2 rows open the details pager.
                    1 -> {
                        currentItem = ArchiveNavigatorItem(item)
                        // Leaf nodes are never pushed onto the navigator. They load cards only
                        // when getAdmin1() is 1; otherwise a permission toast shows and nothing
                        // loads, though currentItem has already changed.
                        if (item.isLeaf() == 1) {
                            if (item.getAdmin1() == 1)
                                loadCards(currentItem as ArchiveNavigatorItem)
                            else
                                UiUtils.showToastSafe(this, getString(R.string.archives_permission_denied))
                        } else {
                            horizontalNavigator.addItem(currentItem)
                            loadTree(currentItem as ArchiveNavigatorItem)
                        }
                    }
                    2 -> {
                        ArchivesDetailsPagerActivity.start(this, item)
                    }
                }
            }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(this@ArchivesManageActivity)
                setHasFixedSize(true)
                addItemDecoration(UiUtils.createDivider(this@ArchivesManageActivity))
                adapter = this@ArchivesManageActivity.adapter
            }

            // Passes the id of the last navigator entry, which on first setup is the root added in
            // onCreate.
            horizontalNavigator.navigateTo(getCurrentItemId())
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupNavigator() {
        val deptTextColor = UiUtils.getPrimaryColor(this)
        horizontalNavigator.setDefaultDepartTextColorResId(deptTextColor)

        val curDeptTextColor = UiUtils.getSubTextColor(this)
        horizontalNavigator.setCurrentDepartTextColorResId(curDeptTextColor)

        // A clicked entry becomes current and getData reloads it: the root entry reloads the top
        // level, and a pushed node reloads its subtree.
        horizontalNavigator.setOnNavigatorItemClickListener { item ->
            currentItem = item
            getData()
        }
    }
}
