/*
 * Opens a supervise-list search screen. start stores a list type in the intent, and onCreate
 * forwards it to the "/Supervise/list" route. The fragment that route returns is handed to init.
 */
package com.valdavo.iofficemx.supervise.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

/**
 * 督办---督办列表搜索
 */
class SuperviseListSearchActivity : SearchBaseActivity() {

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, SuperviseListSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Lazily read from the "type" extra written by start. It falls back to 0 when the extra is
     * absent.
     */
    val type: Int by lazy { intent.getIntExtra("type", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if this route yields anything other than a DesignListBaseFragment.
        val fragment = ARouter.getInstance().build("/Supervise/list")
            .withInt("type", type)
            .navigation() as DesignListBaseFragment<*>
        // Called only after super.onCreate has run.
        init(fragment, "Supervise")
    }

}
