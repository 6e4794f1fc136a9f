/*
 * Opens a search screen for the scrap list. launch stores a type in the "carManageType" extra, and
 * onCreate forwards that type to the fragment routed at "/carManage/scrap" before passing it to
 * the inherited init. CarScrapTabActivity calls launch with the type code of its visible tab.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class CarScrapListSearchActivity: SearchBaseActivity() {
    /**
     * Read once on first use; it falls back to 0 when the extra is missing.
     */
    val type: Int by lazy {
        intent.getIntExtra("carManageType", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ARouter.getInstance().build("/carManage/scrap")
            .withInt("carManageType", type)
            .navigation()
        // A null or non-DesignListBaseFragment result from the route makes this cast throw.
        init(
            fragment as DesignListBaseFragment<*>,
            "CarManage"
        )
    }

    companion object {
        fun launch(context: Context, type: Int){
            val intent = Intent(context, CarScrapListSearchActivity::class.java)
            intent.putExtra("carManageType", type)
            context.startActivity(intent)
        }
    }
}
