/*
 * Search screen for a report's flow list: it gets a PageListFragment from the router at
 * "/report/flowlist", passing the type and id from its own intent, and hands it to the base search
 * screen with "Supervise".
 */
package com.valdavo.iofficemx.module.report.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class ReportFlowListSearchActivity : SearchBaseActivity() {

    /**
     * Tab type chosen by the caller; it is 0 when missing.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    val id by lazy { intent.getIntExtra("id", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val f = ARouter.getInstance()
            .build("/report/flowlist")
            .withInt("type", type)
            .withInt("id", id)
            .navigation() as PageListFragment<*, *>
        init(f, "Supervise")
    }

    companion object {
        /**
         * ReportFlowMenuActivity passes its selected tab position as type, so the search covers
         * the list the user was viewing.
         */
        fun start(context: Context, id: Int, type: Int) {
            val frame = Intent(context, ReportFlowListSearchActivity::class.java)
            frame.putExtra("type", type)
            frame.putExtra("id", id)
            context.startActivity(frame)
        }
    }
}
