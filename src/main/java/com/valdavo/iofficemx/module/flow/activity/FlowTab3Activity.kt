/*
 * Shows a two-page approval screen whose ViewPager and tab bar stay in step: tapping a tab moves
 * the pager, and a page change moves the tab, resets the title and rebuilds the options menu.
 * onCreate inflates the binding, builds the tab entries and the two fragments, attaches the pager
 * adapter and listeners, and then requests the catalog list. Three pieces of shared state decide
 * whether the filter menu item shows: the fetched catalogs, the chosen catalogId and the filter
 * index reported by the first fragment. Menu actions open batch handling, open a search screen for
 * the visible page, or open a bottom sheet that narrows the first page to one catalog.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import app.flow.TabItem

import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.databinding.ActivityFlowTabBinding
import com.valdavo.iofficemx.module.flow.fragment.FlowTabFragment
import com.valdavo.iofficemx.module.flow.network.bean.Catalog

import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * @description 审批 分组，batch
 */
@AndroidEntryPoint
class FlowTab3Activity : Hilt_FlowTab3Activity() {
    /**
     * Filter index last reported by MyFlowFragment through filterChangeListener, set up in
     * initData. It starts at 0, and the filter item is hidden whenever it is not 0.
     */
    var currentTab = 0;
    private lateinit var binding: ActivityFlowTabBinding
    private var fragments = ArrayList<Fragment>()

    /**
     * Catalogs from the last emitted fetch result, replaced wholesale on each response. While it
     * is empty, the filter item stays hidden.
     */
    private var catalogs = arrayListOf<Catalog>()
    /**
     * Catalog chosen in the filter sheet. It is seeded from the "catalogId" intent extra, or empty
     * when the extra is absent. It preselects the sheet row and is passed to the first page.
     */
    private var catalogId = ""

    /**
     * Title for each page, indexed by pager position. Its order also fixes the order of the icon
     * arrays in initData and must match the fragments list.
     */
    private val tabTitles = intArrayOf(
        R.string.flow_tab_my_flow,
        R.string.flow_tab_search
    )

    companion object {
        // Exposed as a static method that takes a View. The view is ignored, and the call only
        // navigates through ARouter.
        @JvmStatic
        fun onAddCatalogClick(view: View) {
            ARouter.getInstance().build("/flow/addUpCatalogs").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run after the binding is inflated because it fills the tab layout. It must
        // also run before initViews, because the adapter and the offscreen limit read the
        // fragments list.
        initData()
        initViews()
        getData()
    }

    fun getData() {
        // Each emitted list replaces the stored catalogs and invalidates the menu.
        // onPrepareOptionsMenu then re-runs and can reveal the filter once data exists.
        FlowApi.fetchCatalogs(this)
            .subscribe(object :
                AuthAwareObserver<List<Catalog>>(this) {
                override fun onNext(response: List<Catalog>) {
                    super.onNext(response)
                    catalogs.clear()
                    catalogs.addAll(response)
                    invalidateOptionsMenu()
                }
            })
    }


    fun initControlEvent() {
        binding.tabLayout.setOnTabSelectListener(TabSelectListener(binding, this))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                // Updating the title and menu here covers both swipes and tab taps, because a tap
                // sets the pager item and so also arrives here.
                title = getString(tabTitles[position])
                invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun initData() {
        catalogId = intent.getStringExtra("catalogId") ?: ""
        val mIconUnSelectIds = intArrayOf(
            R.mipmap.ic_flow_tab_todo_unselect,
            R.mipmap.ic_flow_tab_query_unselect
        )
        val mIconSelectIds = intArrayOf(
            R.mipmap.ic_flow_tab_todo_select,
            R.mipmap.ic_flow_tab_query_select
        )
        val mTabEntities = ArrayList<CustomTabEntity>()
        tabTitles.forEachIndexed { index, value ->
            mTabEntities.add(
                TabItem(
                    getString(value),
                    mIconSelectIds[index],
                    mIconUnSelectIds[index]
                )
            )
        }

        // Position 0 must be MyFlowFragment and position 1 FlowTabFragment, because the menu
        // handlers cast by these indexes. Its filterChangeListener stores the reported index in
        // currentTab and rebuilds the menu.
        val myFlowFragment = MyFlowFragment()
        fragments.add(myFlowFragment)

        fragments.add(FlowTabFragment())

        binding.tabLayout.setTabData(mTabEntities)

        binding.fabAddUp.setOnClickListener {
            onAddCatalogClick(it)
        }
        // 监听筛选
        myFlowFragment.filterChangeListener = {
            currentTab = it
            invalidateOptionsMenu()
        }

    }

    fun initViews() {
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        // A limit equal to the page count keeps every fragment alive, so the casts in the menu
        // handlers find attached instances.
        binding.viewPager.offscreenPageLimit = fragments.size
        title = getString(tabTitles[0])

        initControlEvent()
    }


    class TabSelectListener(
        private val binding: ActivityFlowTabBinding,
        private val activity: FlowTab3Activity
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
            // Reads the private tabTitles through the activity reference, which a nested class is
            // allowed to do.
            activity.title = activity.getString(activity.tabTitles[position])
        }

        override fun onTabReselect(position: Int) {

        }
    }

    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Every page returns the same title string; the visible labels come from the tab
            // entities instead.
            return getString(R.string.flow)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_flow_list, menu)
        return super.onCreateOptionsMenu(menu)
    }
