/*
 * Gson payload listing users to add to meeting MtId, together with the IsAddDeptManager flag.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel

@Keep
class UpdateUsersModel(
    @SerializedName("AddUsers") var addUsers: List<ParticipateDepAdminModel>,
    @SerializedName("IsAddDeptManager") var isAddDeptManager: Boolean,
    @SerializedName("MtId") var mtId: Int
)
