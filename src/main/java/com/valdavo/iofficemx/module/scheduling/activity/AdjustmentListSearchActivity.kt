/*
 * Opens a search screen over the adjustment list: start launches it, and onCreate fetches a list
 * fragment from the "/scheduling/adjList" route and hands it to SearchBaseActivity with a string
 * tag.
 */
package com.valdavo.iofficemx.module.scheduling.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class AdjustmentListSearchActivity : SearchBaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(
                context,
                AdjustmentListSearchActivity::class.java
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation result is cast to PageListFragment, so a null or differently typed route
        // result throws here.
        init(
            ARouter.getInstance()
                .build("/scheduling/adjList")
                .navigation() as PageListFragment<*, *>, "Finalschedule"
        )
    }
}
