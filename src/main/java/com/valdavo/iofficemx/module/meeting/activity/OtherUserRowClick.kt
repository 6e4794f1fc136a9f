package com.valdavo.iofficemx.module.meeting.activity

import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import j0.a
import app.meeting.section.ParticipantsSection

internal class OtherUserRowClick(
    private val section: ParticipantsSection,
    private val activity: MeetingAddUpActivity
) : (Int) -> Unit {

    override fun invoke(row: Int) {
        // The row must hold an MtOutUser; any other item type makes this cast throw.
        val mtOutUser = section.items[row] as MtOutUser
        a.c()
                .a("/meeting/add/otherPeople")
                .T("otherPeople", mtOutUser)
                .T("editIndex", row)
                .E(activity, 16)
    }
}
