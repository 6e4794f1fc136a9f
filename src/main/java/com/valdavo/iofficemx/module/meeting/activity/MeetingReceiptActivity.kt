/*
 * Shows read-only statistics for one meeting receipt. onCreate sets the layout, runs initViews so
 * the list and its adapter are attached, and then runs getData. getData requests the statistics
 * for the id taken from the launching intent. Each returned type/value pair becomes a form row in
 * one headerless section of the shared adapter.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.meeting_simple_recyclerview.*
import app.network.ProgressObserver
import statistics.ReceiptData
import app.meeting.network.MeetingRepository
import section.SimpleSection
import app.util.UiUtils

class MeetingReceiptActivity : BaseActivity() {

    /**
     * Starts empty; showReceipts adds a section to it after the response arrives, and each call
     * adds one more section.
     */
    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * Read lazily because the intent is only available once the activity exists; if the "id" extra
     * is absent this is 0, and 0 is still sent to the repository.
     */
    private val receiptId by lazy { intent.getIntExtra("id", 0) }

    private fun getData() {
        MeetingRepository.getReceiptStatData(this, receiptId)
                .subscribe(object : ProgressObserver<BaseResponseModel<ReceiptData>>(this) {
                    override fun onNext(t: BaseResponseModel<ReceiptData>) {
                        super.onNext(t)
                        // Only the data payload of the response is passed on to build the rows.
                        showReceipts(t.data)
                    }
                })
    }

    private fun showReceipts(receiptData: ReceiptData) {
        val formFieldItems = arrayListOf<FormFieldItem>()
        receiptData.types.forEach {
            // The receipt type becomes the row label and its value the row value, so one statistic
            // maps to exactly one row.
            formFieldItems.add(FormFieldItem(0, it.type, it.value, "", false, 0))
        }
        val section = SimpleSection(formFieldItems, title = "", type = BR.inputModel, layoutRes = R.layout.widget_form_input)
        // The title is empty, so a header would only show a blank row.
        section.setHasHeader(false)
        adapter.addSection(section)
        // Needed because the section is added after the adapter was attached in initViews, so the
        // list must be told to redraw.
        adapter.notifyDataSetChanged()
    }

    private fun initViews() {
        title = "会议回执"

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiUtils.hideKeyboardForActivity(this@MeetingReceiptActivity)
                }
            }
        })

        loadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        initViews()
        getData()
    }

    companion object {
        /**
         * Stores the id under "id", the same key receiptId reads.
         */
        fun createIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, MeetingReceiptActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }
}
