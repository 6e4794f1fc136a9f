/*
 * Loads the data for an archive file's info screen: a header of field name/value pairs and the
 * sections of the file body. Both fetches go through one lazily created ArchiveRequests, which the
 * repositroy getter also exposes. The injected AttachmentRepository is only handed on to the
 * attachment section. getSection builds a web section from the content when there is some, then
 * one AttachmentSection for the attachments. It reports the list, or the ApiException, through the
 * given callbacks.
 */
package com.valdavo.iofficemx.archivesmanage.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.archives.form.FormFieldItem
import app.archives.network.ArchiveRequests
import repository.AttachmentRepository
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.model.AttachmentSectionModel
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import com.valdavo.iofficemx.archivesmanage.bean.NameHolder
import archives.ui.WebSectionAdapter
import com.valdavo.iofficemx.network.exception.ApiException

class ArchivesFileViewModel public constructor(private val attachmentRepository: AttachmentRepository) : ViewModel() {
    /**
     * Created on first access, so a view model that never fetches never builds a request object.
     */
    private val repository = lazy {
        ArchiveRequests()
    }

    val repositroy
        get() = repository.value
    //查看文件信息头详情
    fun getFileInfoFormatDetails(
        context: Context,
        id: Int,
        recordId: Int,
        listener: (List<FormFieldItem>) -> Unit
    ) {
        repositroy.fetchFieldsKeyValues(context, id, recordId) {
            val list = mutableListOf<FormFieldItem>()
            for (item in it) {
                // Each field becomes a FormFieldItem holding its name and value. The other
                // constructor arguments are fixed at 0, "", false and 0.
                list.add(FormFieldItem(0, item.name, item.value, "", false, 0))
            }
            listener(list)
        }
    }

    fun getSection(
        activity: AppCompatActivity,
        id: Int,
        recordId: Int,
        attachmentID: String,
        listener: (List<StatelessSection>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        repository.value.fetchFileContent(activity, id, recordId, attachmentID, {
            val list = mutableListOf<AttachmentSectionModel>()
            val sections = mutableListOf<StatelessSection>()
            // Attachments are copied into AttachmentSectionModel in the order the response lists
            // them.
            for (att in it.attachments) {
                list.add(
                    AttachmentSectionModel(
                        att.fileId,
                        att.fileName,
                        att.size,
                        att.postEmpName,
                        att.hashCode,
                        att.mode,
                        att.url,
                        att.isOnline
                    )
                )
            }
            // Content is skipped when it is empty or is the literal text "null", so the web
            // section appears only for real text.
            if (!TextUtils.isEmpty(it.content) && it.content != "null") {
                val adapter = WebSectionAdapter(mutableListOf( NameHolder(it.content)))
                sections.add(adapter)

            }
            // Sections are added with the web content first and the attachments after it. If there
            // is neither, the listener gets an empty list.
            if (!list.isEmpty()) {
                val section = AttachmentSection(
                    activity,
                    attachmentRepository,
                    list
                )
                sections.add(section)
            }
            listener.invoke(sections)
        }) { e ->
            error.invoke(e)
        }


    }

}
