/*
 * Hands the first path from a file picker to the add-up screen as one attachment, ignoring any
 * other paths.
 */
package com.valdavo.iofficemx.module.meeting.activity

import com.valdavo.iofficemx.common.dialog.ListCallback
import java.io.File

internal class AddUpAttachmentFileCallback(
    private val activity: MeetingAddUpActivity
) : ListCallback {
    override fun onFilesSelected(files: List<String>) {
        val file = File(files[0])
        activity.addAttachment(file)
    }
}
