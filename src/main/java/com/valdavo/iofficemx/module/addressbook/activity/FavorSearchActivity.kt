/*
 * Launches the favourites search: start() opens the activity, and onCreate gets the search
 * fragment from ARouter by route and hands it to SearchBaseActivity.init.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class FavorSearchActivity : SearchBaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FavorSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The hint asks for a department, name, employee number or phone number.
     */
    override fun getSearchHintText(): String = "请输入科室/姓名/工号/手机号"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment : PageListFragment<*, *>

        // The route must resolve to a PageListFragment, otherwise the cast throws.
        fragment = ARouter.getInstance().build("/addressbook/favorSearchFragment").navigation() as PageListFragment<*,*>

        init(fragment,
            "ShowCmpAddrBook"
        )
    }
}
