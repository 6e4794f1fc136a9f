/*
 * Hosts two pages, each an IndexTabFragment for type 1 or type 2, in a ViewPager kept in step with
 * a CommonTabLayout. onCreate sets the layout, builds the tab entries and the pager adapter, and
 * then wires sync in both directions: page changes move the highlighted tab through
 * TabPageChangeListener, and tab taps set the pager's current item. The search menu action opens
 * SuperviseListSearchActivity with a search type derived from the visible page.
 */
package com.valdavo.iofficemx.supervise.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.supervise.R
import app.supervise.viewmodel.SuperviseTabItem
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class IndexActivity : BaseActivity() {
    private lateinit var pagerChange: TabPageChangeListener

    class IndexPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(
            manager
        ) {
        /**
         * Both fragments are created once, in the adapter's constructor. Position 0 holds type 1
         * and position 1 holds type 2, in the same order as the two tab entries built in
         * setupTabsAndPager.
         */
        private val fragments: ArrayList<Fragment> = ArrayList()

        init {
            fragments.add(IndexTabFragment.newInstance(1))
            fragments.add(IndexTabFragment.newInstance(2))
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    class TabPageChangeListener(private val tabLayout: CommonTabLayout) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Keeps the highlighted tab matched to the page after a swipe; the scroll callbacks
            // are not needed for this and are left empty.
            tabLayout.currentTab = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because both helpers below look up their views by id.
        setContentView(R.layout.supervise_activity_index)
        setTitle(R.string.supervise_main_tile)
        setupTabsAndPager()
        bindTabListeners()
    }

    private fun setupTabsAndPager() {
        val tabLayout = findViewById<CommonTabLayout>(R.id.commonTabLayout)
        val listItems = ArrayList<CustomTabEntity>()
        listItems.add(
            SuperviseTabItem(
                getString(R.string.supervise_tab_1),
                R.drawable.supervise_tab_un,
                R.drawable.supervise_tab_on
            )
        )
        listItems.add(
            SuperviseTabItem(
                getString(R.string.supervise_tab_2),
                R.drawable.supervise_tab_un,
                R.drawable.supervise_tab_on
            )
        )
        // The two entries here must line up one to one with the adapter's two fragments, or tab
        // positions would point at the wrong page.
        tabLayout.setTabData(listItems)

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = IndexPagerAdapter(supportFragmentManager)
    }

    private fun bindTabListeners() {
        val tabLayout = findViewById<CommonTabLayout>(R.id.commonTabLayout)
        // Held in a field so the listener stays reachable from the activity after registration.
        pagerChange = TabPageChangeListener(tabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.addOnPageChangeListener(pagerChange)

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val viewPager = findViewById<ViewPager>(R.id.viewPager)
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // When menu is null, no search item is added and the base result is still returned.
        val item = menu?.add(0, R.id.action_search, 0, getString(R.string.search))
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val viewPager = findViewById<ViewPager>(R.id.viewPager)
                // The search type follows the visible page: index 0 gives 1 and index 1 gives 2,
                // which matches the types used when the page fragments were created.
                val searchType = if (viewPager.currentItem == 0) 1 else 2
                SuperviseListSearchActivity.start(this, searchType)
            }
        }
        // The base class still receives every selection, including the search item after its
        // activity has been started.
        return super.onOptionsItemSelected(item)
    }

}
