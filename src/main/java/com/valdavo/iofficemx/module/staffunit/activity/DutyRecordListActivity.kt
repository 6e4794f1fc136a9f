/*
 * Lists the duty records for one date on top of the paging base PageListActivity. The base class
 * calls getAdapter for the list adapter and sendRequest to load a page. Each response goes back
 * through update, which fills viewModel.pageItems, the list the adapter displays.
 */
package com.valdavo.iofficemx.module.staffunit.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.model.SaveStaffUnitContent
import com.valdavo.iofficemx.network.model.ArrayResponseModel

import app.network.AuthAwareObserver

import cn.rongcloud.sealmeeting.BR

import api.StaffUnitApi

class DutyRecordListActivity : PageListActivity<SaveStaffUnitContent, PageListViewModel<SaveStaffUnitContent>>() {

    companion object {
        private const val INTENT_DATE = "date"

        fun start(context: Context, date: String) {
            context.startActivity(Intent(context, DutyRecordListActivity::class.java).also {
                it.putExtra(INTENT_DATE, date)
            })
        }
    }

    private val date by lazy {
        intent.getStringExtra(INTENT_DATE) ?: ""
    }
    /**
     * Cached so that getAdapter returns the same instance on every call.
     */
    private var adapter: ListAdapter<SaveStaffUnitContent>? = null

    /**
     * Context.getColor(int) requires API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        super.initViews()
        title = "${date}值班记录"
        recyclerView.setBackgroundColor(getColor(R.color.background))
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter != null) {
            return adapter!!
        }
        return ListAdapter<SaveStaffUnitContent>(this, viewModel.pageItems, R.layout.item_duty_record_list, BR.item).also {
            // Item taps are consumed with no action.
            it.setOnItemClickListener { _: View, _: Int -> }
        }.apply {
            adapter = this
        }
    }

    /**
     * Only the date is sent, not the page number. The requested page is passed back to update
     * along with the whole returned list and its size.
     */
    override fun sendRequest(page: Int) {
        StaffUnitApi.fetchList(this, date).subscribe(object : AuthAwareObserver<ArrayResponseModel<SaveStaffUnitContent>>(this) {
            override fun onNext(t: ArrayResponseModel<SaveStaffUnitContent>) {
                super.onNext(t)
                update(page, t.data, t.data.size)
            }
        })
    }


}
