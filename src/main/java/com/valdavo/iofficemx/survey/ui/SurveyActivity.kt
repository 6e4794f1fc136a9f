/*
 * Shows the survey screen: a tab strip over a ViewPager with two SurveyListFragment pages, plus a
 * search action that opens SurveySearchActivity. Tapping a tab moves the pager and records
 * tabIndex. Page changes go to PageChangeListener, which is built with the tab layout, added in
 * setupViews and removed in onDestroy. setContentView must run before setupViews, because
 * setupViews looks up its views by id.
 */
package com.valdavo.iofficemx.survey.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.supervise.ui.IndexActivity.TabPageChangeListener as PageChangeListener

import app.filter.TabItem

import java.util.ArrayList

class SurveyActivity : BaseActivity() {
    /**
     * Holds 0 or 1, the page index passed to the search screen.
     */
    var tabIndex = 0
    /**
     * Kept so that onDestroy can remove this same instance from the pager.
     */
    var pageChangeListener: PageChangeListener? = null

    private fun setupViews() {
        setTitle(R.string.survey_title)
        val tabItems = ArrayList<CustomTabEntity>().apply {
            add(TabItem(getString(R.string.survey_tab_1), R.drawable.ic_survey_tab_select, R.drawable.ic_survey_tab_un_select))
            add(TabItem(getString(R.string.survey_tab_2), R.drawable.ic_survey_my_tab_select, R.drawable.ic_survey_my_tab_un_select))
        }
        val commonTabLayout = findViewById<CommonTabLayout>(R.id.commonTabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The order of these two entries must match the Adapter's pages, because a tab position is
        // used directly as the pager index.
        commonTabLayout.setTabData(tabItems)
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.currentItem = position
                // Any position other than 0 becomes 1, so tabIndex stays 0 or 1 for the search
                // screen. It is also refreshed from the pager's current page before search opens.
                tabIndex = if (position == 0) 0 else 1
            }
            override fun onTabReselect(position: Int) {}
        })

        // Built with the tab layout and added to the pager before the adapter is set.
        pageChangeListener = PageChangeListener(commonTabLayout)
        viewPager.addOnPageChangeListener(pageChangeListener!!)
        viewPager.adapter = Adapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.survey_activity)
        setupViews()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The search item always shows in the action bar, with the white search icon.
        menu.add(Menu.NONE, R.id.action_search, 0, getString(R.string.search))?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }?.apply {
            setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            tabIndex = if (findViewById<ViewPager>(R.id.viewPager).currentItem == 0) 0 else 1
            // Passes the tab index along with SurveyListFragment.currentPage, which is read from
            // the fragment class and not from either page instance.
            SurveySearchActivity.start(this, tabIndex, SurveyListFragment.currentPage)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks the pager up again by id; nothing is removed if setupViews never assigned the
        // listener.
        pageChangeListener?.let { findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(it) }
    }

}
