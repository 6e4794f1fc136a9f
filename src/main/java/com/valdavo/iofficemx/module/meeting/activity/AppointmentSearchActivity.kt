/*
 * Opens a search screen whose results list comes from the router. start launches it from any
 * context; onCreate asks ARouter for the fragment at the appointment route, casts it to a paged
 * list fragment and passes it with a label to the base search setup.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class AppointmentSearchActivity : SearchBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    AppointmentSearchActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws at runtime if the route yields anything other than a PageListFragment.
        val listFragment = ARouter.getInstance()
            .build("/meeting/appointment").navigation() as PageListFragment<*, *>
        init(listFragment, "Meeting")
    }

}
