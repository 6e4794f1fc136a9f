/*
 * Shows three attendance pages (clock-in, attendance, summary) in a ViewPager kept in step with a
 * CommonTabLayout, and the screen title follows the selected page. onCreate sets the layout, then
 * initData builds the tab entries and fragments, then initViews attaches the adapter and
 * listeners. The adapter reads fragments, so initData must run first. An options menu item opens
 * ClockInRecordActivity.
 */
package com.valdavo.iofficemx.module.attendance.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.fragment.AttendanceFragment
import com.valdavo.iofficemx.module.attendance.fragment.ClockInFragment
import com.valdavo.iofficemx.module.attendance.fragment.SummaryFragment
import com.valdavo.iofficemx.module.attendance.model.TabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class AttendanceActivity : BaseActivity() {

    /**
     * Index i here must match index i in tabTitleIds and the icon arrays, since each one is looked
     * up by page position.
     */
    var fragments = ArrayList<Fragment>()

    private val tabTitleIds = intArrayOf(R.string.app_tab_clock_in, R.string.app_tab_attendance, R.string.app_tab_summary)

    fun initControlEvent() {
        findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab moves the pager, and the pager listener below moves the tab, so
                // either control keeps the other in step.
                findViewById<ViewPager>(R.id.mViewPager).currentItem = position
                title = getString(tabTitleIds[position])
            }

            override fun onTabReselect(position: Int) {}
        })
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab = position
                title = getString(tabTitleIds[position])
                // Rebuilds the options menu on each page change.
                invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun initData() {
        // Both icon arrays are aligned by index with tabTitleIds: entry 0 is clock-in, 1
        // attendance, 2 summary.
        val mIconUnselectIds = intArrayOf(R.drawable.ic_tab_clock_uncheck, R.drawable.ic_tab_attendance_uncheck, R.drawable.ic_tab_summary_uncheck)
        val mIconSelectIds = intArrayOf(R.drawable.ic_tab_clock_check, R.drawable.ic_tab_attendance_check, R.drawable.ic_tab_summary_check)

        val mTabEntities = ArrayList<CustomTabEntity>()
        for (i in tabTitleIds.indices) {
            mTabEntities.add(TabEntity(getString(tabTitleIds[i]), mIconSelectIds[i], mIconUnselectIds[i]))
        }

        fragments.add(ClockInFragment())
        fragments.add(AttendanceFragment())
        fragments.add(SummaryFragment())

        findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities)
    }

    fun initViews() {
        findViewById<ViewPager>(R.id.mViewPager).adapter = AttendancePagerAdapter(supportFragmentManager)
        // With 3 pages, a limit of 3 keeps every page loaded instead of recreating neighbours on
        // swipe.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
        // Replaces the app_title set in onCreate with the first page's title.
        title = getString(tabTitleIds[0])
        initControlEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_title)
        setContentView(R.layout.activity_atten)
        initData()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(Menu.NONE, menuClockInId, Menu.NONE, "打卡记录")?.apply{
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            menuClockInId -> ClockInRecordActivity.start(this)
        }

        return super.onOptionsItemSelected(item)
    }

    // Menu item id of the clock-in record entry
    private val menuClockInId = 956456

    /**
     * Inner, so it can read the activity's fragments and getString. getItem returns the same
     * instances from fragments instead of building new ones.
     */
    inner class AttendancePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int) = getString(tabTitleIds[position])

        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size
    }
}
