/*
 * Click handler that flips an attachment section's footer between expanded and collapsed, then
 * redraws the whole edit-screen list so the change shows.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.view.View
import app.attachment.AttachmentSection

internal class AttachmentSectionToggleClick(
    private val attachmentSection: AttachmentSection,
    private val activity: MeetingEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        attachmentSection.footerModel.expanded = !attachmentSection.footerModel.expanded
        activity.adapter.notifyDataSetChanged()
    }
}
