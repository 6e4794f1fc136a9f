/*
 * Builds the sections of a document-transfer screen from the flow JSON returned by FlowApi, then
 * turns the user's choices in those sections into a batch-process request. loadDocumentFlow fills
 * templateSections, fileSections and titleItem, and submitTransfer later reads them, so a load
 * must finish before a submit can find anything selected. The sections hold the selection state
 * that the screen edits; this class only reads isSelected, the drafters and the title's value.
 * Results reach the screen through sectionItems, operationResult, error, loadStatus and
 * toastMessage.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.rongcloud.sealmeeting.BR
import app.flow.network.FlowApi
import com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus
import com.valdavo.iofficemx.module.flow.bean.BatchProcessBean
import com.valdavo.iofficemx.module.flow.section.TransferFilesSection
import com.valdavo.iofficemx.module.flow.section.TransferTemplateSection
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import app.attachment.OperationButtonSection
import section.SimpleSection
import app.flow.FileTypeInfo
import app.flow.WorkflowSubmission

class DistributionViewModel : ViewModel() {
    val sectionItems = MutableLiveData<List<Section>>()
    val operationResult = MutableLiveData<OperationResult>()
    val error = MutableLiveData<ApiException>()
    val loadStatus = MutableLiveData<LoadStatus>()
    val toastMessage = MutableLiveData<String>()
    private val repository: FlowApi = FlowApi()

    /**
     * These lists are kept between a load and a submit, and each successful load clears and
     * rebuilds them, so selections from an earlier load do not carry over.
     */
    private val templateSections = arrayListOf<TransferTemplateSection>()
    private val fileSections = arrayListOf<TransferFilesSection>()
    private var titleItem: FormFieldItem? = null

    /**
     * Each selected template becomes one BatchProcessBean with the same title, source task and ids
     * of all selected files; with two templates and one file selected, two beans are sent and each
     * lists that one file id.
     */
    fun submitTransfer(context: Context, taskID: String) {
        val batchProcessItems = arrayListOf<BatchProcessBean>()
        templateSections.forEach {
            if (!it.isSelected) return@forEach
            val input = BatchProcessBean().apply {
                templateId = it.templateName
                targetTitle = titleItem?.value
                if (targetTitle.isNullOrEmpty()) {
                    toastMessage.value = "请输入标题"
                    // This return leaves submitTransfer itself, not just the apply block, so an
                    // empty title aborts the whole submission and nothing is sent.
                    return
                }

                srcTaskId = taskID

                drafters.addAll(it.drafters)
                // The check runs per template, so one selected template without drafters stops the
                // submission even if the others have them.
                if (drafters.isNullOrEmpty()) {
                    toastMessage.value = "请选取转入模板收文人"
                    return
                }

                fileSections.forEach { file ->
                    if (!file.isSelected)
                        return@forEach
                    attachmentIds.add(file.fileTypeId)
                }
            }
            batchProcessItems.add(input)
        }

        // The list is empty here only when no template is selected, because the other checks
        // return early.
        if (batchProcessItems.isEmpty()) {
            toastMessage.value = "请选取转入模板"
            return
        }

        repository.batchProcess(context, batchProcessItems, {
            operationResult.value = it
        }, {
            error.value = it
        })
    }

    fun loadDocumentFlow(context: Context, objectID: String, taskID: String, title: String) {
        loadStatus.value = LoadStatus.Gone
        repository.loadDocumentFlowJson(context, objectID, taskID, {
            val items = arrayListOf<Section>()
            // The success callback rebuilds both lists from scratch and replaces the sections and
            // selections of any earlier load.
            templateSections.clear()
            fileSections.clear()

            // The title field comes first, pre-filled with the title argument and marked selected;
            // submitTransfer reads its value back as the target title.
            titleItem = FormFieldItem(0, "转入标题：", title, "", false, 0).apply {
                isSelected = true
            }
            items.add(
                SimpleSection(
                    arrayListOf(titleItem),
                    "",
                    layoutRes = com.valdavo.iofficemx.module.flow.R.layout.widget_form_input,
                    type = BR.inputModel
                )
            )

            // Only the first template section shows a header carrying the group name, so the
            // templates read as one headed group; the file sections below follow the same pattern.
            it.transferTemplates.forEachIndexed { index, template ->
                if (index == 0) {
                    TransferTemplateSection(
                        WorkflowSubmission(
                            title = template.targetWorkflowTitle,
                            targetWorkflow = template.targetWorkflow,
                            receiverList = template.employees
                        ),
                        title = "转入模板"
                    ).also { section ->
                        section.setHasHeader(true)
                        templateSections.add(section)
                    }
                } else {
                    TransferTemplateSection(
                        WorkflowSubmission(
                            title = template.targetWorkflowTitle,
                            targetWorkflow = template.targetWorkflow,
                            receiverList = template.employees
                        ),
                        title = ""
                    ).also { section ->
                        section.setHasHeader(false)
                        templateSections.add(section)
                    }
                }
            }
            items.addAll(templateSections)

            it.transferFiles.forEachIndexed { index, file ->
                if (index == 0) {
                    TransferFilesSection(
                        item = FileTypeInfo(file.id, file.fileName, file.typeName),
                        title = "转入文件"
                    ).also { section ->
                        section.setHasHeader(true)
                        fileSections.add(section)
                    }
                } else {
                    TransferFilesSection(
                        item = FileTypeInfo(file.id, file.fileName, file.typeName),
                        title = ""
                    ).also { section ->
                        section.setHasHeader(false)
                        fileSections.add(section)
                    }
                }
            }
            items.addAll(fileSections)
            // The confirm button section always ends the list, after the title, the templates and
            // the files.
            items.add(
                OperationButtonSection(
                    title = "确定"
                )
            )

            sectionItems.value = items

            if (items.isEmpty()) loadStatus.value = LoadStatus.NoData else loadStatus.value = LoadStatus.Gone
        }, { loadStatus.value = LoadStatus.Error })
    }
}
