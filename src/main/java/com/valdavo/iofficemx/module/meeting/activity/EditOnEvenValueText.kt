/*
 * Gives the display text for a department admin model by returning its userOrganizeSort value
 * unchanged.
 */
package com.valdavo.iofficemx.module.meeting.activity

import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel

internal object EditOnEvenValueText : (ParticipateDepAdminModel) -> CharSequence {
    override fun invoke(model: ParticipateDepAdminModel): CharSequence {
        return model.userOrganizeSort
    }
}
