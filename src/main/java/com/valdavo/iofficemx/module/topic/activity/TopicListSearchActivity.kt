/*
 * Search screen for topics that asks ARouter for the fragment at "/topic/appointment", passing the
 * requested topic type, and hands it to the base search setup under the key "Topic".
 */
package com.valdavo.iofficemx.module.topic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class TopicListSearchActivity : SearchBaseActivity() {
	/**
	 * Read lazily from the launch intent; 0 when start did not set it.
	 */
	private val topicTypeLazy =
	                lazy { intent.getIntExtra("topicType", 0) }
	private val topicType: Int by topicTypeLazy

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 通过ARouter跳转进入议题列表Fragment
		val fragment = ARouter.getInstance()
		                .build("/topic/appointment")
		                .withInt("topicType", topicType)
		                .navigation()
		// The cast assumes the routed fragment is a DesignListBaseFragment.
		init(fragment as DesignListBaseFragment<*>, "Topic")
	}

	companion object {
		fun start(context: Context, topicType: Int) {
			val intent = Intent(context, TopicListSearchActivity::class.java)
			intent.putExtra("topicType", topicType)
			context.startActivity(intent)
		}
	}
}
