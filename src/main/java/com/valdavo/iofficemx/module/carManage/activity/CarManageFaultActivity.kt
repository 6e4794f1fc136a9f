/*
 * Shows the fault-vehicle list by placing a CarManageFaultListFragment into the fragment_body
 * container, with a toolbar search action and a floating add button. onCreate must call
 * setContentView before the fragment transaction and the button lookup, since both need views from
 * that layout. The search item opens CarManageFaultSearchActivity, and the add button opens
 * FaultCarAddUpActivity.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 故障车管理 列表
 */
@AndroidEntryPoint
class CarManageFaultActivity : Hilt_CarManageFaultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_car_manage_fault)

        val fragment = CarManageFaultListFragment.newInstance()
        // replace swaps out any fragment already in fragment_body rather than stacking a second
        // one on top of it.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_body, fragment)
            commit()
        }
        // supportActionBar is force-unwrapped, so this throws if the theme supplies no action bar.
        supportActionBar!!.setTitle("故障管理")
        initAddButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                CarManageFaultSearchActivity.launch(this)
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun initAddButton(){
        findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener {
            openAddUp(it)
        }
        findViewById<FloatingActionButton>(R.id.fabAddUp).visibility = View.VISIBLE
    }

    private fun openAddUp(view: View){
        FaultCarAddUpActivity.start(this,0)
    }
}
