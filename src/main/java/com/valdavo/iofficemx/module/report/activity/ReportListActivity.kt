/*
 * Hosts a ReportListFragment in an empty frame and forwards the "ModelCode" extra to it as an
 * argument. The title falls back to "报表" when none is given. The search action opens
 * ReportListSearchActivity with the same model code.
 */
package com.valdavo.iofficemx.module.report.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.fragment.ReportListFragment

class ReportListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.report_layout_empty_frame)
        title = intent.getStringExtra("title") ?: "报表"
        val modelCode = intent.getStringExtra("ModelCode")
        val fragment = ReportListFragment().apply {
            arguments = Bundle().apply {
                putString("ModelCode", modelCode)
            }
        }
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding this instance too would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.frame, fragment)
            commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, R.id.action_search, 0, getString(R.string.search))
            ?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Falls back to an empty string when the extra is missing.
            val modelCode = intent.getStringExtra("ModelCode") ?: ""
            ReportListSearchActivity.start(this, modelCode)
            // Returning false after starting the search keeps the base class from handling the
            // item too.
            return false
        }
        return super.onOptionsItemSelected(item)

    }
}
