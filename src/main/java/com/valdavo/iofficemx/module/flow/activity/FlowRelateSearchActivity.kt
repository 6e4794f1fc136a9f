/*
 * Opens a search screen over related flows. launch packs the flowRelate integer and taskId into
 * the intent, and onCreate reads flowRelate back (0 when missing) to build a paged list fragment
 * at the ARouter relate path, which init installs under the BPM tag.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class FlowRelateSearchActivity : SearchBaseActivity() {
    companion object {
        fun launch(context: Context, flowRelate: Int, taskId: String) {
            val intent = Intent(context, FlowRelateSearchActivity::class.java)
            intent.putExtra("flowRelate", flowRelate)
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val flowRelate = intent.getIntExtra("flowRelate", 0)
        // The route must yield a PageListFragment, otherwise the cast throws.
        val fragment = ARouter.getInstance().build("/flow/relate/fragment")
            .withInt("flowRelate", flowRelate).navigation() as PageListFragment<*, *>
        this.init(fragment, "BPM")
    }
}
