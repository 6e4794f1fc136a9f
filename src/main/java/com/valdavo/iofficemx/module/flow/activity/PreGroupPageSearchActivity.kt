/*
 * Opens the candidate search page: a PageListFragment reached through the "/flow/preGroup/search"
 * route, given the multi-select flag and hosted by SearchBaseActivity. When the screen stops, it
 * clears every sticky event on the default bus, including the candidate list that the group page
 * posted before starting it.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

import org.greenrobot.eventbus.EventBus

class PreGroupPageSearchActivity : SearchBaseActivity() {

    companion object {
        const val INTENT_ALLOW_MULTIPLE = "INTENT_ALLOW_MULTIPLE"

        fun start(context: Context, isAllowMultiple: Boolean) {
            context.startActivity(Intent(context, PreGroupPageSearchActivity::class.java).apply {
                putExtra(INTENT_ALLOW_MULTIPLE, isAllowMultiple)
            })
        }
    }

    private val isAllowMultiple: Boolean by lazy {
        // Defaults to single selection here, unlike the group page.
        intent.getBooleanExtra(INTENT_ALLOW_MULTIPLE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = ARouter.getInstance().build("/flow/preGroup/search")
            .withBoolean(INTENT_ALLOW_MULTIPLE, isAllowMultiple)
            .navigation() as PageListFragment<*, *>

        // The fragment must be created before init, which receives it together with the label.
        init(fragment, "BPM")
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().removeAllStickyEvents()
    }
}
