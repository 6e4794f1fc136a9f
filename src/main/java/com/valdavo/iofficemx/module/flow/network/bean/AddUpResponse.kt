/*
 * Maps a JSON reply naming a task, the activity it moves from and the one it moves to, a numeric
 * mode and an optional preselection model that stays null when absent.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.bean.PreSelMobileModel

@Keep
class AddUpResponse {

    @SerializedName("TaskId")
    val taskId: String = ""

    @SerializedName("FromActivityId")
    val fromActivityId: String = ""

    @SerializedName("ToActivityId")
    val toActivityId: String = ""

    @SerializedName("ModeId")
    var modeId: Int = 0

    @SerializedName("PreSelModel")
    var preSelMobileModel: PreSelMobileModel? = null

}
