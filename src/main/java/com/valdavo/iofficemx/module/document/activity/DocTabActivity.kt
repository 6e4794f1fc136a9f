/*
 * Shows the send, receive and draft document lists in a ViewPager2 under a CommonTabLayout, and
 * keeps the two in step both ways. A tab tap goes through TabSelectListener to set the pager page.
 * A swipe goes through TabPageChangeCallback, which moves the selected tab, re-tints every tab
 * icon and invalidates the options menu so onPrepareOptionsMenu can hide search on the draft page.
 * Search opens NewDocListSearchActivity with the send type on page 0 and the receive type
 * otherwise. The floating button opens DocumentFlowAddActivity.
 */
package com.valdavo.iofficemx.module.document.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.module.document.bean.NewDocType
import com.valdavo.iofficemx.module.document.databinding.DocumentTabActivityBinding
import com.valdavo.iofficemx.module.document.fragment.NewDocListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocTabActivity : Hilt_DocTabActivity() {

    private lateinit var viewBinding: DocumentTabActivityBinding
    /**
     * Kept in a field so onDestroy can unregister the same callback instance that onCreate
     * registered.
     */
    private lateinit var myPageChange: TabPageChangeCallback
    private lateinit var myTabSelected: TabSelectListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DocumentTabActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)

        }
        setTitle("公文管理")

        //设置Tab菜单
        val array = arrayListOf<CustomTabEntity>(
            TabItem(0),
            TabItem(1),
            TabItem(2)
        )
        // TabItem indexes 0 to 2 must match the fragment order in TabPagerAdapter, because tab
        // position and page position are used as the same number.
        viewBinding.tabLayout.setTabData(array)

        //设置ViewPager
        viewBinding.viewPager.adapter = TabPagerAdapter(this)

        // The listener only sets the pager page and the callback only moves the tab, so the two
        // directions of syncing stay separate.
        myTabSelected = TabSelectListener(viewBinding.viewPager)
        viewBinding.tabLayout.setOnTabSelectListener(myTabSelected)
        // The activity is passed in so the callback can trigger invalidateOptionsMenu on every
        // page change.
        myPageChange = TabPageChangeCallback(viewBinding.tabLayout, this)
        viewBinding.viewPager.registerOnPageChangeCallback(myPageChange)

        viewBinding.fabAddUp.setVisibility(View.VISIBLE)
        viewBinding.fabAddUp.setOnClickListener {
            startActivity(DocumentFlowAddActivity::class.java)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_document_list, menu)
        // This screen has no filter, so the shared menu's filter item is hidden and only search
        // stays.
        menu.findItem(R.id.action_filter).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.viewPager.unregisterOnPageChangeCallback(myPageChange)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Any page other than 0 searches received documents; page 2 does not show the
                // search item at all, as onPrepareOptionsMenu hides it.
                if (viewBinding.viewPager.currentItem == 0) {
                    NewDocListSearchActivity.start(this, NewDocType.Send.value)
                } else {
                    NewDocListSearchActivity.start(this, NewDocType.Receive.value)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs again after each invalidateOptionsMenu from TabPageChangeCallback, so search shows
        // on pages 0 and 1 and hides on the draft page 2.
        val curr = viewBinding.viewPager.currentItem
        menu.findItem(R.id.action_search).isVisible = curr != 2

        return super.onPrepareOptionsMenu(menu)
    }

    class TabPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Built once in init in the order send, receive, draft, matching the TabItem indexes;
         * createFragment returns the stored instance for the position.
         */
        private val fragments = mutableListOf<NewDocListFragment>()

        init {
            fragments.add(NewDocListFragment.newInstance(NewDocType.Send, true))
            fragments.add(NewDocListFragment.newInstance(NewDocType.Receive, true))
            fragments.add(NewDocListFragment.newInstance(NewDocType.Draft, false))
        }

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Maps a tab index to its title and icons; an index outside 0 to 2 gives an empty title and
     * icon id 0. The selected and unselected icons are the same drawable, and the selection colour
     * comes from the tint set in TabPageChangeCallback.
     */
    class TabItem(private val index: Int) : CustomTabEntity {
        override fun getTabTitle(): String {
            return when (index) {
                0 -> "发文"
                1 -> "收文"
                2 -> "草稿"
                else -> String()
            }
        }

        override fun getTabSelectedIcon(): Int {
            return when (index) {
                0 -> R.drawable.document_ic_doc_tab_send
                1 -> R.drawable.document_ic_doc_tab_receive
                2 -> R.drawable.document_ic_doc_tab_draft
                else -> 0
            }
        }

        override fun getTabUnselectedIcon(): Int {
            return when (index) {
                0 -> R.drawable.document_ic_doc_tab_send
                1 -> R.drawable.document_ic_doc_tab_receive
                2 -> R.drawable.document_ic_doc_tab_draft
                else -> 0
            }
        }
    }

    class TabSelectListener(private val viewPager: ViewPager2) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            viewPager.currentItem = position
        }

        /**
         * Tapping the current tab again does nothing.
         */
        override fun onTabReselect(position: Int) {
            return
        }
    }

    class TabPageChangeCallback(
        private val tabLayout: CommonTabLayout,
        private val activity: FragmentActivity
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * For example, swiping to position 1 makes tab 1 current, tints icon 1 with the selected
         * text colour and icons 0 and 2 with the unselected one, then rebuilds the menu.
         */
        override fun onPageSelected(position: Int) {
            tabLayout.currentTab = position
            val selectColor = tabLayout.textSelectColor
            val unselectColor = tabLayout.textUnselectColor
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getIconView(i).tintIcon(if (position == i) selectColor else unselectColor)
            }
            activity.invalidateOptionsMenu()
        }
    }

    companion object {
        /**
         * Only forwards to applyTint.
         */
        private fun ImageView.tintIcon(color: Int) {
            applyTint(color)
        }

        /**
         * Wraps the view's current drawable with DrawableCompat so a tint list can be set on it.
         * It then puts the wrapped drawable back, and ColorStateList.valueOf gives the same colour
         * in every state.
         */
        private fun ImageView.applyTint(color: Int) {
            val drawable = drawable
            val wrapDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
            setImageDrawable(wrapDrawable)
        }
    }
}
