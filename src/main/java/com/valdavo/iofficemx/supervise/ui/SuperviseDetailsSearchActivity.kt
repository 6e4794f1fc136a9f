/*
 * Opens a search screen for one supervise item's details. start puts the item id and data type
 * into the intent, and onCreate reads them back. It forwards them to the "/Supervise/details"
 * route and passes the resulting list fragment to init.
 */
package com.valdavo.iofficemx.supervise.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

/**
 * 督办---督办情况处理搜索
 */
class SuperviseDetailsSearchActivity : SearchBaseActivity() {
    companion object {
        fun start(context: Context, supId: Int, dataType: Int) {
            val intent = Intent(context, SuperviseDetailsSearchActivity::class.java)
            intent.putExtra("dataType", dataType)
            // The "supID" key must match the key read by id below. The value is forwarded to the
            // fragment under the same name.
            intent.putExtra("supID", supId)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the extra is read on first use in onCreate. A missing extra yields 0.
     */
    val id: Int by lazy { intent.getIntExtra("supID", 0) }

    val dataType: Int by lazy { intent.getIntExtra("dataType", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if this route yields anything other than a
        // DesignListBaseFragment.
        val fragment = ARouter.getInstance().build("/Supervise/details")
            .withInt("dataType", dataType)
            .withInt("supID", id)
            .navigation() as DesignListBaseFragment<*>
        // init runs after super.onCreate, so the base activity is already set up when it receives
        // the fragment.
        init(fragment, "Supervise")
    }


}
