/*
 * Hosts the schedule home screen: a ViewPager holding a personal fragment and, when the login
 * model's version reaches a set threshold, a department fragment, with a CommonTabLayout above it.
 * Tab taps move the pager, and pager swipes move the tab through TabPageChangeListener; both paths
 * set the activity title from tabTitles. A successful result under request code 998 passes the
 * first selected position to the department fragment.
 */
package com.valdavo.iofficemx.module.schedule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valdavo.iofficemx.module.schedule.R
import app.scheduling.TabItem
import com.valdavo.iofficemx.module.schedule.databinding.ScheduleActivityIndexBinding
import com.valdavo.iofficemx.module.schedule.fragment.DeptFragment
import com.valdavo.iofficemx.module.schedule.fragment.PersFragment
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
/**
 * 日程首页，包含我的日程和部门日程
 */
@AndroidEntryPoint
class ScheduleIndexActivity : Hilt_ScheduleIndexActivity() {

    lateinit var binding: ScheduleActivityIndexBinding
    /**
     * Filled once in onCreate in pager order: index 0 is always PersFragment, and index 1 exists
     * only when supportsDeptSchedule() is true.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Indexed by tab or page position, so its order must match both the tab entities and the
     * fragments list.
     */
    private val tabTitles = listOf("我的日程", "部门日程")
    private var pageChangeListener: TabPageChangeListener? = null

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * 是否支持部门日程
     */
    fun supportsDeptSchedule(): Boolean =
        loginInfoRepository.model.version >= 20490

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 998 is handled; other codes, a cancel, or a missing
        // or non-SelectModel extra are all ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 998) {
            val selectModel = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            selectModel?.let {
                // Prefers the DeptFragment the FragmentManager currently holds, which after
                // recreation can differ from the instance in the fragments list, and falls back to
                // the list's second entry.
                val fragment = supportFragmentManager.fragments.filterIsInstance<DeptFragment>().firstOrNull()
                    ?: fragments[1] as DeptFragment
                // Only the first selected position is used; an empty positions list leaves the
                // fragment unchanged.
                val org = it.positions.firstOrNull()
                org?.let { item -> fragment.setOrganize(item, true) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleActivityIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = tabTitles.first()

        // 日历Tab
        fragments.add(PersFragment.newInstance())
        if (supportsDeptSchedule()) {
            fragments.add(DeptFragment.newInstance())
        }
        // Both tab entries are built whether or not the department page exists; without it the tab
        // strip is hidden further down.
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(
            TabItem(
                tabTitles.first(),
                R.drawable.schedule_tab_person_selected,
                R.drawable.schedule_tab_person_un_selected
            )
        )
        tabEntities.add(
            TabItem(
                tabTitles[1],
                R.drawable.schedule_tab_dept_selected,
                R.drawable.schedule_tab_dept_un_selected
            )
        )
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
                title = tabTitles[position]
            }

            override fun onTabReselect(position: Int) {}
        })
        pageChangeListener = TabPageChangeListener(binding.tabLayout) { title = tabTitles[it] }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
        // The adapter takes this list as is, so the page count is its size: two with department
        // support, one without.
        binding.viewPager.adapter = FragmentListAdapter(fragments, supportFragmentManager)
        // 小版本不支持部门日程
        if (!supportsDeptSchedule()) {
            // With a single page there is nothing to switch to, so the tab strip is hidden and the
            // pager disabled.
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener registered in onCreate, so the pager stops calling back into this
        // activity's tab layout and title.
        pageChangeListener?.let {
            binding.viewPager.removeOnPageChangeListener(it)
        }
    }

    /**
     * Bridges pager swipes to the tab strip: each newly selected page becomes the current tab,
     * then the callback runs with the same position; scroll events are ignored.
     */
    class TabPageChangeListener(
        private var layout: CommonTabLayout,
        private var onPageSelected: (position: Int) -> Unit
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            layout.currentTab = position
            onPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    class FragmentListAdapter(
        private var fragments: List<Fragment>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
