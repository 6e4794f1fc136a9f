/*
 * Hosts six tabs for one supervision item: an info tab followed by five DetailsListFragment
 * instances created with list types 1 to 5. All six are keyed by the itemID extra. The report and
 * urge fragments are kept in fields because the add action on page 1 or 2 starts
 * ReportEditActivity or UrgeEditActivity from them. showAdd records a selected id and whether the
 * add button belongs on a given page, then invalidates the menu. onPrepareOptionsMenu then shows
 * or hides addButton for the current page, and page changes repeat that check. The search action
 * appears on every page except the first.
 */
package com.valdavo.iofficemx.supervise.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valdavo.iofficemx.supervise.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity() {

    companion object {
        /**
         * Does nothing for a null context. The id travels as the "itemID" extra that onCreate
         * reads back.
         */
        fun start(context: Context?, itemId: Int) {
            if (context == null) return
            val intent = Intent(context, DetailsActivity::class.java).apply {
                putExtra("itemID", itemId)
            }
            context?.startActivity(intent)
        }
    }

    private var itemId: Int = 0
    private lateinit var reportFragment: DetailsListFragment
    private lateinit var urgeFragment: DetailsListFragment
    /**
     * Last id passed to showAdd, shared by all pages and handed to the edit activities. It is 0
     * until showAdd runs.
     */
    private var selectedId = 0
    // Whether the add button is shown, one entry per tab
    private val addEnabled = arrayOf(false, false, false, false, false, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.supervise_details))
        // Falls back to 0 when the extra is missing.
        itemId = intent.getIntExtra("itemID", 0)
        reportFragment = DetailsListFragment.newInstance(itemId, 1)
        urgeFragment = DetailsListFragment.newInstance(itemId, 2)
        // Fragment order must match the tab titles and the page indexes used by the menu,
        // onAddClick and addEnabled. Index 0 is the info tab.
        initTabBar(arrayListOf<Fragment>(
            DetailsInfoFragment.newInstance(itemId),
            reportFragment,
            urgeFragment,
            DetailsListFragment.newInstance(itemId, 3),
            DetailsListFragment.newInstance(itemId, 4),
            DetailsListFragment.newInstance(itemId, 5),
        ), arrayListOf(
            getString(R.string.supervise_details_tab_1),
            getString(R.string.supervise_details_tab_2),
            getString(R.string.supervise_details_tab_3),
            getString(R.string.supervise_details_tab_4),
            getString(R.string.supervise_details_tab_5),
            getString(R.string.supervise_details_tab_6))
        )
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        addButton.setOnClickListener {
            onAddClick(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.supervise_menu_add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                // Pages other than 1 and 2 have no add target, so the selection does nothing
                // there.
                when (findViewById<ViewPager>(R.id.viewPager).currentItem) {
                    1 -> ReportEditActivity.start(
                        reportFragment,
                        selectedId,
                        2,
                        1
                    )
                    2 -> UrgeEditActivity.start(
                        urgeFragment,
                        selectedId,
                        2
                    )
                }
            }
            R.id.action_search ->{
                SuperviseDetailsSearchActivity.start(this, itemId, findViewById<ViewPager>(R.id.viewPager).currentItem)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu add item always stays hidden, and adding goes through addButton.
        menu.findItem(R.id.menu_add).isVisible = false
        menu.findItem(R.id.action_search).isVisible = findViewById<ViewPager>(R.id.viewPager).currentItem != 0
        // The current page indexes addEnabled, so its six entries must cover all six pages.
        if (addEnabled[findViewById<ViewPager>(R.id.viewPager).currentItem]) {
            addButton.show()
        } else {
            addButton.hide()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPageChange(position: Int) {
        // Rebuilding the menu re-runs onPrepareOptionsMenu, so the search item and add button
        // follow the new page.
        invalidateOptionsMenu()
    }

    private fun onAddClick(v: View) {
        // Same page-to-editor mapping as the menu add action.
        when (findViewById<ViewPager>(R.id.viewPager).currentItem) {
            1 -> ReportEditActivity.start(
                reportFragment,
                selectedId,
                2,
                1
            )
            2 -> UrgeEditActivity.start(
                urgeFragment,
                selectedId,
                2
            )
        }
    }

    /**
     * index is a page position from 0 to 5. For example, showAdd(true, 7, 1) shows the add button
     * on the report page, and a later tap starts ReportEditActivity with selectedId 7. selectedId
     * is overwritten whatever index is passed.
     */
    fun showAdd(show: Boolean, id: Int, index: Int) {
        selectedId = id
        addEnabled[index] = show
        invalidateOptionsMenu()
    }
}
