/*
 * Search screen for the circulation list. It reads the tab type from the "type" extra (default 0),
 * builds the fragment at the ARouter path "/circulation/listFragment" with that type, and hands it
 * to init.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 公文流转列表搜索
 *
 */
class CirculationListSearchActivity : SearchBaseActivity() {

	companion object {
		fun open(context: Context, type: Int) = context.startActivity(Intent(context, CirculationListSearchActivity::class.java).apply {
			putExtra("type", type)
		})
	}

	private val typeLazy = lazy { intent.getIntExtra("type", 0) }

	private val type: Int get() = typeLazy.value

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val f = ARouter.getInstance().build("/circulation/listFragment").withInt("type", type).navigation()
		// The navigation result is cast to PageListFragment, so the route must resolve to one.
		init(f as PageListFragment<*, *>, "Circulation")
	}
}
