package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @params mtId: 会议的Id
 * 发送传阅时之 Revoke 传递 false
 * 撤销传阅所需要 为 true
 */
@Keep
class SendCirculationModel(
        @SerializedName("MtId")
        var mtId: Int,
        @SerializedName("Revoke")
        var revoke: Boolean
)
