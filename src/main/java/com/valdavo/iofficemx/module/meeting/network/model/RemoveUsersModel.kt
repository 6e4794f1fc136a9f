/*
 * Gson model listing the user ids to remove from meeting mtId, with an IsAddDeptManager flag;
 * every field must be given.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RemoveUsersModel(
        @SerializedName("RemoveUsers")
        var removeUsers: List<Int>,

        @SerializedName("IsAddDeptManager")
        var isAddDeptManager: Boolean,

        @SerializedName("MtId")
        var mtId: Int
)
