/*
 * Shows a three-page approval screen (to-do, query and analysis) with the tab bar and ViewPager
 * kept in step in both directions. onCreate inflates the binding, builds the tab entries and
 * fragments, and then attaches the adapter and listeners, in that order. Each page change
 * invalidates the options menu, and onCreateOptionsMenu then re-evaluates which items show for the
 * visible page. Menu actions open batch handling, open a search screen typed by the visible page,
 * or open a status sheet that switches the query page between in-progress and ended.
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

import app.flow.TabItem

import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.databinding.ActivityFlowTabBinding
import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment
import com.valdavo.iofficemx.module.flow.fragment.FlowTabFragment
import com.valdavo.iofficemx.module.flow.fragment.MyAnalysisFragment

import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * @description 审批列表，待办与查询两个子页面
 */
@AndroidEntryPoint
class FlowTabActivity : Hilt_FlowTabActivity() {
    private lateinit var binding: ActivityFlowTabBinding
    private var fragments = ArrayList<Fragment>()

    /**
     * Title for each pager position. The icon arrays in initData and the fragments list follow the
     * same three-entry order.
     */
    private val tabTitles = intArrayOf(
        R.string.flow_tab_todo,
        R.string.flow_tab_search,
        R.string.flow_tab_analysis
    )

    companion object {
        @JvmStatic
        fun onAddCatalogClick(view: View) {
            ARouter.getInstance().build("/flow/addUpCatalogs").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData fills the fragments list that the adapter and offscreen limit in initViews
        // read, so it must run first.
        initData()
        initViews()
    }


    fun initControlEvent() {
        binding.tabLayout.setOnTabSelectListener(TabSelectListener(binding, this))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                title = getString(tabTitles[position])
                // Invalidating forces onCreateOptionsMenu to run again, and that is where batch
                // and filter visibility are decided.
                invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun initData() {
        val mIconUnSelectIds = intArrayOf(
            R.mipmap.ic_flow_tab_todo_unselect,
            R.mipmap.ic_flow_tab_query_unselect,
            R.mipmap.ic_flow_tab_analysis_unselect
        )
        val mIconSelectIds = intArrayOf(
            R.mipmap.ic_flow_tab_todo_select,
            R.mipmap.ic_flow_tab_query_select,
            R.mipmap.ic_flow_tab_analysis_select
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

        // Position 1 must stay FlowTabFragment, because the menu code casts index 1 to that type.
        val flowTodoFragment = FLowTodoFragment()
        fragments.add(flowTodoFragment)

        val tabFragment = FlowTabFragment()
        // Both calls preset APPROVE before the fragment is handed to the pager.
        tabFragment.setTabStatus(0, FlowListFragment.TabStatus.APPROVE)
        tabFragment.setTabStatus(1, FlowListFragment.TabStatus.APPROVE)
        fragments.add(tabFragment)
        fragments.add(MyAnalysisFragment())

        binding.tabLayout.setTabData(mTabEntities)

        binding.fabAddUp.setOnClickListener {
            onAddCatalogClick(it)
        }

    }

    fun initViews() {
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        // A limit equal to the page count keeps all three pages alive, so a page keeps its state
        // while another is shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        title = getString(tabTitles[0])

        initControlEvent()
    }


    class TabSelectListener(
        private val binding: ActivityFlowTabBinding,
        private val activity: FlowTabActivity
    ) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
            // The pager's onPageSelected also sets the title, so taps and swipes both end with the
            // matching title.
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
            return getString(R.string.flow)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_flow_tab, menu)
        // The batch item shows only while the to-do page is current.
        menu?.findItem(R.id.action_batch)?.let {
            it.isVisible = binding.tabLayout.currentTab == 0
        }
        menu?.findItem(R.id.action_filter)?.let {
            // The filter shows only on page 1 and only when FlowTabFragment reports a pending tab.
            // If index 1 is missing or holds another type, the safe cast yields null and the item
            // hides.
            it.isVisible =
                (fragments.getOrNull(1) as? FlowTabFragment)
                    ?.isPendingTab() == true &&
                        binding.tabLayout.currentTab == 1
        }

        return super.onCreateOptionsMenu(menu)
    }
//点击菜单事件，包括第1个页面，还是第2个页面等点击等细化
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_batch) {
            startActivity(BatchToDoActivity.createIntent(this))
            // Returns false right after launching, so the search and filter checks are skipped.
            return false
        }
        if (item.itemId == R.id.action_search) {
            // Page 2 (analysis) matches neither branch, so search does nothing there.
            if (binding.tabLayout.currentTab == 0) {
                FlowSearchActivity.start(this, FlowType.Todo.value)
            }
            if (binding.tabLayout.currentTab == 1) {
                val tabFragment = fragments[1] as FlowTabFragment
                FlowSearchActivity.start(this, tabFragment.getCurrentFlowType())
            }
        }
        if (item.itemId == R.id.action_filter) {
            val fragment = fragments.getOrNull(1) as? FlowTabFragment
            // Falls back to NONE when no FlowTabFragment sits at index 1, which gives index -1 and
            // no preselected row.
            val status = fragment?.getCurrentTabStatus() ?: FlowListFragment.TabStatus.NONE
            // Row order fixes the mapping in both directions: row 0 is APPROVE and row 1 is END,
            // so a current status of END preselects row 1.
            val menus: List<String> = listOf("审批中", "已结束")
            val index = when (status) {
                FlowListFragment.TabStatus.APPROVE -> 0
                FlowListFragment.TabStatus.END -> 1
                else -> -1
            }
            val bottomSheet =
                NormalBottomSheetFragment.newInstance(menus, index, "状态")
            // Maps the tapped row back to a status, with any row beyond 1 giving NONE. The result
            // is handed to the query page together with true.
            bottomSheet.setOnItemSelectedListener { position ->
                val status =
                    when (position) {
                        0 -> FlowListFragment.TabStatus.APPROVE
                        1 -> FlowListFragment.TabStatus.END
                        else -> FlowListFragment.TabStatus.NONE
                    }
                fragment?.updateTabStatus(status, true)
                bottomSheet.dismiss()
            }
            bottomSheet.show(supportFragmentManager, "flow_status")
        }
        return super.onOptionsItemSelected(item)
    }
}
