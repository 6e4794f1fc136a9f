/*
 * Opens a search screen whose list fragment comes from the ARouter route /survey/list. The
 * fragment is built with the type and status from the launching intent and with showFilter set to
 * false, then handed to SearchBaseActivity.init under the title Survey.
 */
package com.valdavo.iofficemx.survey.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class SurveySearchActivity: SearchBaseActivity() {

    private val type: Int by lazy {
        return@lazy intent.getIntExtra("type", 0)
    }

    private val status: Int by lazy {
        return@lazy intent.getIntExtra("status", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ARouter.getInstance().build("/survey/list")
            .withInt("type", type)
            .withInt("status", status)
            .withBoolean("showFilter", false)
            .navigation() as DesignListBaseFragment<*>
        init(fragment, "Survey")
    }

    companion object {
        /**
         * Puts type and status under the keys the lazy properties read, and an extra that is
         * missing reads as 0.
         */
        fun start(context: Context, type: Int, status: Int) {
            val intent = Intent(context, SurveySearchActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }
}
