/*
 * Opens a search screen for adding document flows: onCreate gets a fragment from the ARouter path
 * "/document/flow/search" and gives it to the base search activity's init.
 */
package com.valdavo.iofficemx.module.document.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class DocFlowAddSearchActivity : SearchBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment =
            ARouter.getInstance().build("/document/flow/search").navigation()
        // The cast needs the routed object to be a PageListFragment; any other type or null throws
        // here.
        super.init(fragment as PageListFragment<*, *>, "Document")
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, DocFlowAddSearchActivity::class.java)
            context.startActivity(intent)
        }

    }
}
