/*
 * Opens a repair search screen filtered by a caller-chosen list type: launch puts it in the
 * carManageType extra, and onCreate passes it on to the fragment built from the /carManage/repair
 * route, which then goes to the base class init.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 维修管理 搜索
 */
class CarManageRepairSearchActivity : SearchBaseActivity() {

    /**
     * Read lazily on first use in onCreate; when the extra is absent the type defaults to 0.
     */
    val carManageTypeLazy = lazy { intent.getIntExtra("carManageType", 0) }

    fun getCarManageType(): Int {
        return carManageTypeLazy.value
    }

    companion object {
        fun launch(context: Context , carManageType: Int){
            val intent = Intent(context, CarManageRepairSearchActivity::class.java).apply {
                putExtra("carManageType",carManageType)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ARouter.getInstance().build("/carManage/repair")
                .withInt("carManageType", getCarManageType())
                .navigation() as DesignListBaseFragment<*>
        init(fragment, "CarManage")
    }
}
