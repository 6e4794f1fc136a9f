/*
 * Search screen for one car maintenance list type. The type from the "carManageType" extra is
 * forwarded to the fragment from "/carManage/Maintain", which is handed to
 * SearchBaseActivity.init.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

//车辆保养列表的搜索界面
class CarMaintainListSearchActivity : SearchBaseActivity() {

  /**
   * Lazy because an activity's intent is not available while its fields are initialized. The first
   * read happens in onCreate, and a missing extra gives 0.
   */
  private val typeLazy = lazy {
    intent.getIntExtra("carManageType", 0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val fragment = ARouter.getInstance().build("/carManage/Maintain")
      .withInt("carManageType", carManageType)
      .navigation() as DesignListBaseFragment<*>
    init(fragment,"CarManage");
  }

  val carManageType: Int get() { return typeLazy.value }

  companion object{
    fun start(context: Context, carManageType: Int){
      val intent = Intent(context, CarMaintainListSearchActivity::class.java)
        .apply {
          putExtra("carManageType", carManageType)
        }
      context.startActivity(intent);
    }

  }

}
