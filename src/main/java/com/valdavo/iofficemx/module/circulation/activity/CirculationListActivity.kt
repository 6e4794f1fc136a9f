/*
 * Hosts three CirculationListFragment tabs (inbox, outbox and draft box) and a floating button
 * that opens CirculationAddUpActivity. On the inbox tab only, the menu carries a filter popup. Its
 * entries either change the current fragment's statu and refresh it, or open the batch-confirm and
 * favorites screens when the user's settings enable them. A page-change listener attached in
 * onResume and detached in onPause invalidates the menu on each page switch, so
 * onPrepareOptionsMenu can show or hide the filter.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.widget.filterpopup.FilterActionProvider
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragment
import dagger.hilt.android.AndroidEntryPoint
import model.titled.TitledItem
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository

@AndroidEntryPoint
class CirculationListActivity : Hilt_CirculationListActivity() {


	@Inject
	lateinit var loginInfoRepository: FlowPageCallback

	@Inject
	lateinit var settingRepository: SettingRepository

	/**
	 * Read once on first access, using the setting keyed by the approver's user name. A missing
	 * setting, or any value other than exactly "true", gives false, and later changes are not seen
	 * while this activity lives.
	 */
	val showFavorite by lazy {
		// 是否显示我的收藏
		settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "ShowFavoriteCirculation")?.value == "true"
	}

	val showBatchConfirm by lazy {
		// 是否显示设置为已阅，
		settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "ShowBatchConfirmCirculation")?.value == "true"
	}

	/**
	 * These values double as tab positions because the fragments are added in this order in
	 * onCreate, and comparisons with currentIndex rely on that order.
	 */
	private val TYPE_INBOX = 0
	private val TYPE_OUT_BOX = 1
	private val TYPE_DRAFT_BOX = 2

	var filterProvider: FilterActionProvider? = null

	var titleIndex = TYPE_INBOX

	// 页面标题
	private val titleResIds = intArrayOf(
		 R.string.circulation
		,R.string.circulation_unread
		,R.string.circulation_status_not_confirm
		,R.string.circulation_status_underway
		,R.string.circulation_status_finish)

	var fragments = ArrayList<Fragment>()

	private var pageChangeListener: MyOnPageChangeListener? = null

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		filterProvider?.dismissPopup()
	}

	@SuppressLint("RestrictedApi")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportActionBar?.setTitle(titleResIds[titleIndex])

		// This local array shadows the field and supplies the tab labels, while the field still
		// drives the action bar title.
		val titleResIds = intArrayOf(R.string.circulation_inbox, R.string.circulation_outbox, R.string.circulation_draft_box)

		fragments.add(CirculationListFragment.newInstance(TYPE_INBOX))
		fragments.add(CirculationListFragment.newInstance(TYPE_OUT_BOX))
		fragments.add(CirculationListFragment.newInstance(TYPE_DRAFT_BOX))

		initTabBar(fragments, titleResIds)


		(findViewById<View>(R.id.fabAddUp) as FloatingActionButton).run {
			visibility = View.VISIBLE
			setOnClickListener {
				startActivityForResult(Intent(this@CirculationListActivity, CirculationAddUpActivity::class.java), 1)
			}
		}
	}


	inner class MyOnPageChangeListener : ViewPager.OnPageChangeListener {
		override fun onPageScrollStateChanged(state: Int) {
		}

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		}

		/**
		 * Invalidating makes onPrepareOptionsMenu run again, which is what hides the filter off
		 * the inbox tab.
		 */
		override fun onPageSelected(position: Int) {
			invalidateOptionsMenu()
			if (viewPager.currentItem == TYPE_INBOX) {
				supportActionBar?.setTitle(titleResIds[titleIndex])
			} else {
				supportActionBar?.setTitle(titleResIds[TYPE_INBOX])
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.circulation_menu_list, menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		val filterItem = menu.findItem(R.id.action_filter)
		// The provider and its item list are rebuilt on each prepare, so after every page change
		// the popup starts fresh with "All" marked.
		if (currentIndex == TYPE_INBOX) {
			filterItem.isVisible = true

			val items = ArrayList<TitledItem>()
			val unCheck = R.drawable.ic_filter_uncheck_black_30dp
			items.add(TitledItem(unCheck, getString(R.string.all)))
			items.add(TitledItem(unCheck, getString(R.string.circulation_label_unread)))
			items.add(TitledItem(unCheck, getString(R.string.circulation_label_read)))

			if (showBatchConfirm)
				items.add(TitledItem(0, "设为已阅"))
			if (showFavorite)
				items.add(TitledItem(0, "我的收藏"))

			// Gives the first entry the checked drawable through its index field, so "All" starts
			// as the marked choice.
			items[0].index = R.drawable.ic_filter_check_theme_30dp

			filterProvider = FilterActionProvider(this, items)
			// 过滤器
			filterProvider?.setListener(BaseRecyclerViewAdapter.OnItemClickListener { anchor, index -> onFilterItemSelected(this@CirculationListActivity, items, anchor, index) })
			MenuItemCompat.setActionProvider(filterItem, filterProvider)
		} else {
			filterItem.isVisible = false
		}

		return super.onPrepareOptionsMenu(menu)
	}

	private fun onFilterItemSelected(activity: CirculationListActivity, items: List<TitledItem>, anchor: View, index: Int) {
		val item = activity.fragments[activity.currentIndex] as CirculationListFragment
		// Entries are matched by title, not position, because the optional entries shift. With
		// only showFavorite on, "我的收藏" sits at index 3, and with both flags on it sits at index 4.
		when (items[index].title) {
			activity.getString(R.string.all) -> {
				item.statu = index
				item.refresh()
			}
			activity.getString(R.string.circulation_label_unread) -> {
				item.statu = index
				item.refresh()
			}
			activity.getString(R.string.circulation_label_read) -> {
				// "Read" sets statu to 4 rather than its position 2, while "All" and "Unread" take
				// their positions 0 and 1.
				item.statu = 4
				item.refresh()
			}
			"设为已阅" -> {
				CirculationSetConfirmActivity.start(activity)
			}
			"我的收藏" -> {
				CirculationFavoriteActivity.open(activity)
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_search -> {
				CirculationListSearchActivity.open(this, currentIndex)
				// Returns false here without calling super, and the tab index passed on becomes
				// the search screen's type.
				return false
			}
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		if (null != viewPager) {
			if (pageChangeListener == null) {
				// One listener instance is kept so that onPause removes exactly the object added
				// here.
				pageChangeListener = MyOnPageChangeListener()
			}
			viewPager.addOnPageChangeListener(pageChangeListener!!)
		}
	}

	override fun onPause() {
		super.onPause()
		if (null != viewPager && pageChangeListener != null) {
			viewPager.removeOnPageChangeListener(pageChangeListener!!)
		}
	}



	override fun onPageChange(position: Int) {}
}
