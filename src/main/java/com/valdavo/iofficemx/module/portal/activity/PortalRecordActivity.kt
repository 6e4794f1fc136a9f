/*
 * Shows a paged list of read records for one notice. The base class drives paging and calls
 * sendRequest with each page number, which is forwarded to the view model along with the notice id
 * from the intent. The adapter is built lazily over the view model's pageItems list. Tapping a row
 * opens the detail of that record's employee through the view model.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.Record
import com.valdavo.iofficemx.module.portal.viewmodel.PortalRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.UiUtils

@AndroidEntryPoint
class PortalRecordActivity : Hilt_PortalRecordActivity<Record, PortalRecordViewModel>() {

    companion object {
        fun newIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, PortalRecordActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    private var detailId: Int = 0

    /**
     * A new provider is created on each access, but get returns the same view model scoped to this
     * activity.
     */
    override val defaultViewModel: PortalRecordViewModel
        get() = ViewModelProvider(this).get(PortalRecordViewModel::class.java)

    override fun initIntentData() {
        super.initIntentData()

        // If the intent has no extra, the id stays 0.
        this.detailId = intent.getIntExtra("id", 0)
    }

    override fun initViews() {
        super.initViews()

        recyclerView.addItemDecoration(UiUtils.createDivider(this))
    }

    override fun sendRequest(page: Int) {
        viewModel.loadRecords(this, detailId, page)
    }

    private var recordAdapter: ListAdapter<Record>? = null

    override fun getAdapter(): BaseRecyclerViewAdapter {
            // The adapter is built once and reused. It holds viewModel.pageItems, so loaded pages
            // appear through that shared list.
            if (recordAdapter == null) {
                recordAdapter = ListAdapter(
                    this,
                    viewModel.pageItems,
                    R.layout.portal_adapter_portal_read_record,
                    BR.record
                )

                recordAdapter!!.setOnItemClickListener { view, position ->
                    onItemClick(
                        view,
                        position
                    )
                }
            }

            return recordAdapter!!
        }

    private fun onItemClick(view: View, position: Int) {
        // The position indexes the same pageItems list that the adapter displays.
        val record = viewModel.pageItems[position]

        viewModel.openEmployeeDetail(this, record.userId)
    }
}
