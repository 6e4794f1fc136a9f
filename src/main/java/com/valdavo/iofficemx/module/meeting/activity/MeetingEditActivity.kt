package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AttachmentApi
import app.attachment.AttachmentSection
import app.network.AttachmentSubscriber
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import repository.AttachmentRepository
import java.io.File
import javax.inject.Inject

/**
 * Adds attachments to an approved meeting: shows its attachments and uploads new picks under the
 * meeting's flow.
 */
class MeetingEditActivity : Hilt_MeetingEditActivity() {

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    val adapter = SectionedRecyclerViewAdapter()
    private lateinit var attachmentSection: AttachmentSection
    private val attachments = ArrayList<IoFileAtt>()
    private val model by lazy { intent.getParcelableExtra<MeetingDetail>("model")!! }

    companion object {
        fun createIntent(context: Context, model: MeetingDetail): Intent =
            Intent(context, MeetingEditActivity::class.java).putExtra("model", model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        title = "编辑附件"
        attachments.addAll(model.attachments ?: emptyList())
        attachmentSection = AttachmentSection(this, attachmentRepository, attachments).apply {
            setOnFooterClickListener(AttachmentSectionToggleClick(this, this@MeetingEditActivity))
        }
        adapter.addSection(attachmentSection)
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MeetingEditActivity)
            adapter = this@MeetingEditActivity.adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.add, Menu.NONE, R.string.add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            val callback = EditAttachmentFileCallback(this, "Meeting\$${model.flowId}", ArrayList(attachments), attachmentSection)
            AttAddDialog.showActionSheet(this, supportFragmentManager, callback, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun uploadAttachments(key: String, files: List<File>) {
        AttachmentApi.uploadAttachments(this, files, "BPM", key)
            .subscribe(object : AttachmentSubscriber<OperationResult>(this) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    showShortToast(t.message)
                    setResult(RESULT_OK)
                }
            })
    }
}