//点击菜单事件，包括第1个页面，还是第2个页面等点击等细化
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_batch) {
            startActivity(BatchToDoActivity.createIntent(this@FlowTab3Activity))
            // Batch opens its own screen and returns false immediately, so the other item checks
            // are skipped.
            return false
        }
        if (item.itemId == R.id.action_search) {
            // The page is read from the tab layout, which onPageSelected keeps equal to the pager
            // position.
            if (binding.tabLayout.currentTab == 0) {
                val flowType =
                    (fragments[0] as MyFlowFragment).getSelectedFlowType()
                FlowSearchActivity.start(this, flowType.value)
            }
            if (binding.tabLayout.currentTab == 1) {
                val tabFragment = fragments[1] as FlowTabFragment
                FlowSearchActivity.start(this, tabFragment.getCurrentFlowType())
            }
        }
        if (item.itemId == R.id.action_filter) {
            val list = arrayListOf<Catalog>()
            list.addAll(catalogs)
            // An "全部" entry is prepended to a copy, so row 0 means all catalogs and the stored
            // list is left unchanged.
            list.add(0, Catalog().also { it.name = "全部" })
            val menus: List<String> = list.map {
                // Example: catalogs A with count 3 and B with count 5 give the rows 全部, A（3）,
                // B（5）.
                if (it.name != "全部") "${it.name}（${it.count}）" else it.name
            }
            // If catalogId equals B's id, index is 2. If no entry matches, indexOfFirst yields -1.
            val index = list.indexOfFirst { it.catalogId == catalogId }
            val bottomSheet =
                NormalBottomSheetFragment.newInstance(menus, index, "流程分类")
            // The chosen row's catalogId becomes the current one and is pushed into the first page
            // before that page reloads.
            bottomSheet.setOnItemSelectedListener { position ->
                catalogId = list[position].catalogId

                (fragments[0] as MyFlowFragment).apply {
                    setCatalogId(catalogId)
                    refreshList()
                }
                bottomSheet.dismiss()
            }
            bottomSheet.show(supportFragmentManager, "flow_filter_show")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs each time the menu is invalidated, for example after catalogs arrive or after the
        // page or filter index changes.
        updateFilterMenuItem(menu)
        return super.onPrepareOptionsMenu(menu)
    }
//有分类数据、位于第1个页面且筛选下标为0时才显示筛选按钮
    private fun updateFilterMenuItem(menu: Menu) {
        // The item starts visible and is switched off by any failing check: no catalogs, the pager
        // not on page 0, or a filter index other than 0.
        val filter = menu.findItem(R.id.action_filter)
        filter.isVisible = true

        if (catalogs.isEmpty()) {
            filter.isVisible = false
        }

        if (binding.viewPager.currentItem != 0) {
            filter.isVisible = false
        }
        if(currentTab != 0)
        {
            filter.isVisible = false
        }
        filter.isVisible
    }
}
