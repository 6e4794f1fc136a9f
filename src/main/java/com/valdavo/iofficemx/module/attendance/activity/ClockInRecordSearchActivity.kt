/*
 * Opens a search screen whose list is the clock-in record fragment built by ARouter. It passes the
 * date and organize from the launching intent and turns the filter off, then hands the fragment to
 * SearchBaseActivity.init. start puts in the two extras that the getters read back.
 */
package com.valdavo.iofficemx.module.attendance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.attendance.viewmodel.Organize
import java.util.Date

class ClockInRecordSearchActivity : SearchBaseActivity() {

    /**
     * Reads the intent on each access; a missing extra or one of another type gives null.
     */
    val date: Date?
        get() {
            val date = intent.getSerializableExtra("date")
            if (date is Date) return date
            return null
        }

    val organize: Organize?
        get() {
            val date = intent.getSerializableExtra("organize")
            if (date is Organize) return date
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val searchFragment = ARouter.getInstance()
            .build("/attendance/clock_in_record")
            .withSerializable("date", date)
            .withSerializable("organize", organize)
            .withBoolean("showFilter", false)
            .navigation() as PageListFragment<*, *>
        init(searchFragment, "Attendance")
    }

    companion object{
        fun start(context: Context, date: Date?, organize: Organize?){
            val intent = Intent(context, ClockInRecordSearchActivity::class.java)
            // Null arguments are still stored, and the getters then return null.
            intent.putExtra("date", date)
            intent.putExtra("organize", organize)
            context.startActivity(intent)
        }
    }
}
