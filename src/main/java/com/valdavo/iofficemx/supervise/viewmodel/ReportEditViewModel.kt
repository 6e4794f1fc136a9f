/*
 * Holds the report being added or edited and drives its screen. One of the two detail loaders must
 * run first: it builds the shared report from server data and hands the UI an editor section, an
 * attachment section and a save-button section built from it. The attachment calls then change the
 * list that was handed to the attachment section. Add and save check content and milepost, submit
 * the report, and chain the upload of local attachment files onto the server's answer before the
 * observer reports back. Until a loader succeeds, the report is null and every other public method
 * does nothing.
 */
package com.valdavo.iofficemx.supervise.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.api.AttachmentApi
import app.attachment.AttachmentAddUpSection
import app.supervise.SuperviseRepository
import app.supervise.details.SuperviseDetailsApi
import app.supervise.viewmodel.ReportDetailViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.bean.ReportAddBean
import com.valdavo.iofficemx.supervise.bean.ReportSaveBean
import com.valdavo.iofficemx.supervise.section.ReportEditSection
import com.valdavo.iofficemx.supervise.section.SaveButtonSection
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import attachment.AttachmentItem

class ReportEditViewModel : ViewModel() {
    /**
     * Null until a detail loader succeeds; each successful load replaces it, so add or save
     * submits whatever report the latest load built.
     */
    private var report: ReportDetailViewModel? = null
    private val repository = SuperviseDetailsApi()

    // Uploads the report's attachment files once the report was accepted (status 2000).
    private fun uploadAddAttachments(
        bean: ReportDetailViewModel,
        context: Context,
        it: OperationResult
    ): ObservableSource<OperationResult> {
        // An upload happens only for an accepted result (status 2000) with at least one local
        // file, under the new report's id, which the result carries as its message. Otherwise a
        // fresh result carrying the same status and message is passed on.
        if (it.status == 2000) {
            // Attachments without a local file are skipped. The !! means a null attachments list
            // throws here instead of skipping the upload.
            val files = bean.attachments!!.filter {
                it.file != null
            }.map { (it.file!!) }
            if (files.isNotEmpty()) {
                return AttachmentApi.uploadAttachments(context, files, "BPM", "Sup_Report${it.message}")
            }
        }
        // A non-2000 status also goes this way, so a rejected report reaches the next callback as
        // an ordinary result, not the error callback.
        return Observable.just(OperationResult(it.status, it.message))
    }

    // Uploads the report's attachment files once the report was accepted (status 2000).
    private fun uploadSaveAttachments(
        bean: ReportDetailViewModel,
        context: Context,
        it: OperationResult
    ): ObservableSource<OperationResult> {

        // Unlike the add path, the upload is keyed by the report's own id rather than the result
        // message; for example, reportId 42 gives "Sup_Report42".
        if (it.status == 2000) {
            val files = bean.attachments!!.filter {
                it.file != null
            }.map { (it.file!!) }
            if (files.isNotEmpty()) {
                return AttachmentApi.uploadAttachments(context, files, "BPM", "Sup_Report${bean.reportId}")
            }
        }

        return Observable.just(OperationResult(it.status, it.message))
    }


    fun addReport(
        context: Context,
        next: (OperationResult) -> Unit,
        error: (ApiException) -> Unit,
        toast: (String) -> Unit
    ) {
        // Content is checked before milepost, and a failed check only shows a toast and sends no
        // request.
        report?.let {
            if (TextUtils.isEmpty(it.content)) {
                toast.invoke(context.getString(R.string.supervise_please_input_content))
                return
            } else if (TextUtils.isEmpty(it.milepostName)) {
                toast.invoke(context.getString(R.string.supervise_please_select_milepost))
                return
            } else {
                // With flatMap, files are sent only after the server answers, and when files exist
                // the observer receives the upload's result instead of the add result.
                SuperviseRepository.addReport(context, ReportAddBean(it))
                    .flatMap { result -> uploadAddAttachments(it, context, result) }
                    .subscribe(AddReportObserver(context, next, error))
            }

        }

    }

