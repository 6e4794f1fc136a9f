/*
 * Screen for starting a new document flow, with two DocFlowAddFragment pages created with 0 and 1
 * under the commonly and template tab titles, which the base class's initTabBar sets up. A search
 * item always shown in the action bar opens DocFlowAddSearchActivity.
 */
package com.valdavo.iofficemx.module.document.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.module.document.fragment.DocFlowAddFragment

class DocumentFlowAddActivity : PagerSlidingTabsBaseActivity() {
    override fun getLayoutResId() = R.layout.document_add_up_catalogs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.document_flow_add_up_tab_title)

        val titles = intArrayOf(
            R.string.document_flow_add_up_tab_commonly,
            R.string.document_flow_add_up_tab_template
        )
        // The list must be filled before initTabBar, which pairs each fragment with the title at
        // the same index.
        fragments = ArrayList()
        fragments.add(DocFlowAddFragment.newInstance(0))
        fragments.add(DocFlowAddFragment.newInstance(1))

        initTabBar(fragments, titles)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(
            Menu.NONE,
            com.valdavo.iofficemx.module.document.R.id.action_search,
            Menu.NONE,
            getString(com.valdavo.iofficemx.module.document.R.string.search)
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(com.valdavo.iofficemx.module.document.R.drawable.ic_svg_action_menu_search_white_20dp)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.valdavo.iofficemx.module.document.R.id.action_search -> {
                DocFlowAddSearchActivity.start(this)
                // Returns false after launching the search screen, so the event is reported as not
                // consumed, and the super call below is not reached.
                return false
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Page changes need no action on this screen.
     */
    override fun onPageChange(position: Int) {}
}
