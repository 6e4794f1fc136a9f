/*
 * Builds a tabbed scheduling screen whose pager pages, tab titles and icons are chosen once from a
 * per-user setting, with two or three pages. Tab clicks move the pager, and page changes sync the
 * tab, update the activity title and rebuild the options menu. The menu holds a group chooser
 * whose caption is the selected schedule group, loaded from the server at startup; picking a group
 * posts it on EventBus. When another setting is on, a search action opens an employee picker and
 * forwards the result to a search page.
 */
package com.valdavo.iofficemx.module.scheduling.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import com.flyco.tablayout.CommonTabLayout
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.fragment.AdjustmentListFragment
import com.valdavo.iofficemx.module.scheduling.fragment.SchedulingChartsFragment
import com.valdavo.iofficemx.module.scheduling.fragment.SchedulingFragment
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.view.viewPage.SchedulingViewPage
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject
import setting.SettingRepository
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.scheduling.TabItem
import filter.TextFilterItem
import app.scheduling.network.SchedulingRepository

class SchedulingIndexActivity : Hilt_SchedulingIndexActivity() {

    /**
     * Pre-built page instances handed out by the pager adapter, in the same order as titles.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * String resource ids for each tab, indexed by page position for the tab bar, the activity
     * title and the page titles.
     */
    private val titles: ArrayList<Int> = ArrayList()

    private var scheduleGroups = ArrayList<FinalScheduleGroup>()
    /**
     * Null until the group list loads; its name becomes the menu chooser caption.
     */
    private var selectedGroup: FinalScheduleGroup? = null

    /**
     * Supplies the approver whose userName keys every settings lookup in this screen.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository:SettingRepository

    //region 初始化

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.index_title)
        setContentView(R.layout.activity_scheduling_index)
        // Views come before the group load so the menu refresh triggered by the load finds the
        // pager in place.
        initViews()
        loadScheduleGroups()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        fragments.clear()
        val selectIcons: List<Int>
        val uncheckIcons: List<Int>
        //是否隐藏调班
        val hideScheduleAdjust = isScheduleAdjustHidden()
        if (hideScheduleAdjust) {
            fragments.addAll(listOf(SchedulingFragment(), SchedulingChartsFragment()))
            //tabNames
            titles.addAll(listOf(R.string.tab_scheduling, R.string.tab_charts))
            //icons
            uncheckIcons = listOf(
                R.drawable.ic_scheduling_index_scheduling_unselect,
                R.drawable.ic_scheduling_index_charts_unselect
            )
            selectIcons = listOf(
                R.drawable.ic_scheduling_index_scheduling_select,
                R.drawable.ic_scheduling_index_charts_select
            )
        } else {
            fragments.addAll(
                listOf(
                    SchedulingFragment(),
                    AdjustmentListFragment(),
                    SchedulingChartsFragment()
                )
            )
            //tabNames
            titles.addAll(listOf(R.string.tab_scheduling, R.string.tab_adjustment, R.string.tab_charts))
            //icons
            uncheckIcons = listOf(
                R.drawable.ic_scheduling_index_scheduling_unselect,
                R.drawable.ic_scheduling_index_adjustmen_unselect,
                R.drawable.ic_scheduling_index_charts_unselect
            )
            selectIcons = listOf(
                R.drawable.ic_scheduling_index_scheduling_select,
                R.drawable.ic_scheduling_index_adjustmen_select,
                R.drawable.ic_scheduling_index_charts_select
            )
        }

        val tabInfoArrayList = ArrayList<CustomTabEntity>()
        // Icons are picked by the title index, so each icon list must have an entry for every
        // title.
        titles.forEachIndexed { index, title ->
            tabInfoArrayList.add(TabItem(getString(title), selectIcons[index], uncheckIcons[index]))
        }
        findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(tabInfoArrayList)

        // One message margin per tab, relying on the fragment count matching the tab count.
        fragments.forEachIndexed { i, _ ->
            findViewById<CommonTabLayout>(R.id.mTabLayout).setMsgMargin(i, -5F, 5F)
        }
        findViewById<CommonTabLayout>(R.id.mTabLayout).visibility = View.VISIBLE

        findViewById<SchedulingViewPage>(R.id.mViewPager).adapter =
            SchedulingPagerAdapter(supportFragmentManager)
        // A limit of 3 covers every page in either layout, so no page is torn down while the user
        // switches tabs.
        findViewById<SchedulingViewPage>(R.id.mViewPager).offscreenPageLimit = 3
        // The title starts as the first tab's name, overriding the one set in onCreate.
        title = getString(titles[0])

        initControlEvent()
    }

    /**
     * 是否隐藏调班
     */
    private fun isScheduleAdjustHidden(): Boolean {
        val approver = loginInfoRepository.approver
        // Read under the MoaSetting section with the HideScheduleAdjust key for the current user's
        // name.
        val setting = settingRepository.getSetting(approver.userName,"MoaSetting","HideScheduleAdjust")
        return setting?.let {
            // Only the exact string "true" hides the tab: a missing setting, an empty value or
            // "TRUE" all give false.
            return@let if (TextUtils.isEmpty(it.value)) false else "true" == it.value
        } ?: false
    }