    /**
     * Adds to the list the attachment section was built with, so the section works on the same
     * items.
     */
    fun addAttachment(attachment: AttachmentItem) {
        report?.attachments?.add(attachment)
    }

    /**
     * position must be a valid index into the attachments list, or removeAt throws.
     */
    fun removeAttachment(position: Int) {
        report?.attachments?.removeAt(position)
    }

    fun getDetailsByReportAdd(
        context: Context,
        sectionID: Int,
        next: (List<StatelessSection>) -> Unit,
        error: (ApiException) -> Unit,
        loadStatus: (LoadingView.LoadStatus) -> Unit
    ) {
        // On success, next is called before the status becomes NoData or Gone; on failure, Error
        // is set before the error callback runs.
        loadStatus.invoke(LoadingView.LoadStatus.Loading)
        repository.getReportAdd(context, sectionID, {
            val list = mutableListOf<StatelessSection>()
            report = ReportDetailViewModel(it.data)
            report?.let {
                // The cast requires the context to be an AppCompatActivity; any other Context
                // throws a ClassCastException.
                list.add(ReportEditSection(context as AppCompatActivity, mutableListOf(it)))
                list.add(AttachmentAddUpSection(it.attachments))
                list.add(SaveButtonSection(context.getString(R.string.supervise_save)))
                next.invoke(list)
            }
            if (list.isEmpty()) {
                loadStatus.invoke(LoadingView.LoadStatus.NoData)
            } else {
                loadStatus.invoke(LoadingView.LoadStatus.Gone)
            }
        }, {
            loadStatus.invoke(LoadingView.LoadStatus.Error)
            error.invoke(it)
        })
    }

    fun getDetailsByReportEdit(
        context: Context,
        sectionID: Int,
        next: (List<StatelessSection>) -> Unit,
        error: (ApiException) -> Unit,
        loadStatus: (LoadingView.LoadStatus) -> Unit
    ) {
        loadStatus.invoke(LoadingView.LoadStatus.Loading)
        // This follows the same flow as the add loader, but the report comes from getReportEdit
        // and is meant to be submitted through saveReport.
        repository.getReportEdit(context, sectionID, { response ->
            val list = mutableListOf<StatelessSection>()
            report = ReportDetailViewModel(response.data)
            report?.let {
                list.add(ReportEditSection(context as AppCompatActivity, mutableListOf(it)))
                list.add(AttachmentAddUpSection(it.attachments))
                list.add(SaveButtonSection(context.getString(R.string.supervise_save)))
                next.invoke(list)
            }
            if (list.isEmpty()) {
                loadStatus.invoke(LoadingView.LoadStatus.NoData)
            } else {
                loadStatus.invoke(LoadingView.LoadStatus.Gone)
            }
        }, {
            loadStatus.invoke(LoadingView.LoadStatus.Error)
            error.invoke(it)
        })
    }

    fun saveReport(
        context: Context,
        next: (OperationResult) -> Unit,
        error: (ApiException) -> Unit,
        toast: (String) -> Unit
    ) {
        // These are the same checks as addReport. After them, the save request's result drives the
        // upload keyed by reportId, and SaveReportObserver reports the outcome.
        report?.let {
            if (TextUtils.isEmpty(it.content)) {
                toast.invoke(context.getString(R.string.supervise_please_input_content))
                return
            } else if (TextUtils.isEmpty(it.milepostName)) {
                toast.invoke(context.getString(R.string.supervise_please_select_milepost))
                return
            } else {
                SuperviseRepository.saveReport(context, ReportSaveBean(it))
                    .flatMap { result -> uploadSaveAttachments(it, context, result) }
                    .subscribe(SaveReportObserver(context, next, error))
            }
        }
    }
}
