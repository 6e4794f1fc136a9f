/*
 * Edits an approved meeting from the MeetingDetail in the model extra. It shows one form row for
 * the participating departments and an attachment section backed by a list this activity owns.
 * Tapping the row opens MtParticipateDepActivity. The chosen admins come back as a
 * DepartmentAdminHolder event on EventBus, which rewrites the row's text. The add menu item opens
 * the attachment picker with a callback given the list, the section and a key built from the flow
 * id. uploadAttachments sends files and sets RESULT_OK, which makes the detail screen reload.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AttachmentApi
import app.archives.form.FormFieldItem
import app.attachment.AttachmentSection
import app.meeting.DepartmentAdminHolder
import app.network.AttachmentSubscriber
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AttachmentRepository
import section.SimpleSection
import java.io.File
import javax.inject.Inject

/**
 * Edits an approved meeting: its department admins who nominate attendees (kept at the server by
 * MtParticipateDepActivity), and its attachments, new picks uploaded under the meeting's flow.
 */
@AndroidEntryPoint
class MeetingEditActivity : Hilt_MeetingEditActivity() {

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    val adapter = SectionedRecyclerViewAdapter()
    private lateinit var attachmentSection: AttachmentSection
    /**
     * This activity's own copy of the meeting's attachments, shared by reference with
     * attachmentSection and the add callback, so a change to it is seen by both.
     */
    private val attachments = ArrayList<IoFileAtt>()
    /**
     * Non-null asserted: opening the screen without the model extra throws at its first use, while
     * onCreate builds depItem.
     */
    private val model by lazy { intent.getParcelableExtra<MeetingDetail>("model")!! }
    /**
     * Built once, on first use in onCreate, with its text set from the model's departments and
     * isSelected set to true. Later events change only its value.
     */
    private val depItem by lazy {
        FormFieldItem(11, getString(R.string.mt_add_up_mt_show_dep),
            model.getParticipateDep().joinToString(transform = InformationDepTextFunction),
            getString(R.string.mt_add_up_mt_show_dep_placeholder)).also { it.isSelected = true }
    }

    companion object {
        /**
         * The whole detail travels as a Parcelable extra under "model".
         */
        fun createIntent(context: Context, model: MeetingDetail): Intent =
            Intent(context, MeetingEditActivity::class.java).putExtra("model", model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        title = "编辑会议"
        // Registration lasts until onDestroy; without it, onEven would never receive the
        // department event.
        EventBus.getDefault().register(this)
        // BR.inputModel names the binding variable through which widget_form_input receives each
        // item.
        adapter.addSection(SimpleSection(listOf(depItem), getString(R.string.mt_add_up_information),
            R.layout.widget_form_input, BR.inputModel).apply {
            setOnItemClickListener { _, _ ->
                MtParticipateDepActivity.start(this@MeetingEditActivity, model.id, true, ArrayList(model.getParticipateDep()))
            }
        })
        // Null attachments become an empty list, so the section always has a list to show.
        attachments.addAll(model.attachments ?: emptyList())
        attachmentSection = AttachmentSection(this, attachmentRepository, attachments).apply {
            setOnFooterClickListener(AttachmentSectionToggleClick(this, this@MeetingEditActivity))
        }
        adapter.addSection(attachmentSection)
        // Nothing is loaded here, so the loading view is hidden straight away.
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MeetingEditActivity)
            adapter = this@MeetingEditActivity.adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Added in code instead of from a menu resource, and always shown as an action.
        menu.add(Menu.NONE, R.id.add, Menu.NONE, R.string.add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            // The key is Meeting$ followed by the flow id, so flowId 42 gives Meeting$42. The
            // backslash only stops Kotlin from reading $ as a template.
            val callback = EditAttachmentFileCallback(this, "Meeting\$${model.flowId}", attachments, attachmentSection)
            AttAddDialog.showActionSheet(this, supportFragmentManager, callback, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the main thread, so the adapter can be touched directly. notifyDataSetChanged
     * redraws the whole list because the row's position is not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(even: DepartmentAdminHolder) {
        depItem.value = even.departmentAdmins.joinToString(transform = EditOnEvenValueText)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Uploads under module BPM with the given key. On success it shows the server's message and
     * sets RESULT_OK, and the activity stays open.
     */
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
