/*
 * Gson result of adding or removing a signer in a flow: the mode, task and node IDs, whether a
 * person must be picked, and an optional preset model. Each property is either val or has a
 * private setter, so its value comes from Gson, which sets fields by reflection.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 加签/减签返回的对象。
 */
@Keep
class AddUpResponse {

    /**
     * 操作类型:1 为加签,4为减签, 2为重启递交(通过减签到开始), 3为 到此开始
     */
    @SerializedName("ModeId")
    var modeId: Int = 0
        private set

    /**
     * 任务Id.
     */
    @SerializedName("TaskId")
    val taskId = ""

    /**
     * 开始节点
     */
    @SerializedName("FromActivityId")
    val fromActivityId = ""

    /**
     * 到这里结束节点.
     */
    @SerializedName("ToActivityId")
    val toActivityId = ""

    /**
     * 是否需要选人.
     */
    @SerializedName("IsActiveEmp")
    var isActiveEmp: Boolean = false
        private set

    /**
     * JSON key PreSelModel fills preSelMobileModel, which stays null when the response omits it.
     */
    @SerializedName("PreSelModel")
    var preSelMobileModel: PreSelMobileModel? = null
        private set
}
