/*
 * Hosts two fragments in one container and switches between them with show and hide transactions
 * driven by a two-tab layout. The search menu item opens search with the index of the visible tab.
 * onCreate must set up the binding before initFragments and setupTabs, because setupTabs uses the
 * binding and the tab listener uses both fragments. initFragments first looks up fragments by tag,
 * so fragments the FragmentManager restores after recreation are reused instead of added twice.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.topic.TabItem
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinActivityForumMainBinding
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateFragment
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostListFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class ForumMainActivity : BaseActivity() {

    private lateinit var binding: ForumKotlinActivityForumMainBinding
    private lateinit var postListFragment: ForumPostListFragment
    private lateinit var plateListFragment: ForumPlateFragment
    private lateinit var currentTransaction: FragmentTransaction
    /**
     * Index of the visible tab, 0 or 1. The tab listener sets it and the search item reads it. It
     * starts at 0 to match the fragment that initFragments shows.
     */
    var currentPage: Int? = 0

    /**
     * Tab titles. Index i here pairs with index i of both icon arrays in setupTabs, and the number
     * of tabs comes from this array's size.
     */
    private val tabTitleIds = intArrayOf(
        R.string.forum_kotlin_post,
        R.string.forum_kotlin_plate
    )

    private fun setupTabs() {
        val unselectedIcons = intArrayOf(
            R.drawable.forum_kotlin_svg_icon_post_unselected,
            R.drawable.forum_kotlin_svg_icon_plate_unselected,
        )
        val selectedIcons = intArrayOf(
            R.drawable.forum_kotlin_svg_icon_post_selected,
            R.drawable.forum_kotlin_svg_icon_plate_selected,
        )
        val tabEntities = ArrayList<CustomTabEntity>()
        // With two titles this builds two TabItems: position 0 is posts and position 1 is plates,
        // matching the branches in onTabSelect.
        for (i in tabTitleIds.indices) {
            tabEntities.add(
                TabItem(getString(tabTitleIds[i]), selectedIcons[i], unselectedIcons[i])
            )
        }
        binding.tabLayout.run {
            setTabData(tabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // A new transaction is begun on every selection because a FragmentTransaction
                    // can be committed only once.
                    currentTransaction = supportFragmentManager.beginTransaction()
                    // A position other than 0 or 1 leaves both fragments and currentPage
                    // unchanged.
                    if (position == 0) {
                        currentPage = 0
                        currentTransaction.show(postListFragment)
                        currentTransaction.hide(plateListFragment)
                        currentTransaction.commit()
                    }
                    else if (position == 1) {
                        currentPage = 1
                        currentTransaction.hide(postListFragment)
                        currentTransaction.show(plateListFragment)
                        currentTransaction.commit()
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }

    }

    private fun initFragments() {
        // The as? cast gives null when no fragment has the tag or it is of another type, so a new
        // one is created. It gets argument 1 here and 2 for the plate list.
        postListFragment = supportFragmentManager.findFragmentByTag("forum_post_list") as? ForumPostListFragment
            ?: ForumPostListFragment.newInstance(1)
        plateListFragment = supportFragmentManager.findFragmentByTag("forum_plate_list") as? ForumPlateFragment
            ?: ForumPlateFragment.newInstance(2)
        currentTransaction = supportFragmentManager.beginTransaction()
        // Both fragments are added in one transaction only when the post list is not yet attached,
        // as on first launch; restored fragments are left in place.
        if (!postListFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_id, postListFragment, "forum_post_list")
                .add(R.id.fragment_id, plateListFragment, "forum_plate_list")
                .commit()
        }
        // Every call shows the post list and hides the plate list, which agrees with currentPage
        // starting at 0.
        currentTransaction = supportFragmentManager.beginTransaction()
        currentTransaction.show(postListFragment);
        currentTransaction.hide(plateListFragment);
        currentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.forum_kotlin_title))
        binding = DataBindingUtil.setContentView(this, R.layout.forum_kotlin_activity_forum_main)
        initFragments()
        setupTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.forum_kotlin_forum_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Passes 0 or 1 depending on the visible tab. It returns false rather than marking
                // the event as consumed.
                ForumSearchActivity.start(this, currentPage!!)
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
