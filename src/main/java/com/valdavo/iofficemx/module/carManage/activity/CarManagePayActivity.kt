/*
 * Hosts payment management as three tabs of CarManagePayListFragment, plus a search action and an
 * add button that opens a flow form. onCreate builds the tabs, wires the button, then requests the
 * template id asynchronously. pageIndex tracks the visible tab for the search action, and
 * templateId holds the fetched id that the add button sends to the /flow/udfAddUp route.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.carmanage.network.CarManageRepository
import dagger.hilt.android.AndroidEntryPoint
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 缴费管理
 */
@AndroidEntryPoint
class CarManagePayActivity : Hilt_CarManagePayActivity() {

    /**
     * Selected tab position, starting at 0; onPageChange updates it and the search action reads
     * it.
     */
    var pageIndex = 0

    /**
     * Titles in tab order, paired with fragments in initTabBar, so both must keep the same order.
     */
    val tabTitles = intArrayOf(
        R.string.main_tab_to_be_process,
        R.string.main_tab_my,
        R.string.main_tab_done
    )

    // 添加Flow表单ID(模板id)
    var templateId: String = ""

    val fragments = ArrayList<Fragment>()

    companion object {

        fun launch(context: Context ){
            val intent = Intent(context, CarManagePayActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
        initAddButton()
        loadTemplateId()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // 前两个页签的列表类型互换
                var type = pageIndex
                // Tab 0 holds list type 1, so search opens with type 1; tab 1 gives 0, tab 2 gives
                // 2, and any other position passes through unchanged.
                when(pageIndex) {
                    0 -> type = 1
                    1 -> type = 0
                    2 -> type = 2
                }
                CarManagePaySearchActivity.launch(this,type)
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(position: Int) {
        pageIndex = position
    }

    /**
     * 加载添加Flow表单ID(模板id)
     */
    fun loadTemplateId() {
        // Keyed by "carTaskPay"; until onNext runs templateId keeps its initial value, and on
        // error it stays unchanged while the message is shown as a toast.
        CarManageRepository.getTemplateId(this, "carTaskPay")
            .subscribe(object : AuthAwareObserver<BaseResponseModel<String>>(this) {
                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }

                override fun onNext(response: BaseResponseModel<String>) {
                    super.onNext(response)
                    templateId = response.data
                }
            })
    }

    fun initAddButton(){
        addButton.setOnClickListener {
            openAddUpFlow(it)
        }
        addButton.visibility = View.VISIBLE
    }

    private fun openAddUpFlow(view: View) {
        ARouter.getInstance().build("/flow/udfAddUp")
            .withString("templateId", templateId)
            .navigation()
    }

    fun initTabs() {
        supportActionBar!!.setTitle(tabTitles[pageIndex])

        // Types 1, 0, 2 in this order line up with tabTitles; the swap in onOptionsItemSelected
        // relies on it, so changing one requires changing the other.
        fragments.add(CarManagePayListFragment.newInstance(1))
        fragments.add(CarManagePayListFragment.newInstance(0))
        fragments.add(CarManagePayListFragment.newInstance(2))
        initTabBar(fragments, tabTitles)
        supportActionBar!!.setTitle("缴费管理")
    }
}
