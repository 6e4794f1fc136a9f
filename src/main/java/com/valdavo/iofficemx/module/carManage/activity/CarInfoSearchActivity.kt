/*
 * Search screen for the car information list. It creates the list fragment registered at the
 * ARouter path "/carManage/info" and passes it, with the "CarManage" key, to
 * SearchBaseActivity.init.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

//车辆信息搜索界面
class CarInfoSearchActivity : SearchBaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if the route is missing or yields another type.
    val fragment = ARouter.getInstance().build("/carManage/info").navigation() as DesignListBaseFragment<*>
    init(fragment, "CarManage");
  }

  companion object{
    fun start(context: Context){
      val intent = Intent(context, CarInfoSearchActivity::class.java);
      context.startActivity(intent);
    }
  }
}
