/*
 * Builds a paged list fragment through the ARouter add-relation path, passing along the
 * flowAddRelate extra (0 when absent), and hands it to the base search screen's init with the BPM
 * tag.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class FlowAddRelateSearchActivity:SearchBaseActivity() {
    companion object

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val flowAddRelate = intent.getIntExtra("flowAddRelate", 0)
        // The route must resolve to a PageListFragment or the cast throws.
        val fragment = ARouter.getInstance().build("/flow/add/relate/fragment")
            .withInt("flowAddRelate", flowAddRelate).navigation() as PageListFragment<*, *>
        this.init(fragment, "BPM")
    }
}
