/*
 * Shows the flows already related to a task in a fragment container and adds a toolbar search. The
 * lazily read taskId extra, which is empty when absent, and the fixed Finished flow type are
 * forwarded to FlowRelateSearchActivity. That screen is started without awaiting a result, unlike
 * the add-relation screen.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.fragment.FlowRelateFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlowRelateActivity : Hilt_FlowRelateActivity() {
    private val taskIdLazy = lazy {
        intent.getStringExtra("taskId") ?: ""
    }

    private val taskId by taskIdLazy
    /**
     * Never reassigned here, so search always receives the Finished value.
     */
    private var flowType = FlowType.Finished
    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_relate)
        title = "已关联流程"

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, FlowRelateFragment().newInstance()).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var search = menu.add(0, R.id.action_search, 0, getString(R.string.search))
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        search.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Returning false afterwards lets normal menu processing continue.
            FlowRelateSearchActivity.launch(this, flowType.value, taskId)
            return false
        }

        return super.onOptionsItemSelected(item)
    }
}
