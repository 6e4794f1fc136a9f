/*
 * Opens an employee search screen. Its result list is a fragment obtained through the ARouter path
 * "/addressbook/empSearchList" and handed, with the "ShowCmpAddrBook" string, to the base class's
 * init. start launches it from any Context.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class EmpSearchActivity: SearchBaseActivity() {
    override fun getSearchHintText(): String {
        // The fixed hint shown in the empty search field.
        return "请输入科室/姓名/工号/手机号"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchResultFragment = ARouter.getInstance().build("/addressbook/empSearchList").navigation() as PageListFragment<*, *>
        init(searchResultFragment, "ShowCmpAddrBook")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EmpSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
