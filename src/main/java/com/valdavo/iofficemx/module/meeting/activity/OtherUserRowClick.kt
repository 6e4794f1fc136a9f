/*
 * Row click handler that opens the outside-participant editor through the router. It passes the
 * tapped participant and its row index as serializable extras and expects a result under request
 * code 16.
 */
package com.valdavo.iofficemx.module.meeting.activity

import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import com.alibaba.android.arouter.launcher.ARouter
import app.meeting.section.ParticipantsSection

internal class OtherUserRowClick(
    private val section: ParticipantsSection,
    private val activity: MeetingAddUpActivity
) : (Int) -> Unit {

    override fun invoke(row: Int) {
        val mtOutUser = section.participants[row]
        ARouter.getInstance()
                .build("/meeting/add/otherPeople")
                .withSerializable("otherPeople", mtOutUser)
                .withSerializable("editIndex", row)
                .navigation(activity, 16)
    }
}
