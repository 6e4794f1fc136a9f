/*
 * Hosts repair management as three tabs of CarManageRepairListFragment, with a search action and
 * an add button that opens a flow form. onCreate sets up tabs, then the button, then starts an
 * asynchronous template id request. pageIndex follows the visible tab so the search action can
 * choose a list type, and templateId holds the id that the add button passes to the /flow/udfAddUp
 * route.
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
import com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.carmanage.network.CarManageRepository
import dagger.hilt.android.AndroidEntryPoint
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 维修管理
 */
@AndroidEntryPoint
class CarManageRepairTabActivity : Hilt_CarManageRepairTabActivity() {

    /**
     * Position of the visible tab, starting at 0; written by onPageChange and read by the search
     * action.
     */
    var pageIndex = 0

    /**
     * Title resources in tab order, handed to initTabBar with fragments, so the two must stay
     * aligned.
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

        fun launch(context: Context,){
            val intent = Intent(context, CarManageRepairTabActivity::class.java)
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
                var carManageType = pageIndex
                // Worked case: tab 0 was built with list type 1, so search opens with type 1; tab
                // 1 maps to 0, tab 2 to 2, and other positions keep their own value.
                when(pageIndex) {
                    0 -> carManageType = 1
                    1 -> carManageType = 0
                    2 -> carManageType = 2
                }
                CarManageRepairSearchActivity.launch(this,carManageType)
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
        // Keyed by "carTaskRepair"; templateId keeps its initial value until onNext sets it, and
        // an error leaves it unchanged and shows the message as a toast.
        CarManageRepository.getTemplateId(this, "carTaskRepair")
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
        // Taps before the template request finishes send whatever templateId holds at that moment.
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

        // The order 1, 0, 2 defines which list type each tab shows, and the swap in
        // onOptionsItemSelected depends on it.
        fragments.add(CarManageRepairListFragment.newInstance(1))
        fragments.add(CarManageRepairListFragment.newInstance(0))
        fragments.add(CarManageRepairListFragment.newInstance(2))
        initTabBar(fragments, tabTitles)
        supportActionBar!!.setTitle("维修管理")
    }
}
