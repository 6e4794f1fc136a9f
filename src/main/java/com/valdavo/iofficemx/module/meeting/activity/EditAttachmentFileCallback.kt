package com.valdavo.iofficemx.module.meeting.activity

import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import app.util.FileDeleter
import java.io.File

internal class EditAttachmentFileCallback(
    private val activity: MeetingEditActivity,
    private val key: String,
    private val existingAttachments: List<IoFileAtt>,
    private val section: AttachmentSection
) : ListCallback {
    override fun onFilesSelected(files: List<String>) {
        val fileList = ArrayList<File>()
        files.forEach {
            fileList.add(File(it))
        }
        // The upload is started before the local rows are built from the same files.
        activity.uploadAttachments(key, fileList)

        val list = ArrayList<IoFileAtt>()
        fileList.forEach {
            // Local entries carry only a name and a size; other IoFileAtt fields keep their
            // defaults.
            val att = IoFileAtt()
            att.fileName = it.name
            att.size = FileDeleter.getFileSize(it)
            list.add(att)
        }
        // existingAttachments is fixed when this callback is created, so a second pick through the
        // same callback replaces the first pick's rows instead of adding to them.
        val newAttachments = ArrayList<IoFileAtt>(existingAttachments)
        newAttachments.addAll(list)
        section.setModels(newAttachments)
        activity.adapter.notifyDataSetChanged()
    }
}
