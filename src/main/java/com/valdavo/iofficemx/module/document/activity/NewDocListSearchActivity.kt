/*
 * Search screen for one document list type. start() puts the type int into the "type" extra, and
 * onCreate routes to "/document/listFragment" with that type, then passes the fragment to the base
 * search init.
 */
package com.valdavo.iofficemx.module.document.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class NewDocListSearchActivity : SearchBaseActivity() {

    /**
     * Read from the intent on first access, giving 0 when no "type" extra was set.
     */
    private val typeLazy: Lazy<Int> = lazy {
        intent.getIntExtra("type", 0)
    }

    val type get() = typeLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment =
            ARouter.getInstance().build("/document/listFragment")
                .withInt("type", type)
                .navigation()
        // The cast throws if the routed object is null or not a PageListFragment.
        super.init(fragment as PageListFragment<*, *>, "Document")
    }

    companion object {

        fun start(context: Context, type: Int) {
            val intent = Intent(context, NewDocListSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
