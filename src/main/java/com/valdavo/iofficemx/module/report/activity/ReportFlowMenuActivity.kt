/*
 * Tabbed screen listing one report's flows under three tabs: my applications, my to-do items and
 * my completed items. onCreate sets the title from the intent and builds one
 * ReportFlowListFragment per tab, with types 0, 1 and 2 in tab order. The search action opens
 * ReportFlowListSearchActivity with the selected tab position as the type, so the tab index and
 * the fragment type must stay aligned.
 */
package com.valdavo.iofficemx.module.report.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.fragment.ReportFlowListFragment

class ReportFlowMenuActivity : PagerSlidingTabsBaseActivity() {

    /**
     * Falls back to 0 when the intent or extra is missing; the title below falls back to an empty
     * string.
     */
    private val id by lazy { intent?.getIntExtra("id", 0) ?: 0 }
    private val title by lazy { intent?.getStringExtra("title") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(title)
        initTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.action_search, 0, getString(R.string.search)).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            ReportFlowListSearchActivity.start(this, id, tabLayout.selectedTabPosition)
            // Returning false after starting the search keeps the base class from handling the
            // item too.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(position: Int) {
        // Rebuilds the menu each time the page changes.
        invalidateOptionsMenu()
    }

    private fun initTabs() {
        val tabTitle = ArrayList<String>()
        tabTitle.add("我的申请")
        tabTitle.add("我的待办")
        tabTitle.add("我的已办")

        fragments = ArrayList()
        // The second argument is the list type and must match the tab position that the search
        // action sends.
        fragments.add(ReportFlowListFragment.newInstance(id, 0))
        fragments.add(ReportFlowListFragment.newInstance(id, 1))
        fragments.add(ReportFlowListFragment.newInstance(id, 2))
        initTabBar(fragments, tabTitle)
    }

    companion object {
        fun start(context: Context, id: Int, title: String) {
            val frame = Intent(context, ReportFlowMenuActivity::class.java)
            frame.putExtra("id", id)
            frame.putExtra("title", title)
            context.startActivity(frame)
        }
    }
}
