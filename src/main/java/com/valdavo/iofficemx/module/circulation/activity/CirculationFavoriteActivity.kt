/*
 * Shows the user's favorite circulation items by placing a CirculationFavoriteFragment in the
 * layout's content frame, and adds an always-visible search action that launches the nested search
 * screen. That search screen hosts its own new instance of the same fragment through its search
 * base class.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.circulation.databinding.CirculationActivityFavoriteBinding
import com.valdavo.iofficemx.module.circulation.fragment.CirculationFavoriteFragment

class CirculationFavoriteActivity : BaseActivity() {

    companion object {
        fun open(context: Activity) = context.startActivity(Intent(context, CirculationFavoriteActivity::class.java))
    }

    class CirculationFavoriteSearchActivity : SearchBaseActivity() {
        companion object {
            fun open(context: Context) = context.startActivity(Intent(context, CirculationFavoriteSearchActivity::class.java))
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Passes a fresh favorite fragment and the string "Circulation" to init, so searches
            // run against the same list type shown on the main screen.
            init(CirculationFavoriteFragment.newInstance(), "Circulation")
        }
    }

    lateinit var binding : CirculationActivityFavoriteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CirculationActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "我的收藏"

        // Uses replace with the frame's id, so any fragment already in that frame is swapped out
        // rather than stacked.
        supportFragmentManager.beginTransaction().replace(binding.contentFrame.id, CirculationFavoriteFragment.newInstance()).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The id 2305 is what onOptionsItemSelected matches to open search, so both places must
        // use the same value.
        menu?.add(0, 2305, 0, "搜索")
        menu?.findItem(2305)?.apply {
            setIcon(com.valdavo.iofficemx.common.R.drawable.ic_svg_action_menu_search_white_20dp)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2305 -> CirculationFavoriteSearchActivity.open(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
