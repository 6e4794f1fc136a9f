/*
 * Shows the scrap list in three tabs, each a CarScrapListFragment built with its own type code,
 * plus an add button that opens a routed flow form. onCreate builds the tabs, wires the button,
 * and then fetches templateId in the background. onPageChange keeps pageIndex on the visible tab,
 * and the search action turns pageIndex back into the type code of that tab's fragment.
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
import com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import app.network.AuthAwareObserver
import app.carmanage.network.CarManageRepository

@AndroidEntryPoint
class CarScrapTabActivity : Hilt_CarScrapTabActivity() {

    /**
     * Starts at 0, the first tab, and is updated only by onPageChange.
     */
    var pageIndex:Int = 0
    /**
     * Titles at the same indexes as fragments: index 0 shows type 1, index 1 type 0 and index 2
     * type 2.
     */
    val tabTitleIds = intArrayOf(
        R.string.main_tab_to_be_process,
        R.string.main_tab_my,
        R.string.main_tab_done
    )

    /**
     * Replaced when loadTemplateId succeeds. The add button reads it at click time, so a value
     * that arrives after setup is still used.
     */
    var templateId = ""

    val fragments: ArrayList<Fragment> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
        setupFab()
        loadTemplateId()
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
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // the search list uses the first two type codes swapped
            val type = when (pageIndex) {
                1 -> 0
                0 -> 1
                else -> pageIndex
            }

            CarScrapListSearchActivity.launch(this, type)
            // Returning false ends handling here, so the base class never sees the search item.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(position: Int) {
        pageIndex = position
    }

    fun loadTemplateId(){
        // Asks for the template under the key "carTaskScrap". On error, the user sees a toast and
        // templateId keeps its previous value.
        CarManageRepository.getTemplateId(this,"carTaskScrap").subscribe(object :AuthAwareObserver<BaseResponseModel<String>>(this@CarScrapTabActivity){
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

    fun setupFab(){
        // addButton comes from the superclass, and setupFab makes it visible after wiring it.
        addButton.setOnClickListener {
            ARouter.getInstance().build("/flow/udfAddUp")
                .withString("templateId", templateId)
                .navigation()
        }

        addButton.visibility = View.VISIBLE
    }

    fun initTabs() {
        supportActionBar!!.setTitle(tabTitleIds[pageIndex])
        fragments.apply {
            // The tabs are created in the order of type codes 1, 0 and 2, and
            // onOptionsItemSelected depends on that order.
            add(CarScrapListFragment.newInstance(1))
            add(CarScrapListFragment.newInstance(0))
            add(CarScrapListFragment.newInstance(2))
        }

        // The fragments must be added before this call, because initTabBar receives the list and
        // the titles together.
        initTabBar(fragments, tabTitleIds)

        supportActionBar!!.title="报废管理"
    }

    companion object {
        fun launch(context: Context){
            val intent = Intent(context, CarScrapTabActivity::class.java)
            context.startActivity(intent)
        }
    }
}
