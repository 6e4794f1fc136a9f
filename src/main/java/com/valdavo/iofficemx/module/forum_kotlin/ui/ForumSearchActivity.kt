/*
 * Hosts a forum search screen. The integer extra type, set by start, picks which routed list
 * fragment is built, and that fragment is handed with the label Forum to the search base class's
 * init.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class ForumSearchActivity : SearchBaseActivity() {

    /**
     * Read lazily, so the intent is first queried in onCreate; a missing extra gives 0, which
     * opens the post list.
     */
    val type by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Each search type opens its own list fragment through the router
        val home = when (type) {
            0 -> {
                ARouter.getInstance().build("/kotlin/forum/post").withInt("type", 10).navigation() as PageListFragment<*, *>
            }
            1 -> {
                ARouter.getInstance().build("/kotlin/forum/plate").withInt("type", 20).navigation() as PageListFragment<*, *>
            }
            else -> {
                // Any type other than 0 or 1, for example 2, lands here and asks the plate detail
                // route with type 30.
                ARouter.getInstance().build("/forum/plate/detail").withInt("type", 30).navigation() as PageListFragment<*, *>
            }
        }
        init(home, "Forum")
    }

    companion object {
        fun start(
            context: Context,
            type: Int
        ) {
            val intent = Intent(context, ForumSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
