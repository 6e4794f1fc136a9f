/*
 * Hosts two tabs for one archive record, its field details and its files, both built from the
 * ListItemBean that start puts in the intent. The search action shows only while the files tab is
 * selected. Each page change invalidates the menu, and onPrepareOptionsMenu then sets the
 * visibility again from the current page. Searching opens the file search screen for the record's
 * ID.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity

/** 档案文件信息详情页，显示 文件明细、查看文件页面 */
class ArchivesDetailsPagerActivity : PagerSlidingTabsBaseActivity() {

    /**
     * Stays 0 when the intent carries no record, and 0 is then what a search passes on.
     */
    var recordID = 0

    var bean: ListItemBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            bean = it.getSerializableExtra(PARAMS) as ListItemBean
            bean?.let { item ->
                recordID = item.getID2()
                // These are kept in the companion object, so every instance shares them and they
                // hold the values of the most recently created detail page.
                archKindMark = bean?.getKindMark2()
                archName = bean?.getName2()
                initTabBar(arrayListOf<Fragment>(ArchivesDetailsFragment.newInstance(item), ArchivesViewFilesFragment.newInstance(item)),
                    arrayListOf(getString(R.string.archives_file_details),
                        getString(R.string.archives_view_files)))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // 搜索响应事件。搜索文件
            R.id.action_search -> ArchivesViewFilesSearchActivity.start(this, recordID)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(position: Int) {
        invalidateOptionsMenu()
    }

    /**
     * Relies on the search item being the first menu item, as onCreateOptionsMenu adds it. Page 0
     * is the details tab, where search is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // 查看文件页面才显示搜索框
        menu?.getItem(0)?.isVisible = viewPager.currentItem != 0
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        /** 档案文件数据类型 ListItemBean*/
        const val PARAMS = "data"
        /** 档案类型mark */
        var archKindMark: String? = ""
        var archName: String? = ""

        /**
         * 跳转到ArchivesDetailsPagerActivity页面
         * @param context 上下文
         * @param bean 档案文件数据
         */
        fun start(context: Context, bean: ListItemBean) {
            val intent = Intent(context, ArchivesDetailsPagerActivity::class.java)
            intent.putExtra(PARAMS, bean)
            context.startActivity(intent)
        }
    }
}
