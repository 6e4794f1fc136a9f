/*
 * Hosts a single ClockInRecordFragment and forwards two events to it. A RESULT_OK result with
 * request code 9999 goes to handleSelectedEmployees, and the search menu item calls openSearch.
 * start opens the screen from any Context.
 */
package com.valdavo.iofficemx.module.attendance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.fragment.ClockInRecordFragment

class ClockInRecordActivity : Hilt_ClockInRecordActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ClockInRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_clock_in_record)
        title = "打卡记录"

        // After recreation the fragment manager has already restored the fragment. Reusing it
        // avoids adding a second copy and keeps fragment pointing at the one on screen.
        val restored = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ClockInRecordFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = ClockInRecordFragment.factory.newInstance(null, null)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commit()
        }
    }

    /**
     * Assigned in onCreate, before the menu or result callbacks that use it can run.
     */
    lateinit var fragment: ClockInRecordFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code and a successful result reach the fragment; all other results are
        // ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            fragment.handleSelectedEmployees(data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(Menu.NONE, menuSearchId, Menu.NONE, "搜索")
        item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    // Menu item id of the search action
    private val menuSearchId: Int = 142131

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            menuSearchId -> fragment.openSearch()
        }
        return super.onOptionsItemSelected(item)
    }
}
