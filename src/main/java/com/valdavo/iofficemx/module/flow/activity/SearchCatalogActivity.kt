/*
 * Opens a search screen that obtains its list fragment from the ARouter route
 * "/flow/searchCatalog" and hands it to SearchBaseActivity.init with the label "BPM".
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class SearchCatalogActivity : SearchBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 搜索列表
        val fragment = ARouter.getInstance()
            .build("/flow/searchCatalog")
            .navigation() as PageListFragment<*, *>
        // The navigation result is cast to PageListFragment, so the route must resolve to that
        // type.
        init(fragment, "BPM")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchCatalogActivity::class.java))
        }
    }
}
