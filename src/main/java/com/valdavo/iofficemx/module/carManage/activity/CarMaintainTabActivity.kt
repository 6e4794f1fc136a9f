/*
 * Shows four tabs of car maintenance lists, a search action, and a floating button that opens the
 * "/flow/udfAddUp" route with the template id for "carTaskMaintain". Tab positions and list types
 * differ: the tabs hold types 0, 2, 1 and 3, so the search action swaps 1 and 2 to open the same
 * type the current tab shows. templateId is "" until the request started in onCreate answers.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.carmanage.network.CarManageRepository
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import dagger.hilt.android.AndroidEntryPoint
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class CarMaintainTabActivity : Hilt_CarMaintainTabActivity() {

	var currentPage = 0
	/**
	 * Used as the tab labels, by position. Its first entry is the initial title, which initTabs
	 * replaces with a fixed one.
	 */
	private val titleIds = intArrayOf(
    R.string.main_tab_to_be_process_car,
    R.string.main_tab_to_be_process ,
		R.string.main_tab_my,
		R.string.main_tab_done
	)

	private var templateId = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initTabs()
		initFloatingButton()
		loadTemplateId()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		// onOptionsItemSelected checks this item id to open the search screen.
		val item = menu.add(
			Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search)
		);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
		return super.onCreateOptionsMenu(menu)
	}


	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_search) {
			// 标签页序号转换为列表类型（第二、三页的类型互换）
			var id = currentPage
			// For example, tab 1 holds list type 2 and searches with 2, while tabs 0 and 3 pass
			// their own position.
			if (id == 1) {
				id = 2
			} else if (id == 2) {
				id = 1
			}
			CarMaintainListSearchActivity.start(this, id);
			return false
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPageChange(position: Int) {
		currentPage = position
	}

	private fun onAddUpClick(view: View) {
		ARouter.getInstance().build("/flow/udfAddUp")
			.withString("templateId", templateId).navigation()
	}

	private fun loadTemplateId() {

		CarManageRepository.getTemplateId(
			this, "carTaskMaintain"
		).subscribe(object :
			AuthAwareObserver<BaseResponseModel<String>>(this) {
			override fun onError(ex: ApiException) {
				super.onError(ex)
				// Errors are shown as a toast after the base observer's handling, and templateId
				// then stays empty.
				showShortToast(ex.message)
			}

			override fun onNext(t: BaseResponseModel<String>) {
				super.onNext(t)
				templateId = t.data
			}
		})
	}

	private fun initFloatingButton() {

		// 修改点击事件监听
		addButton.setOnClickListener { view -> onAddUpClick(view) }

		// 展示按钮
		addButton.visibility = View.VISIBLE
	}

	private val fragments = ArrayList<Fragment>()
	private fun initTabs() {
		supportActionBar!!.setTitle(titleIds[currentPage])
		// The order of list types here must match the swap in onOptionsItemSelected.
		fragments.add(CarMaintainListFragment.newInstance(0))
		fragments.add(CarMaintainListFragment.newInstance(2))
		fragments.add(CarMaintainListFragment.newInstance(1))
    fragments.add(CarMaintainListFragment.newInstance(3));

		initTabBar(fragments, titleIds)
		supportActionBar!!.setTitle("保养管理")

	}

	companion object {
		fun start(context: Context) {
			val intent: Intent = Intent(context, CarMaintainTabActivity::class.java)
			context.startActivity(intent)
		}
	}

}
