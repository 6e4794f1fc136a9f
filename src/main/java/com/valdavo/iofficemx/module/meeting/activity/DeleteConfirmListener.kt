/*
 * When the delete dialog is confirmed, asks the participant activity to remove the participant at
 * the captured row position.
 */
package com.valdavo.iofficemx.module.meeting.activity

import com.valdavo.iofficemx.common.dialog.ConfirmListener

class DeleteConfirmListener(
    private val activity: MtParticipateEmpActivity,
    private val position: Int
) : ConfirmListener {
    override fun onConfirm() {
        activity.removeParticipant(position)
    }
}
