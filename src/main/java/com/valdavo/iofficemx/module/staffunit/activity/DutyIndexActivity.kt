/*
 * Shows three duty screens, for the user's own duties, all duties and statistics, as pages of a
 * ViewPager paired with a CommonTabLayout. onCreate runs initData, which fills the tab entries and
 * the fragment list, then initViews, which attaches the pager adapter over that list and wires the
 * listeners. Two listeners keep tab, page and window title in step: a tab tap moves the pager, and
 * a page change moves the tab. The tabTitles array, the two icon arrays and the fragment list are
 * index-aligned, so position i means the same screen in each.
 */
package com.valdavo.iofficemx.module.staffunit.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.fragment.AllDutyFragment
import com.valdavo.iofficemx.module.staffunit.fragment.DutyStatisticsFragment
import com.valdavo.iofficemx.module.staffunit.fragment.MyDutyFragment
import com.valdavo.iofficemx.module.staffunit.model.TabEntity

class DutyIndexActivity : BaseActivity() {

    /**
     * Filled once by initData. The pager adapter reads this list by position, so it must be
     * populated before the adapter is set in initViews.
     */
    private var fragments = ArrayList<Fragment>()
    private val tabTitles = intArrayOf(R.string.tab_my_duty, R.string.tab_all_duty, R.string.tab_statistical)

    fun initControlEvent() {
        findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(position)
                title = getString(tabTitles[position])
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab = position
                title = getString(tabTitles[position])
                // Runs on every page change, whether from a swipe or from a tab tap that moved the
                // pager, so the options menu is rebuilt for the new page.
                invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }
        })
    }

    fun initData() {
        val mIconUnselected = intArrayOf(R.drawable.ic_my_duty, R.drawable.ic_all_duty, R.drawable.ic_duty_statistics)
        val mIconSelected = intArrayOf(R.drawable.ic_my_duty_select, R.drawable.ic_all_duty_select, R.drawable.ic_duty_statistics_select)
        val mTabEntities = ArrayList<CustomTabEntity>()
        val tabNames = tabTitles.map {
            getString(it)
        }.toTypedArray()
        // The fixed range 0..2 expects exactly three entries in tabNames and in both icon arrays.
        for (i in 0 .. 2) {
            mTabEntities.add(TabEntity(tabNames[i],
                    mIconSelected[i],
                    mIconUnselected[i]))
        }
        fragments.add(MyDutyFragment())
        fragments.add(AllDutyFragment())
        fragments.add(DutyStatisticsFragment())
        findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities)
    }

    fun initViews() {
        findViewById<ViewPager>(R.id.mViewPager).adapter = DutyPagerAdapter(supportFragmentManager)
        // The limit equals the page count, 3, and no page is more than two away from another, so
        // all three fragments stay alive while switching.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
        title = getString(tabTitles[0])
        initControlEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This title is temporary, because initViews replaces it with the first tab's title.
        title  = getString(R.string.tab_title)
        setContentView(R.layout.activity_duty_index)
        initData()
        initViews()
    }

    /**
     * Returns the prebuilt fragment instances instead of creating new ones, and takes page titles
     * from the same tabTitles array as the tabs.
     */
    private inner class DutyPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? {
            return getString(tabTitles[position])
        }

    }

}
