/*
 * Runs the compose screen for a circulation, keeping all input in one MailDraft that both list
 * sections show and save reads. onCreate fills the draft from a forwarded detail or from a saved
 * draft fetched by circulationId, or it leaves the draft empty apart from preset receivers;
 * showSections then builds a recipient section and an attachment section. Each of the three
 * recipient links opens the employee picker with its own request code, and onActivityResult
 * replaces the matching list. The send and save menu items call save, which uploads new attachment
 * files first and then saves the circulation with the old and new file ids.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AttachmentApi
import app.api.CirculationApi
import app.attachment.AttachmentAddUpSection
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver
import attachment.AttachmentItem
import circulation.model.MailDraft
import circulation.ui.CirculationAddUpSection
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.databinding.CirculationActivityCirculationAddBinding
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.Observable
import setting.SettingRepository
import javax.inject.Inject

/**
 * 写传阅：标题、内容、接收人、附件；可编辑草稿（extra circulationId）、转发（extra info）或预设接收人（extra user）。
 * 附件先上传，再以其 id 保存并发送。
 */
@AndroidEntryPoint
class CirculationAddUpActivity : Hilt_CirculationAddUpActivity() {

    /**
     * These request codes tell onActivityResult which of the three recipient lists a picker result
     * replaces.
     */
    companion object {
        const val REQUEST_RECEIVER = 1
        const val REQUEST_COPY = 2
        const val REQUEST_BCC = 3
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private lateinit var binding: CirculationActivityCirculationAddBinding
    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * This is the single piece of state that fillFrom, the pickers and save share; both sections
     * are built over it.
     */
    private val draft = MailDraft()
    /**
     * Zero means a new circulation, and a positive id loads that one; save always passes this id,
     * so a forwarded or loaded item is saved under it.
     */
    private var circulationId = 0
    /**
     * This default is kept when the intent has no dbVersion extra, and the value goes to both the
     * detail call and the save call.
     */
    private var dbVersion = "Buildin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CirculationActivityCirculationAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.circulation)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        circulationId = intent.getIntExtra("circulationId", 0)
        intent.getStringExtra("dbVersion")?.let { dbVersion = it }
        (intent.getSerializableExtra("user") as? SelectModel)?.let { draft.receivers = it }
        val forward = intent.getSerializableExtra("info") as? CirculationDetail
        // A forward takes priority over circulationId: with both the info extra and circulationId
        // 5, fillFrom uses the forward and nothing is loaded, yet save still targets id 5.
        when {
            forward != null -> fillFrom(forward)
            circulationId > 0 -> loadDraft()
            else -> showSections()
        }
    }

    private fun loadDraft() {
        binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
        // The loading view stays in Loading until a successful response reaches fillFrom, whose
        // showSections sets it to Gone.
        CirculationApi.getCirculationDetail(this, circulationId, dbVersion, false, 0, false)
            .subscribe(object : ProgressObserver<CirculationDetail>(this) {
                override fun onNext(t: CirculationDetail) {
                    super.onNext(t)
                    fillFrom(t)
                }
            })
    }

    private fun fillFrom(detail: CirculationDetail) {
        // A null subject or content becomes an empty string, which the blank check in save then
        // rejects.
        draft.title = detail.subject.orEmpty()
        draft.content = detail.content.orEmpty()
        // A null list on the detail leaves the draft's current list, for example a preset
        // receiver, unchanged.
        detail.selectModel?.let { draft.receivers = it }
        detail.copyUsers?.let { draft.ccReceivers = it }
        detail.bccUsers?.let { draft.bccReceivers = it }
        // Files already on the server are appended to the draft's attachments with their id, name
        // and size, not swapped in.
        detail.ioFileAttArr.forEach { draft.attachments.add(AttachmentItem(it.fileId, it.fileName, it.size)) }
        showSections()
    }

    private fun showSections() {
        binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
        // Clearing first keeps repeated calls from stacking duplicate sections.
        adapter.removeAllSections()
        val section = CirculationAddUpSection(draft, false, true, "", false)
        section.setOnAddLayoutClick { pickPeople(draft.receivers, REQUEST_RECEIVER) }
        section.setOnCopyClick { pickPeople(draft.ccReceivers, REQUEST_COPY) }
        section.setOnBccClick { pickPeople(draft.bccReceivers, REQUEST_BCC) }
        adapter.addSection(section)
        adapter.addSection(AttachmentAddUpSection(draft.attachments))
        adapter.notifyDataSetChanged()
    }

    private fun pickPeople(selected: SelectModel, requestCode: Int) {
        // The picker is sent the current selection as selectedEntity, and its result comes back
        // with the request code given here.
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withSerializable("selectedEntity", selected)
            .navigation(this, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val model = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
        // A cancelled pick or a result without SelectedEmployees leaves the draft unchanged.
        if (resultCode != Activity.RESULT_OK || model == null) return
        when (requestCode) {
            REQUEST_RECEIVER -> draft.receivers = model
            REQUEST_COPY -> draft.ccReceivers = model
            REQUEST_BCC -> draft.bccReceivers = model
        }
        // A full refresh redraws the sections so they show the new recipients.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.circulation_menu_add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Send passes status 1 and save passes 0; either way the item counts as handled.
            R.id.action_send -> save(1)
            R.id.action_save -> save(0)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** status 1 发送，0 存草稿 */
    private fun save(status: Int) {
        // Title and content are required for drafts as well as for sending.
        if (draft.title.isBlank() || draft.content.isBlank()) {
            showShortToast(R.string.circulation_input_not_null)
            return
        }
        // Only sending needs a recipient, meaning at least one employee or position; a draft may
        // have none.
        if (status == 1 && draft.receivers.employees.isEmpty() && draft.receivers.positions.isEmpty()) {
            showShortToast("请选择接收人")
            return
        }
        // Attachments with a local file are new uploads, and those without one keep their server
        // fileId; for example, two old items and one new file give kept with two ids, and the
        // final list is those two followed by the uploaded id.
        val files = draft.attachments.mapNotNull { it.file }
        val kept = draft.attachments.filter { it.file == null }.map { it.fileId }
        // concatMap uploads the files one at a time in order, and toList waits for all of them;
        // with no files it emits an empty list, so the save still runs, while an upload error ends
        // the chain before any save.
        Observable.fromIterable(files)
            .concatMap { AttachmentApi.uploadAttachment(this, it, "Circulation", "Circulation") }
            .map { it.fileId }
            .toList().toObservable()
            .concatMap { uploaded ->
                CirculationApi.saveCirculation(this, circulationId, dbVersion, draft.title, draft.content,
                    draft.receivers, false, status, kept + uploaded, !draft.isUrgent, draft.ccReceivers, draft.bccReceivers, false)
            }
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    // A status above zero closes the screen with RESULT_OK; otherwise the server
                    // message is shown, or a generic failure text when there is none.
                    if (t.status > 0) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showShortToast(t.message ?: getString(R.string.toast_operation_fail))
                    }
                }
            })
    }
}
