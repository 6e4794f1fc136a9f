/*
 * Shows a report list inside the shared search screen. It reads a model code from the launch
 * intent and asks ARouter for the "/report/list" destination with that code. It then hands the
 * result, cast to PageListFragment, to the base class's init with the tag "Report".
 */
package com.valdavo.iofficemx.module.report.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class ReportListSearchActivity : SearchBaseActivity() {

    /**
     * A missing extra becomes an empty string, so the route always receives a non-null ModelCode.
     */
    private val modelCode by lazy { intent.getStringExtra(INTENT_MODEL_CODE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance()
            .build("/report/list")
            .withString("ModelCode", modelCode)
            .navigation()
            .let {
                init(it as PageListFragment<*, *>, "Report")
            }
    }

    companion object {
        private const val INTENT_MODEL_CODE = "ModelCode"

        /**
         * Writes the same extra key that modelCode reads lazily once the activity is running.
         */
        fun start(context: Context, modelCode: String) {
            val intent = Intent(context, ReportListSearchActivity::class.java).apply {
                putExtra(INTENT_MODEL_CODE, modelCode)
            }
            context.startActivity(intent)
        }
    }

}
