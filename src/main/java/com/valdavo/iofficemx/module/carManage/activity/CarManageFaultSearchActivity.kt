/*
 * Opens a fault-vehicle search screen: launch starts it with no extras, and onCreate hands the
 * fragment from the /carManage/fault route to the base class init.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 故障车管理 搜索
 */
class CarManageFaultSearchActivity : SearchBaseActivity() {

    companion object {

        fun launch(context: Context ){
            val intent = Intent(context, CarManageFaultSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if navigation returns null or an object that is not a
        // DesignListBaseFragment.
        val fragment = ARouter.getInstance().build("/carManage/fault").navigation() as DesignListBaseFragment<*>
        init(fragment, "CarManage")
    }

}
