/*
 * Loads a document's workflow through DistributionViewModel and shows the returned sections in one
 * sectioned RecyclerView. Transfer-template sections open the employee selector for a
 * WorkflowSubmission. The chosen colleagues then replace that submission's receivers. The button
 * section submits the transfer for the task id from the intent. A successful operation result
 * returns RESULT_OK to the caller and closes the screen; load status, errors and messages only
 * update the loading view or show toasts.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.listener.HideInputScrollListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.section.TransferTemplateSection
import com.valdavo.iofficemx.module.flow.viewmodel.DistributionViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_distribution.*
import app.attachment.OperationButtonSection
import app.flow.WorkflowSubmission

class DistributionActivity: BaseActivity() {
    private val viewModel by viewModels<DistributionViewModel>()
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    /**
     * Set in init from the intent and passed to submitTransfer when the button section is clicked.
     */
    private lateinit var taskID: String
    private lateinit var hideInput: HideInputScrollListener
    /**
     * Holds the submission whose receivers are being chosen. openEmployeeSelector sets it, and
     * onActivityResult writes the result into it.
     */
    private var pendingSelection: WorkflowSubmission? = null

    companion object {
        /**
         * The caller receives this screen's result under request code 3, and RESULT_OK only after
         * a successful submit.
         */
        fun start(context: Activity, taskId: String?, objectId: String?, title: String) {
            Intent(context, DistributionActivity::class.java).apply {
                putExtra("taskID", taskId)
                putExtra("objectID", objectId)
                putExtra("taskName", title)
                context.startActivityForResult(this, 3)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Inside this activity, request code 3 comes from openEmployeeSelector.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            val temp = data.getSerializableExtra("SelectedEmployees")
            val targetUserIds = temp as? SelectModel
            //更新指定人员
            if (targetUserIds != null) {
                val employees = targetUserIds.employees
                // An empty selection leaves the current receivers unchanged.
                if (employees.isNullOrEmpty()) return
                // The selector opens with this submission's receivers ticked and returns every
                // ticked colleague, so its result replaces them; nothing happens if none is pending.
                pendingSelection?.receivers = targetUserIds
                // The whole adapter is redrawn so the updated receivers appear in their section.
                sectionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_distribution)
        title = "公文流程"

        // The listener is removed again in onDestroy.
        hideInput = HideInputScrollListener(this)
        recyclerView.addOnScrollListener(hideInput)

        init()
        setupLoadingView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView.removeOnScrollListener(hideInput)
    }

    private fun setupLoadingView() {
        loadingView.setReloadListener { onReloadClick() }
        loadingView.setNoDataOnClickListener { onNoDataClick() }
    }

    fun init() {
        // Missing extras become empty strings rather than null before they reach the view model.
        taskID = intent.getStringExtra("taskID") ?: ""
        val objectId = intent.getStringExtra("objectID") ?: ""
        val taskName = intent.getStringExtra("taskName") ?: ""
        viewModel.loadDocumentFlow(this, objectId, taskID, taskName)
    }

    /**
     * Reload and the no-data click both retry by running the full initial load again.
     */
    private fun onReloadClick() {
        init()
    }

    private fun onNoDataClick() {
        init()
    }

    private fun observeViewModel() {
        viewModel.loadStatus.observe(this, ::onLoadStatusChanged)
        viewModel.sectionItems.observe(this, ::onListLoaded)
        viewModel.operationResult.observe(this, ::onOperationResult)
        viewModel.error.observe(this, ::onApiError)
        viewModel.toastMessage.observe(this, ::showToastMessage)
    }

    private fun showToastMessage(message: String) {
        showShortToast(message)
    }

    private fun onApiError(err: ApiException) {
        showToastMessage(err.errorMessage)
    }

    private fun onOperationResult(result: OperationResult) {
        showToastMessage(result.message)
        // Only status 2000 finishes the screen with RESULT_OK. Any other status shows the message
        // and keeps the screen open.
        if (result.status == 2000) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onListLoaded(sections: List<Section>) {
        showSections(sections)
    }

    private fun onLoadStatusChanged(status: LoadingView.LoadStatus) {
        loadingView.setStatus(status)
    }

    /**
     * This runs on every showSections call, because each load delivers new section objects without
     * listeners.
     */
    private fun bindSectionListeners(sections: List<Section>) {
        for (item in sections) {
            if (item is TransferTemplateSection) {
                // The section supplies the submission whose receivers should be edited.
                item.setOnAddReceiverListener { openEmployeeSelector(it) }
            }
            if (item is OperationButtonSection) {
                item.setOnButtonClick {
                    viewModel.submitTransfer(this, this.taskID)
                }
            }
        }
    }

    /**
     * The submission is remembered so the selector's result can be written back to it. Its current
     * receivers open already ticked.
     */
    private fun openEmployeeSelector(stub: WorkflowSubmission) {
        pendingSelection = stub
        ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withSerializable("selectedEntity", stub.receivers)
                .navigation(this, 3)
    }

    /**
     * The adapter is only attached at the end of the first call. So a null adapter means first
     * display, and a non-null one means a reload whose old sections must go first.
     */
    private fun showSections(sections: List<Section>) {
        //有可能刷新，避免重复
        if (null != recyclerView.adapter) {
            sectionAdapter.removeAllSections()
        }
        for (item in sections) {
            sectionAdapter.addSection(item)
        }
        bindSectionListeners(sections)

        // The layout manager and adapter are reassigned on every load, not only the first.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = sectionAdapter
    }
}
