/*
 * Handles files picked on the edit screen. It starts uploading them under the given key, then
 * builds attachment rows holding only name and size. It appends those rows to the list it shares
 * with the screen and refreshes the section and adapter.
 */
package com.valdavo.iofficemx.module.meeting.activity

import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import app.util.FileDeleter
import java.io.File

internal class EditAttachmentFileCallback(
    private val activity: MeetingEditActivity,
    private val key: String,
    private val existingAttachments: MutableList<IoFileAtt>,
    private val section: AttachmentSection
) : ListCallback {
    override fun onFilesSelected(files: List<String>) {
        val fileList = ArrayList<File>()
        files.forEach {
            fileList.add(File(it))
        }
        // The upload is started before the rows are built, and the rows are shown without waiting
        // for it to finish.
        activity.uploadAttachments(key, fileList)

        val list = ArrayList<IoFileAtt>()
        fileList.forEach {
            val att = IoFileAtt()
            att.fileName = it.name
            att.size = FileDeleter.getFileSize(it)
            list.add(att)
        }
        // The screen's own list takes the new rows, so each pick adds to those before it.
        existingAttachments.addAll(list)
        section.setModels(existingAttachments)
        activity.adapter.notifyDataSetChanged()
    }
}
