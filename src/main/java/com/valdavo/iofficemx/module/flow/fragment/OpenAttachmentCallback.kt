/*
 * Opens a given attachment through AttachmentSection's openFile action, using the activity and the
 * fragment's attachmentRepository.
 */
package com.valdavo.iofficemx.module.flow.fragment

import androidx.fragment.app.FragmentActivity
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/** 打开附件 */
class OpenAttachmentCallback(
    private val activity: FragmentActivity,
    private val fragment: BpmUdfFragment
) : (IoFileAtt) -> Unit {
    
    override fun invoke(att: IoFileAtt) {
        AttachmentSection.actions.openFile(activity, fragment.attachmentRepository, att)
    }
}
