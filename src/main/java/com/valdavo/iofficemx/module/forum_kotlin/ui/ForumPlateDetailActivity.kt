/*
 * Shows the detail of one plate, given its ID and name as intent extras. It uses the name as the
 * title and places a ForumPlateDetailFragment built from both values in its layout. start packs
 * the extras, and onCreate must read them before showFragment, since the fragment is built from
 * plateID and plateName. A RESULT_OK from an activity started from here makes the fragment reload
 * through onPageLoaded(0).
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateDetailFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForumPlateDetailActivity : Hilt_ForumPlateDetailActivity()  {

    private lateinit var fragment: ForumPlateDetailFragment
    var plateID: Int = 0
    var plateName : String = ""


    companion object {
        /**
         * The extra keys "PlateID" and "PlateName" must match the ones read in onCreate.
         */
        fun start(context: Activity, plateID : Int, plateName : String) {
            val intent = Intent(context, ForumPlateDetailActivity::class.java)
            intent.putExtra("PlateID", plateID)
            intent.putExtra("PlateName", plateName)
            context.startActivity(intent)
        }
    }
    private fun showFragment() {
        // replace rather than add, so calling this again swaps out the previous fragment instead
        // of stacking a second one in fragmentLayout.
        fragment = ForumPlateDetailFragment.newInstance(plateID, plateName)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentLayout, fragment)
            .commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked. Any returning activity that reports OK triggers the reload,
        // whatever its requestCode or data.
        when(resultCode){
            RESULT_OK ->{
                fragment.onPageLoaded(0)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forum_kotlin_plate_list_detail_activity)
        // A missing name becomes the text "null" through toString, and a missing ID falls back to
        // 0.
        plateName = intent.getStringExtra("PlateName").toString()
        plateID = intent.getIntExtra("PlateID", 0)
        title =  plateName
        showFragment()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.forum_kotlin_forum_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Always passes 2 here, while the main screen passes the index of its visible tab.
                ForumSearchActivity.start(this, 2)
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
