/*
 * Hosts the add-relation list in a fragment container and offers a toolbar search. A taskId extra
 * is read lazily with an empty-string default, and it is forwarded, together with the fixed
 * Finished flow type, to the search screen, which is started for a result. When that search
 * returns RESULT_OK under request code 0, this screen passes RESULT_OK back to its own caller and
 * closes, so a selection made in search finishes both screens.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.fragment.FlowAddRelateFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FlowAddRelateActivity : Hilt_FlowAddRelateActivity() {
    private val taskIdLazy = lazy {
        intent.getStringExtra("taskId") ?: ""
    }

    private val taskId by taskIdLazy
    /**
     * Stays Finished in this class; its value is sent to search as the flowAddRelate extra.
     */
    private var flowType = FlowType.Finished
    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_add_relate)
        title = "新增关联"
        
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, FlowAddRelateFragment().newInstance()).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var search = menu.add(0, R.id.action_search, 0, getString(R.string.search))
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        search.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val intent = Intent(this, FlowAddRelateSearchActivity::class.java)
            intent.putExtra("flowAddRelate", flowType.value)
            intent.putExtra("taskId", taskId)
            // Request code 0 is what onActivityResult matches on, so changing one requires
            // changing the other.
            startActivityForResult(intent,0)
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
             finish()
        }
    }
}
