/*
 * Shows the company address book fragment from the ARouter route "/app/widget/companyAddressBook"
 * inside an empty frame. A "Type" extra of 1, for a user with at least one position, rebuilds it
 * with showUserDepart set and retitles the screen as the current department.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.network.cache.NetworkCache

class OrganizeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.addressbook_organize)
        setContentView(R.layout.addressbook_layout_empty_frame)
        val intent = intent
        // A missing extra reads as 0, which keeps the default fragment and title.
        val tt = intent.getIntExtra("Type", 0)
        // This default is created first and discarded when the department case applies.
        var fragment : Fragment = ARouter.getInstance().build("/app/widget/companyAddressBook").navigation() as Fragment
        if (tt == 1) {
            val userinfo = NetworkCache.getInstance().getUserInfo(this)
            if (userinfo.positions.size > 0)  {
                fragment = ARouter.getInstance().build("/app/widget/companyAddressBook").withBoolean("showUserDepart", true).navigation() as Fragment
                setTitle(R.string.addressbook_current_department)
            }
        }
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in R.id.frame.
        fragmentTransaction.replace(R.id.frame, fragment)
        fragmentTransaction.commit()
    }
}
