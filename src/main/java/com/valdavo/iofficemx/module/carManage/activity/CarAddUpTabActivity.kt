/*
 * Shows car management tasks of one type, passed in the "type" extra, as two tabs of
 * CarAddUpTabFragment, with a floating button that opens the "/bpm/addup" route. onCreate builds
 * the tabs, then the button, then starts the template id request. The button passes whatever
 * templateId holds at click time, which is "" until the response arrives.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.carmanage.network.CarManageRepository
import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.fragment.CarAddUpTabFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter

class CarAddUpTabActivity : PagerSlidingTabsBaseActivity() {

	/**
	 * Updated by onPageChange. initTabs reads it before any page change, so it is 0 there.
	 */
	var currentPage = 0
	private val titleIds =
		intArrayOf(R.string.main_tab_to_be_process, 1)

	private var templateId = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initTabs()
		initFloatingButton()
		loadTemplateId()
	}

	override fun onPageChange(position: Int) {
		currentPage = position
	}

	private fun onAddUpClick(view: View) {
		ARouter.getInstance().build("/bpm/addup")
			.withString("templateId", templateId).navigation()
	}

	private fun loadTemplateId() {
		// Maps the type extra to a template key; for example, TYPE_CAR_REPAIR (3) gives
		// "carTaskRepair". A missing extra defaults to 0 and sends an empty key.
		CarManageRepository.getTemplateId(
			this, when (intent.getIntExtra(EXTRA_CAR_MANAGE_TYPE, 0)) {
				TYPE_CAR_MAINTAIN -> "carTaskMaintain"
				TYPE_CAR_PAY -> "carTaskPay"
				TYPE_CAR_REPAIR -> "carTaskRepair"
				TYPE_CAR_DISCARD -> "carTaskScrap"
				else -> ""
			}
		).subscribe(object :
			AuthAwareObserver<BaseResponseModel<String>>(this) {
			override fun onError(ex: ApiException) {
				super.onError(ex)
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

	private val tabFragments = ArrayList<Fragment>()

	private fun initTabs() {
		val state = intent.getIntExtra(EXTRA_CAR_MANAGE_TYPE, 0)
		// The title set from titleIds here is replaced at the end of initTabs by the "name" extra.
		supportActionBar!!.setTitle(titleIds[currentPage])
		// Both tabs get a fragment of the same type.
		tabFragments.add(CarAddUpTabFragment.newInstance(state))
		tabFragments.add(CarAddUpTabFragment.newInstance(state))
		initTabBar(tabFragments, intArrayOf(
			R.string.main_tab_to_be_process,
			R.string.main_tab_to_be_process
		))
		supportActionBar!!.title = intent.getStringExtra(CAR_TYPE)
	}

	companion object {

		/**
		 * state goes into the "type" extra and title into the "name" extra.
		 */
		fun start(context: Context, state: Int, title: String) {
			context.startActivity(Intent(context, CarAddUpTabActivity::class.java).apply {
				putExtra(EXTRA_CAR_MANAGE_TYPE, state)
				putExtra(CAR_TYPE, title)
			})
		}

		const val EXTRA_CAR_MANAGE_TYPE = "type"
		const val CAR_TYPE = "name"
		const val TYPE_CAR_MAINTAIN = 1//维护保养
		const val TYPE_CAR_PAY = 2//车辆缴费
		const val TYPE_CAR_REPAIR = 3//车辆维修
		const val TYPE_CAR_DISCARD = 4//车辆报废
	}
}
