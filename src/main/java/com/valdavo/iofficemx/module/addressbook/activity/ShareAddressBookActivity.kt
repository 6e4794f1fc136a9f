/*
 * Browses a shared address book department by department. A routed list fragment fills the
 * container and reports taps through the selection callback this activity implements. Each tap
 * adds a navigator item and loads that department. Clicking a navigator item reloads the
 * department it names. deptId tracks the department last opened and is forwarded, with the
 * full-info flag, to the nested search screen.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.util.UiUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookShareActivityBinding
import com.valdavo.iofficemx.module.addressbook.fragment.CategoryAndShareUserFragment
import com.valdavo.widgets.navigator.NavigatorItem

/**
 * 共享通讯录界面
 */
class ShareAddressBookActivity : BaseActivity(),
    CategoryAndShareUserFragment.OnArticleSelectedListener {
    /**
     * Department last opened. It stays 0 until one is chosen and is sent to search as
     * DEPARTMENT_ID.
     */
    var deptId = 0
    /**
     * Starts false and is only ever set to true, by a navigator click. Selections made before any
     * navigator click therefore load with false, and later ones with true.
     */
    var departmentExpansion = false
    /**
     * Read from the launching intent and passed on to both the routed list fragment and the search
     * screen.
     */
    var isShowFullInfo: Boolean = false
    private lateinit var fragment: CategoryAndShareUserFragment
    lateinit var viewBinder: AddressbookShareActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = AddressbookShareActivityBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        title = intent.getStringExtra("titleName")
            .orEmpty().ifEmpty { "共享通讯录" }
        isShowFullInfo = intent.getBooleanExtra("isShowFullInfo", false)
        setupViews()
    }

    private fun setupViews() {
        @ColorRes val primaryColor = UiUtils.getPrimaryColor(this)
        viewBinder.topBar.setDefaultDepartTextColorResId(primaryColor)
        @ColorRes val colorResId = UiUtils.getSubTextColor(this)
        viewBinder.topBar.setCurrentDepartTextColorResId(colorResId)

        // navigation() returns the routed fragment. The non-null cast throws if the route yields
        // nothing or a different type.
        fragment = ARouter.getInstance()
            .build("/addressbook/shareDeptUserList")
            .withBoolean("isShowFullInfo", isShowFullInfo)
            .navigation() as CategoryAndShareUserFragment

        // replace swaps out whatever is in the container. Because this runs on every onCreate, a
        // recreated activity gets a new fragment instance rather than the restored one.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()

        viewBinder.topBar.setOnNavigatorItemClickListener {
            // Set before the isAdded check, so a click ignored because the fragment is not
            // attached still flips the flag.
            departmentExpansion = true
            if (fragment.isAdded) {
                deptId = it.id
                viewBinder.topBar.navigateTo(it.id)
                // The id is passed both as an Int and as its string form.
                fragment.loadCategoryUsers(it.id, it.id.toString(), departmentExpansion)
            }
        }
    }

    /**
     * The fragment passes in its list and the tapped position, and the index must lie within the
     * list. Example: tapping a department whose idDept is 12 adds navigator item 12, highlights
     * it, and loads with 12 and "12".
     */
    override fun onArticleSelected(list: MutableList<CustomShareDeptAndUserItem>, index: Int) {
        val item = list[index]
        deptId = item.idDept
        viewBinder.topBar.addItem(NavigatorItem(item.idDept, item.name))
        viewBinder.topBar.navigateTo(item.idDept)
        fragment.loadCategoryUsers(item.idDept, item.idDept.toString(), departmentExpansion)
    }

    /**
     * The callback is wired when the fragment attaches, so the fragment committed in setupViews
     * reports selections back here.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is CategoryAndShareUserFragment) {
            fragment.setOnArticleSelectedListener(this)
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
            val intent = Intent(this, SearchActivity::class.java)
            // Scopes the search to deptId, which is 0 when no department has been opened.
            intent.putExtra("DEPARTMENT_ID", deptId)
            intent.putExtra("isShowFullInfo", isShowFullInfo)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    class SearchActivity : SearchBaseActivity() {
        /**
         * Must match the key the outer activity uses when it puts the id.
         */
        private val departmentIdKey = "DEPARTMENT_ID"

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            supportActionBar?.hide()
            // A missing extra gives 0.
            val departmentId = intent.getIntExtra(departmentIdKey, 0)
            val isShowFullInfo = intent.getBooleanExtra("isShowFullInfo", false)
            // The search fragment is routed with the department and the flag. The cast accepts any
            // PageListFragment.
            val fragment = ARouter.getInstance()
                .build("/addressbook/shareUserSearchList")
                .withInt(departmentIdKey, departmentId)
                .withBoolean("isShowFullInfo", isShowFullInfo)
                .navigation() as PageListFragment<*, *>
            init(fragment, "ShowCmpAddrBook")
        }

        override fun getSearchHintText(): String {
            return "请输入科室/姓名/工号/手机号"
        }
    }
}
