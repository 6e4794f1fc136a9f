/*
 * Shows a task's attachments in a sectioned list, with form attachments and flow attachments in
 * separate keyed sections, and lets the user upload more. newInstance stores an AttachmentModel
 * argument, and onViewCreated reads it back to fill the flow section. updateBpmFiles and
 * updateFlowFiles each create their section or append to it, then refresh the empty state and
 * report the combined count through countListener. Uploads run one after another, and their
 * results go into the flow section. taskDetail and countListener are first read during
 * onViewCreated, so values assigned later miss the upload button and the initial count.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AttachmentApi
import app.flow.rollback.AttachmentAdapter
import app.network.AttachmentSubscriber
import app.util.UiUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.AttachmentModel
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import app.flow.ui.FlowPageCallback
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import repository.AttachmentRepository
import java.io.File
import javax.inject.Inject
import io.reactivex.Observable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BpmAttachmentFragment : Hilt_BpmAttachmentFragment() {

    /**
     * Handed to every AttachmentAdapter section this fragment creates.
     */
    @Inject lateinit var repository: AttachmentRepository

    @Inject lateinit var modelRepository: FlowPageCallback

    /**
     * Resolved from the current view on every access; requireView throws if read before
     * onCreateView returns or after the view is destroyed.
     */
    val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    val loadingView: LoadingView get() = requireView().findViewById(R.id.loadingView)
    val fab: FloatingActionButton get() = requireView().findViewById(R.id.fabAddUp)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.flow_simple_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads taskDetail now, so a taskDetail assigned after the view exists never shows the
        // button.
        bindUploadButton()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(UiUtils.createDivider(context))
        val adapter = SectionedRecyclerViewAdapter()
        // Must be set before the update below, because the update methods find their sections
        // through recyclerView.adapter and add nothing if it is not a
        // SectionedRecyclerViewAdapter.
        recyclerView.adapter = adapter
        // With no argument a default AttachmentModel is used, and if its list is empty no section
        // is added while the loading view still switches to NoData.
        updateFlowFiles((arguments?.getParcelable<AttachmentModel>("AttachmentModel") ?: AttachmentModel()).attachments)
    }

    /**
     * The first non-empty call creates the "bpmFileSection" section with its title, and later
     * calls append to it; an empty list adds nothing but still refreshes status and count.
     */
    fun updateBpmFiles(fileList: List<IoFileAtt>) {
        if (fileList.isNotEmpty()) {
            val adapter = recyclerView.adapter as? SectionedRecyclerViewAdapter
            // The safe cast yields null when no section is stored under the key, which sends
            // control to the creating branch.
            val attachmentAdapter = adapter?.getSection("bpmFileSection") as? AttachmentAdapter
            if (attachmentAdapter == null) {
                val section = AttachmentAdapter(requireActivity(), repository, fileList, "表单附件")
                adapter?.addSection("bpmFileSection", section)
                adapter?.notifyDataSetChanged()
            } else {
                attachmentAdapter.appendFiles(fileList)
                adapter?.notifyDataSetChanged()
            }
        }
        updateLoadingStatus()
        reportAttachmentCount()
    }

    /**
     * Same create-or-append logic on "flowFileSection", which receives both the initial argument
     * list and upload results.
     */
    fun updateFlowFiles(fileList: List<IoFileAtt>) {
        if (fileList.isNotEmpty()) {
            val adapter = recyclerView.adapter as? SectionedRecyclerViewAdapter
            val attachmentAdapter = adapter?.getSection("flowFileSection") as? AttachmentAdapter
            if (attachmentAdapter == null) {
                val section = AttachmentAdapter(requireActivity(), repository, fileList, "流程附件")
                adapter?.addSection("flowFileSection", section)
                adapter?.notifyDataSetChanged()
            } else {
                attachmentAdapter.appendFiles(fileList)
                adapter?.notifyDataSetChanged()
            }
        }
        updateLoadingStatus()
        reportAttachmentCount()
    }

    /**
     * Sums the file lists of both sections and counts a missing section as zero; 2 form files and
     * 3 flow files report 5, and nothing is sent while countListener is null.
     */
    fun reportAttachmentCount() {
        val adapter = recyclerView.adapter
        var bpmFileAdapterSize = 0
        var flowFileAdapterSize = 0
        if (adapter is SectionedRecyclerViewAdapter) {
            val bpmAttachmentAdapter = adapter.getSection("bpmFileSection") as? AttachmentAdapter
            val flowAttachmentAdapter = adapter.getSection("flowFileSection") as? AttachmentAdapter

            val bpmFileList = bpmAttachmentAdapter?.getFileList() ?: emptyList()
            val flowFileList = flowAttachmentAdapter?.getFileList() ?: emptyList()
            bpmFileAdapterSize = bpmFileList.size
            flowFileAdapterSize = flowFileList.size
        }
        countListener?.invoke(bpmFileAdapterSize + flowFileAdapterSize)
    }

    /**
     * NoData appears only when both sections are empty or missing; 0 form files and 1 flow file
     * give Gone.
     */
    fun updateLoadingStatus() {
        val adapter = recyclerView.adapter
        var bpmFileAdapterSize = 0
        var flowFileAdapterSize = 0
        if (adapter is SectionedRecyclerViewAdapter) {
            val bpmAttachmentAdapter = adapter.getSection("bpmFileSection") as? AttachmentAdapter
            val flowAttachmentAdapter = adapter.getSection("flowFileSection") as? AttachmentAdapter

            val bpmFileList = bpmAttachmentAdapter?.getFileList() ?: emptyList()
            val flowFileList = flowAttachmentAdapter?.getFileList() ?: emptyList()
            bpmFileAdapterSize = bpmFileList.size
            flowFileAdapterSize = flowFileList.size
        }
        if (bpmFileAdapterSize == 0 && flowFileAdapterSize == 0) {
            loadingView.setStatus(LoadingView.LoadStatus.NoData)
        } else {
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }
    }

    /**
     * Builds one upload observable per file; concatDelayError runs them one at a time in order and
     * holds back any error until all have finished, so files after a failed one are still
     * uploaded.
     */
    fun uploadFiles(modelCode: String, taskId: String, files: List<File>) {
        val observables = files.map { file ->
            AttachmentApi.uploadAttachment(requireActivity(), file, modelCode, taskId)
        }.toList()
        val result = mutableListOf<IoFileAtt>()
        var count = 0
        Observable.concatDelayError(observables).subscribe(object : AttachmentSubscriber<IoFileAtt>(requireActivity()) {
            override fun onNext(t: IoFileAtt) {
                // One onNext per file is assumed: the list refreshes only when count reaches
                // files.size; otherwise onError shows the files that did upload.
                count += 1
                result.add(t)
                // Show the uploaded files once every upload has reported back
                if (count == files.size) {
                    // With three files, the third onNext passes all three results at once, so they
                    // are appended to the flow section in a single refresh.
                    updateFlowFiles(result)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Because the error is delayed, result already holds every successful upload here;
                // with three files and the second failing, count stops at 2, and this branch shows
                // those two.
                if (result.isNotEmpty()) {
                    updateFlowFiles(result)
                }
            }
        })
    }

    companion object {
        /**
         * Stores the model under the same "AttachmentModel" key that onViewCreated reads.
         */
        fun newInstance(model: AttachmentModel): BpmAttachmentFragment {
            return BpmAttachmentFragment().apply {
                val b = Bundle()
                b.putParcelable("AttachmentModel", model)
                arguments = b
            }
        }
    }

    fun bindUploadButton() {
        val taskDetail = taskDetail
        // The button is made visible and clickable only when taskDetail is set and its action
        // rights allow uploads; otherwise visibility stays as the layout sets it.
        if (taskDetail != null && taskDetail.flowActionModel.uiModel.actionRight.isAllowUploadFile) {
            fab.visibility = View.VISIBLE
            // Captures the local non-null taskDetail, so later changes to the property do not
            // affect this click.
            fab.setOnClickListener { view -> onAttachClick(taskDetail, view) }
        }
    }

    var taskDetail: TaskDetailModel? = null
    private fun onAttachClick(taskDetail: TaskDetailModel, view: View) {
        AttAddDialog.showActionSheet(requireActivity(), requireActivity().supportFragmentManager, object : ListCallback {
            override fun onFilesSelected(files: List<String>) {
                val fileList = files.map { File(it) }
                // The model id comes from taskDetail's attachment model, not from the fragment
                // argument.
                uploadFiles(
                    taskDetail.attachmentModel.modelId,
                    taskDetail.flowActionModel.flRefModel.taskId,
                    fileList
                )
            }
        }, false)
    }

    /**
     * Receives the total of both sections after every update.
     */
    var countListener: ((Int) -> Unit)? = null
}
