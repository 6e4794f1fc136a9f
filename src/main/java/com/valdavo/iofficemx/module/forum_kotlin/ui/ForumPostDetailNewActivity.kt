/*
 * Shows the detail of one post in a ForumPostDetailNewFragment chosen by a SubjectID extra, with a
 * floating button that opens a reply screen for that post. onCreate reads SubjectID into the
 * companion field before showFragment builds the fragment from it. The reply button passes the
 * plate ID, plate name, post ID and title from the fragment's postDetail. A RESULT_OK coming back
 * makes the fragment reload with onPageLoaded(0).
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostDetailNewFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForumPostDetailNewActivity : Hilt_ForumPostDetailNewActivity()  {

    lateinit var fragment: ForumPostDetailNewFragment

    companion object {
            /**
             * This value lives in the companion object, so all instances of this activity share
             * one copy; each onCreate overwrites it with its own extra.
             */
            private var subjectID : String = ""
        fun start(context: Context, type : Int, subjectID : String) {
            val intent = Intent(context, ForumPostDetailNewActivity::class.java)
            intent.putExtra("TYPE", type)
            intent.putExtra("SubjectID", subjectID)
            context.startActivity(intent)
        }
    }
    private fun showFragment() {
        fragment = ForumPostDetailNewFragment.newInstance(subjectID)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutDetail, fragment)
            .commit()
        val floatingActionButton = findViewById<FloatingActionButton>(R.id.flabButton)
        floatingActionButton.visibility = View.VISIBLE
        floatingActionButton.setOnClickListener {
            //当前帖子id
            fragment.postDetail
            // postDetail is read when the button is tapped, so the reply uses whatever post data
            // the fragment holds at that moment.
            ReplyPostActivity.start(this,fragment.postDetail.plateID,fragment.postDetail.plateName, fragment.postDetail.iD, fragment.postDetail.title)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                fragment.onPageLoaded(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forum_kotlin_post_detail_new_activity)
        // A missing extra becomes the text "null" through toString before it reaches the fragment.
        subjectID = intent.getStringExtra("SubjectID").toString()
        showFragment()
    }


}
