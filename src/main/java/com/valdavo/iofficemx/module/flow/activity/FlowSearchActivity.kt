/*
 * Opens a search screen over the flow list for a given flow type. start stores the type under
 * INTENT_TYPE, and onCreate reads it back with 0 as the default. The ARouter list fragment is then
 * built with that type plus isFromSearch set to true, and the base class's init installs it under
 * the BPM tag.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class FlowSearchActivity : SearchBaseActivity() {
    companion object {
        /**
         * One key is shared by start and onCreate, so the writer and reader use the same name.
         */
        const val INTENT_TYPE = "flowType"
        fun start(context: Context, flowType: Int) {
            val intent = Intent(context, FlowSearchActivity::class.java)
            intent.putExtra(INTENT_TYPE, flowType)
            context.startActivity(intent)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transfer = intent.getIntExtra(INTENT_TYPE, 0)
        val fragment = ARouter.getInstance().build("/flow/list/fragment")
            .withInt("flowType", transfer).withBoolean("isFromSearch", true).navigation() as PageListFragment<*, *>
        this.init(fragment, "BPM")
    }


}
