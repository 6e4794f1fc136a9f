/*
 * Shows an organization tree: one fragment fills the container, and the top navigator bar records
 * the path of organizations opened so far. The bar starts with a root item of id 0. Picking an
 * organization in the fragment appends a navigator item and opens its page, and clicking a
 * navigator item sends the fragment to that id's page. The search menu opens a nested search
 * activity that uses the same fragment type in search mode.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorRes
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookActivityOrganizeContactBinding
import com.valdavo.iofficemx.module.addressbook.fragment.OrganizeContactFragment
import com.valdavo.widgets.navigator.NavigatorItem

/**
 * 组织通讯录界面
 */
class OrganizeContactActivity : BaseActivity() {
    /**
     * Looks for a fragment already in the container first, so after recreation the restored
     * instance is reused instead of a second one being added. A new non-search instance is built
     * only when none is found. Because it is lazy, it must not be read before viewBinder is
     * assigned in onCreate.
     */
    private val fragment: OrganizeContactFragment by lazy {
        supportFragmentManager.findFragmentById(viewBinder.container.id) as? OrganizeContactFragment
            ?: OrganizeContactFragment.getInstance(false)
    }
    private lateinit var viewBinder: AddressbookActivityOrganizeContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = AddressbookActivityOrganizeContactBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        // An absent extra and an empty one both fall back to the default title, since orEmpty
        // turns null into "" before ifEmpty checks it.
        title = intent.getStringExtra("titleName")
            .orEmpty().ifEmpty { "科室通讯录" }
        setupNavigator()
        setupFragment()
    }

    private fun setupNavigator() {
        // These are color resource ids, used for the bar's default and current item text.
        @ColorRes val primaryColor = UiUtils.getPrimaryColor(this)
        viewBinder.topBar.setDefaultDepartTextColorResId(primaryColor)
        @ColorRes val colorResId = UiUtils.getSubTextColor(this)
        viewBinder.topBar.setCurrentDepartTextColorResId(colorResId)
        viewBinder.topBar.setOnNavigatorItemClickListener {
            // Ignores clicks while the fragment is not attached, for example before the add
            // transaction has run.
            if (fragment.isAdded) {
                fragment.goToPage(it.id)
            }
        }
        // Root entry: clicking it calls goToPage(0).
        viewBinder.topBar.addItem(NavigatorItem(0, "所有"))
    }

    private fun setupFragment() {
        // Skips the add when the lazy lookup returned a fragment already in the container, so the
        // container never holds two.
        if (!fragment.isAdded) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val addTransaction = fragmentTransaction.add(viewBinder.container.id, fragment)
            addTransaction.commit()
        }

        // Selecting an organization adds it to the navigator and opens its page
        fragment.setOnOrganizeSelectedListener {
            viewBinder.topBar.addItem(NavigatorItem(it.id, it.name))
            viewBinder.topBar.navigateTo(it.id)
            fragment.goToPage(it.id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(
            0,
            R.id.action_search,
            0,
            getString(R.string.search)
        )?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Starts search without extras, because the nested activity builds its own fragment.
            startActivity(Intent(this, SearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    class SearchActivity : SearchBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            supportActionBar?.hide()

            // Passes true where the main screen passes false, and gives the base init the tag
            // string.
            init(OrganizeContactFragment.getInstance(true), "ShowCmpAddrBook")
        }

        override fun getSearchHintText(): String {
            return "请输入科室名称"
        }
    }
}