    private fun initControlEvent() {
        findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Keeping the pager in step with the tab also fires onPageSelected, which
                // refreshes the menu.
                findViewById<SchedulingViewPage>(R.id.mViewPager).currentItem = position
                title = getString(titles[position])
            }

            override fun onTabReselect(position: Int) {
            }
        })

        findViewById<SchedulingViewPage>(R.id.mViewPager).noScroll = true
        findViewById<SchedulingViewPage>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab = p0
                title = getString(titles[p0])
                // Rebuilding the menu on each page change lets onCreateOptionsMenu re-check
                // whether the search action belongs on the current page.
                invalidateOptionsMenu()
            }

        })
    }
    //endregion

    //region 菜单

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val confirm = menu?.findItem(R.id.action_confirm)
        //当前用户是否隐藏了调班
        val hideScheduleAdjust = isScheduleAdjustHidden()
        // In the two-tab layout the chooser is always shown.
        if (hideScheduleAdjust) {
            confirm?.apply {
                isVisible = true
                title = selectedGroup?.groupName
            }
        } else {
            confirm?.apply {
                // With three tabs, page 1 is the adjustment list, so the chooser is hidden there
                // with an empty caption. For example, page 0 or 2 shows the selected group's name.
                // Before groups load, the caption is null.
                isVisible = findViewById<SchedulingViewPage>(R.id.mViewPager).currentItem != 1
                title = if (findViewById<SchedulingViewPage>(R.id.mViewPager).currentItem != 1) {
                    selectedGroup?.groupName
                } else {
                    ""
                }
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The chooser starts with an empty caption, which onPrepareOptionsMenu then fills in.
        val confirm = menu?.add(0, R.id.action_confirm, 0, "")
        confirm?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // The search item appears only when the FinalScheduleSearch setting is "true" and the
        // first page is showing.
        if (isFinalScheduleSearchEnabled() && findViewById<SchedulingViewPage>(R.id.mViewPager).currentItem==0 && menu!=null) {
            // Item id 1145 is the one onOptionsItemSelected matches to start the employee picker.
            val search = menu.add(0, 1145,0,"搜索")
            search?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
                ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_confirm -> {
                val data = ArrayList<TextFilterItem>()
                scheduleGroups.forEach {
                    // The flag is true for the group whose id matches the current selection. With
                    // no selection, the id falls back to 0.
                    val itemSelect = TextFilterItem(it.groupName, it.groupID==(selectedGroup?.groupID?:0))
                    data.add(itemSelect)
                }

                val dialog = FilterDialogFragment(data, "分组").apply {
                    setOnItemClickListener { _, position ->
                        selectedGroup = scheduleGroups[position]
                        invalidateOptionsMenu()
                        // Other screens listening on EventBus receive the newly chosen group. The
                        // menu is refreshed first so the caption shows the new name.
                        EventBus.getDefault().post(selectedGroup)
                    }
                }
                dialog.show(supportFragmentManager, "filter")
            }
            1145 -> {
                // The picker's result comes back through onActivityResult under
                // employeeRequestCode.
                ARouter.getInstance().build("/widget/selectEmp")
                    .withInt("selectType",1)
                    .navigation(this, employeeRequestCode)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    /**
     * 选择人员的请求码
     */
    private val employeeRequestCode: Int = 7
    private fun isFinalScheduleSearchEnabled(): Boolean {
        val approver = loginInfoRepository.approver
        // Same rule as isScheduleAdjustHidden: only an exact "true" value turns search on.
        val setting = settingRepository.getSetting(approver.userName,"MoaSetting","FinalScheduleSearch")
        return setting?.let {
            return@let if(TextUtils.isEmpty(it.value)) false else "true" == it.value
        } ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == employeeRequestCode) {
            // A missing SelectedEmployees extra yields null, and nothing is opened.
            val selectModel = data?.getSerializableExtra("SelectedEmployees") as SelectModel?
            selectModel?.let {
                ARouter.getInstance().build("/scheduling/search")
                    .withSerializable("selectModel", it).navigation(this)
            }
        }
    }

    //region 加载数据服务端

    /**
     * 加载人员分组信息
     */
    private fun loadScheduleGroups() {
        SchedulingRepository.getGroupList(this)
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<FinalScheduleGroup>>(this){
                override fun onNext(t: ArrayResponseModel<FinalScheduleGroup>) {
                    super.onNext(t)
                    // An empty or null response keeps the current list and selection unchanged.
                    if(t.data.isNullOrEmpty()) return
                    scheduleGroups.clear()
                    scheduleGroups.addAll(t.data)
                    // The first group returned becomes the default selection. Invalidating the
                    // menu then shows its name on the chooser.
                    selectedGroup = scheduleGroups.firstOrNull()
                    invalidateOptionsMenu()
                }
            })
    }

    //endregion

    //region 适配器

    private inner class SchedulingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the shared instance from fragments rather than creating a new one per call.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(titles[position])
        }
    }

    //endregion
}
