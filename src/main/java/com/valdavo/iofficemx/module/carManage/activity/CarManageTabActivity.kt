/*
 * Builds a car-management screen whose tabs depend on the user's rights, which are fetched from
 * the server when the screen opens. onCreate sets the layout, registers with EventBus and calls
 * loadData. When the call succeeds, setupTabs fills the index-aligned fragments and titles lists,
 * and then initViews attaches the pager adapter and keeps the tab strip and the pager in step. The
 * options menu checks which fragment is on the current tab, and the two EventBus subscribers put
 * count badges on tabs found by fragment type. Both lists stay empty until the call returns, and
 * the menu and subscribers rely on that.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.flyco.tablayout.CommonTabLayout
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.fragment.CarInfoFragment
import com.valdavo.iofficemx.module.carManage.fragment.CarMaintenanceFragment
import com.valdavo.iofficemx.module.carManage.fragment.CarManageFragment
import com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.carmanage.model.CarIdHolder
import app.carmanage.model.CarUserTypeInfo
import app.scheduling.TabItem
import app.network.ProgressObserver
import org.greenrobot.eventbus.ThreadMode
import app.carmanage.network.CarManageRepository

@AndroidEntryPoint
class CarManageTabActivity : Hilt_CarManageTabActivity() {
    /**
     * Holds string resource ids at the same indexes as fragments; getString turns them into text
     * only when shown. setupTabs appends to both lists, and the adapter, menu and badge handlers
     * read them.
     */
    val titles: ArrayList<Int> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()

    fun initControlEvent() {
        // A tap on the tab strip moves the pager to the same index and retitles the screen from
        // titles.
        findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.mViewPager).currentItem = position
                setTitle(getString(titles[position]))
            }

            override fun onTabReselect(position: Int) {
            }
        })

        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // After a swipe, this moves the tab strip's selection so that the tab strip and
                // the pager show the same page.
                findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab = position
                setTitle(getString(titles[position]))
                // onCreateOptionsMenu reruns, so the search item's visibility matches the fragment
                // on the new page.
                invalidateOptionsMenu()
            }

        })
    }

    fun initViews() {
        // The adapter reads the activity's lists live, so they must be filled before it is set.
        findViewById<ViewPager>(R.id.mViewPager).adapter = TabPagerAdapter(supportFragmentManager)
        // The limit equals the page count, so once a page is created it stays alive; for example,
        // the admin set of four pages gets a limit of 4.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
        // Reads titles[0], so this must run after setupTabs, as onNext does.
        title = getString(titles[0])
        initControlEvent()
    }

    fun loadData() {
        // If the call fails, the user sees a toast and setupTabs never runs, so fragments stays
        // empty and the menu and badge handlers do nothing.
        CarManageRepository.getCarUserType(this).subscribe(object :ProgressObserver<BaseResponseModel<CarUserTypeInfo>>(this@CarManageTabActivity){
            override fun onError(ex: ApiException) {
                super.onError(ex)
                showShortToast(ex.message)
            }

            override fun onNext(response: BaseResponseModel<CarUserTypeInfo>) {
                super.onNext(response)
                   // setupTabs must come first, because initViews reads titles[0] and
                   // fragments.size.
                   setupTabs(response.data)
                    initViews()
            }
        })
    }
    /**
     * Appends four parallel lists chosen by role: an admin gets manage, info, record and
     * maintenance; a driver who is not an admin gets manage, info and maintenance; anyone else
     * gets manage, info and record. Manage is always at index 0. selectIds and unSelectIds hold
     * the selected and unselected icons for each tab.
     */
    fun setupTabs(data:CarUserTypeInfo){
        val selectIds = ArrayList<Int>()
        val unSelectIds = ArrayList<Int>()
        val tabs = ArrayList<CustomTabEntity>()
        // role passed to the manage tab: 3 squad leader, 2 driver, 1 anyone else
        val currentIndex = if (data.carRight.squadLeader) {
            3
        } else if (data.carRight.driver) {
            2
        } else {
            1
        }
        // The admin flag is checked before the driver flag, so an admin who is also a driver gets
        // the four-tab set. currentIndex still follows the squad leader and driver flags.
        if (data.carRight.admin) {
            fragments.addAll(
                arrayOf(
                    CarManageFragment.factory.newInstance(currentIndex,data.templateId), CarInfoFragment(), CarRecordFragment.newInstance(),
                    CarMaintenanceFragment()
                )
            )
            titles.addAll(
                arrayOf(
                    R.string.main_tab_item_manage,
                    R.string.main_tab_item_car_info,
                    R.string.main_tab_item_record,R.string.main_tab_item_maintenance
                )
            )
            // The info and record tabs share the same message icons.
            unSelectIds.addAll(
                arrayOf(
                    R.drawable.ic_tab_car_manage_un,
                    R.drawable.ic_tab_car_message_un,
                    R.drawable.ic_tab_car_message_un,
                    R.drawable.ic_tab_car_repair_un
                )
            )
            selectIds.addAll(
                arrayOf(
                    R.drawable.ic_tab_car_manage,
                    R.drawable.ic_tab_car_message,
                    R.drawable.ic_tab_car_message,
                    R.drawable.ic_tab_car_repair
                )
            )

        } else {
            if (data.carRight.driver) {  //司机
                fragments.addAll(
                    arrayOf(
                        CarManageFragment.factory.newInstance(currentIndex,data.templateId), CarInfoFragment(), CarMaintenanceFragment()
                    )
                )
                titles.addAll(
                    arrayOf(
                        R.string.main_tab_item_manage,
                        R.string.main_tab_item_car_info,R.string.main_tab_item_maintenance
                    )
                )
                unSelectIds.addAll(
                    arrayOf(
                        R.drawable.ic_tab_car_manage_un,
                        R.drawable.ic_tab_car_message_un,
                        R.drawable.ic_tab_car_repair_un
                    )
                )
                selectIds.addAll(
                    arrayOf(
                        R.drawable.ic_tab_car_manage,
                        R.drawable.ic_tab_car_message,
                        R.drawable.ic_tab_car_repair
                    )
                )

            } else {  //普通用户
                fragments.addAll(
                    arrayOf(
                        CarManageFragment.factory.newInstance(currentIndex,data.templateId), CarInfoFragment(), CarRecordFragment.newInstance()
                    )
                )
                titles.addAll(
                    arrayOf(
                        R.string.main_tab_item_manage,
                        R.string.main_tab_item_car_info,
                        R.string.main_tab_item_record
                    )
                )
                unSelectIds.addAll(
                    arrayOf(
                        R.drawable.ic_tab_car_manage_un,
                        R.drawable.ic_tab_car_message_un,
                        R.drawable.ic_tab_car_message_un
                    )
                )
                selectIds.addAll(
                    arrayOf(
                        R.drawable.ic_tab_car_manage,
                        R.drawable.ic_tab_car_message,
                        R.drawable.ic_tab_car_message
                    )
                )
            }
        }

        // Builds one tab entry per title from the icon lists at the same index, so each branch
        // must add equal counts to all four lists or this throws IndexOutOfBoundsException.
        titles.forEachIndexed{index, id ->
            tabs.add(
                TabItem(
                    getString(id),
                    selectIds[index],
                    unSelectIds[index]
                )
            )
        }
        // The tab data must be set before the per-index badge margins below, because those address
        // tabs by index.
        findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(tabs)
        // Gives every tab's badge the same margin.
        fragments.forEachIndexed { index, _ ->
            findViewById<CommonTabLayout>(R.id.mTabLayout).setMsgMargin(index, -5f, 5f)
        }
        findViewById<CommonTabLayout>(R.id.mTabLayout).visibility = View.VISIBLE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A generic title that stays until initViews replaces it with the first tab's title.
        title = getString(R.string.main_tab_title)

        setContentView(R.layout.activity_car_manage)

        // Registered before loadData, so an event that arrives before the tabs exist meets an
        // empty fragments list and is dropped. onDestroy unregisters.
        EventBus.getDefault().register(this)

        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchItem = menu.add(
            Menu.NONE,
            R.id.action_search,
            Menu.NONE,
            getString(R.string.search)
        )
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        searchItem.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)

        // Before setupTabs, currentTab cannot index the empty list, so search stays hidden.
        // Afterwards it shows only on an info or record page; in the driver set, for example, it
        // shows only on index 1.
        if (fragments.isNotEmpty()) {
            searchItem.isVisible = fragments[findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab] is CarInfoFragment ||
                    fragments[findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab] is CarRecordFragment
        } else {
            searchItem.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Opens the search screen that matches the current page; a record page passes its
            // filterType, which CarRecordActivity stores as the carManageType extra.
            if (fragments[findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab] is CarInfoFragment) {
                CarInfoSearchActivity.start(this)
            } else if (fragments[findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab] is CarRecordFragment) {
                CarRecordActivity.launch(this, (fragments[findViewById<CommonTabLayout>(R.id.mTabLayout).currentTab] as CarRecordFragment).filterType)
            }

            // Returning false ends handling here, and the base class never sees the search item.
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Acts only on the maintenance tab's index. Ordinary users have no such tab, and before
     * setupTabs fragments is empty, so the event is dropped. A positive totalCount goes to showMsg; zero
     * or less calls hideMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataCount(event: PagedQueryResponseModel<Int>) {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is CarMaintenanceFragment) {
                if (event.totalCount > 0) {
                    findViewById<CommonTabLayout>(R.id.mTabLayout).showMsg(index, event.totalCount)
                } else {
                    findViewById<CommonTabLayout>(R.id.mTabLayout).hideMsg(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataRecordCount(event: CarIdHolder) {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is CarRecordFragment) {

                if (event.id > 0) {
                    findViewById<CommonTabLayout>(R.id.mTabLayout).showMsg(index, event.id)
                } else {
                    findViewById<CommonTabLayout>(R.id.mTabLayout).hideMsg(index)
                }
            }
        }
    }

    /**
     * A pager adapter that reads the activity's fragments and titles lists directly, so the page
     * count and titles follow whatever setupTabs added.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return fragments[position]
        }

        /**
         * Resolves the page title from titles at the same index as the fragment.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return getString(titles[position])
        }
    }
}
