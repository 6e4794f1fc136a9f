/*
 * Hosts three flow-list tabs: the to-do list filtered by catalog, a list whose flow type the user
 * can switch, and the draft box. The catalogs are fetched once in onStart, and the menu is rebuilt
 * when they arrive and on each page change. The filter item opens a bottom sheet whose choice is
 * written back into this activity's state (currentCatalogId or flowType) and then pushed into the
 * matching tab fragment, which is refreshed.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.common.widget.filterpopup.FilterActionProvider
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment
import com.valdavo.iofficemx.module.flow.network.bean.Catalog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListActivity : Hilt_ListActivity() {

    /**
     * Order matters: index 0 is the to-do list, 1 the switchable list and 2 the drafts, matching
     * the title ids passed to initTabBar and the currentIndex checks below.
     */
    private val tabFragments: ArrayList<Fragment> = arrayListOf()

    private var filterActionProvider: FilterActionProvider? = null

    /**
     * Stays null until the first fetch succeeds, so onStart fetches again after a failure; once
     * set, it is not fetched again.
     */
    private var catalogs: ArrayList<Catalog>? = null

    private var currentCatalogId: String? = null

    private var flowType: FlowType = FlowType.MyApply

    /**
     * Lazy so the intent extra is read only on first use; a missing extra gives false.
     */
    private val showBottomBatchToDo by lazy {
        intent?.getBooleanExtra("ShowBottomBatchToDo", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.flow)

        initAddButton()

        // Optional catalog passed by the caller; when present it pre-filters the to-do tab.
        currentCatalogId = intent.getStringExtra("catalogId")

        val flowListFragment = FlowListFragment.newInstance(FlowType.Todo, showBottomBatchToDo = isShowBottomBatchToDo())

        currentCatalogId?.let {
            flowListFragment.catalogId = it
        }

        tabFragments.add(flowListFragment)

        // The middle tab starts as MyApply and is changed later through the filter sheet.
        tabFragments.add(FlowListFragment.newInstance(flowType))
        tabFragments.add(FlowListFragment.newInstance(FlowType.DraftBox))

        initTabBar(tabFragments,
                intArrayOf(R.string.flow_tab_todo, R.string.flow_tab_search, R.string.flow_tab_draft))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        filterActionProvider?.dismissPopup()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_flow_list, menu)

        val batch = menu.findItem(R.id.action_batch)
        batch.isVisible = false

        // The filter stays visible on tab 0 while catalogs is still null, and is hidden only once
        // an empty list has loaded.
        val filter = menu.findItem(R.id.action_filter)
        filter.isVisible = true

        if (currentIndex == 2) {
            filter.isVisible = false
            return super.onCreateOptionsMenu(menu)
        }

        if (currentIndex == 0 && catalogs?.isEmpty() == true) {
            filter.isVisible = false
            return super.onCreateOptionsMenu(menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Opens search for the current tab's flow type; handling then falls through to super
        // rather than returning true.
        if (item.itemId == R.id.action_search) {
            val fragment = tabFragments[currentIndex] as FlowListFragment
            FlowSearchActivity.start(this, fragment.flowType.value)
        }

        if (item.itemId == R.id.action_filter) {
            if (currentIndex == 0) {
                // A new catalog named with the leading label is put at index 0, so the sheet's
                // indices line up with catalogList.
                val catalogList = arrayListOf<Catalog>().also {
                    it.addAll(catalogs ?: arrayListOf())
                    it.add(0, Catalog().also { catalog ->
                        catalog.name = "全部"
                    })
                }

                // Real catalogs show their count in full-width brackets; the leading entry shows
                // just its name.
                val filterItems = catalogList.map {
                    if (it.name != "全部") {
                        "${it.name}（${it.count}）"
                    } else {
                        "${it.name}"
                    }
                }

                // Picks the first catalog whose id equals currentCatalogId, with null compared as
                // the empty string; if nothing matches, -1 is passed and the sheet gets no
                // selection.
                var selectedIndex = -1
                catalogList.forEachIndexed { index, catalog ->
                    if (selectedIndex == -1 && catalog.catalogId == (currentCatalogId ?: "")) {
                        selectedIndex = index
                    }
                }

                val bottomSheetFragment = NormalBottomSheetFragment.newInstance(filterItems, selectedIndex, "流程分类")
                bottomSheetFragment.setOnItemSelectedListener { index ->
                    currentCatalogId = catalogList[index].catalogId
                    val fragment = tabFragments[0] as FlowListFragment
                    fragment.catalogId = currentCatalogId!!
                    fragment.refresh()

                    bottomSheetFragment.dismiss()
                }
                bottomSheetFragment.show(supportFragmentManager, "flow_filter_show")
            }

            if (currentIndex == 1) {
                val filterItems = listOf("我的申请", "我的批复", "通知我的", "我的关注")

                // Maps the current flowType to its position in filterItems; MyApply and any other
                // type fall back to position 0.
                var selectedIndex = 0
                when(flowType) {
                    FlowType.AllApprove -> selectedIndex = 1
                    FlowType.MyNotification -> selectedIndex = 2
                    FlowType.MyFocus -> selectedIndex = 3
                    else -> {
                        selectedIndex = 0
                    }
                }

                val bottomSheetFragment = NormalBottomSheetFragment.newInstance(filterItems, selectedIndex, "流程分类")
                bottomSheetFragment.setOnItemSelectedListener { index ->
                    val fragment = tabFragments[currentIndex] as FlowListFragment

                    // Reverse of the mapping above; the activity keeps flowType so the sheet marks
                    // the current choice on reopening.
                    when (index) {
                        1 -> flowType = FlowType.AllApprove
                        2 -> flowType = FlowType.MyNotification
                        3 -> flowType = FlowType.MyFocus
                        else -> flowType = FlowType.MyApply
                    }
                    fragment.flowType = flowType
                    fragment.refresh()

                    bottomSheetFragment.dismiss()
                }
                bottomSheetFragment.show(supportFragmentManager, "flow_filter_show")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // 获取流程分类
        if (catalogs == null) {
            // On success the list is copied and the menu rebuilt, so the filter item's visibility
            // follows the loaded catalogs.
            FlowApi.fetchCatalogs(this).subscribe(object : AuthAwareObserver<List<Catalog>>(this) {
                override fun onNext(response: List<Catalog>) {
                    super.onNext(response)
                    catalogs = arrayListOf()
                    catalogs!!.addAll(response)

                    invalidateOptionsMenu()
                }
            })
        }
    }

    override fun onPageChange(position: Int) {
        // The visible menu items depend on currentIndex, so the menu is rebuilt on each tab
        // switch.
        invalidateOptionsMenu()
    }

    private fun isShowBottomBatchToDo(): Boolean {
        return showBottomBatchToDo
    }

    @SuppressLint("RestrictedApi")
    private fun initAddButton() {
        // Makes the add button visible and has its clicks open AddUpCatalogsActivity.
        addButton.setOnClickListener {
            onAddUpClicked(it)
        }
        addButton.visibility = View.VISIBLE
    }

    private fun onAddUpClicked(view: View) {
        startActivity(AddUpCatalogsActivity::class.java)
    }
}
