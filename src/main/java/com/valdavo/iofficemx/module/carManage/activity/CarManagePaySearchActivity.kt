/*
 * Opens a payment search screen whose list type comes from the caller: launch stores it as the
 * carManageType extra, and onCreate forwards it to the fragment at the /carManage/pay route before
 * handing that fragment to the base class init.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 缴费管理 搜索
 */
class CarManagePaySearchActivity : SearchBaseActivity() {

    /**
     * Lazy so the intent is read only on first use in onCreate; a missing extra yields 0.
     */
    val carManageTypeLazy = lazy { intent.getIntExtra("carManageType", 0) }

    fun getCarManageType(): Int {
        return carManageTypeLazy.value
    }

    companion object {
        fun launch(context: Context , carManageType: Int){
            val intent = Intent(context, CarManagePaySearchActivity::class.java).apply {
                putExtra("carManageType",carManageType)
            }
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ARouter.getInstance().build("/carManage/pay")
                .withInt("carManageType", getCarManageType())
                .navigation() as DesignListBaseFragment<*>
        init(fragment, "CarManage")
    }
}
