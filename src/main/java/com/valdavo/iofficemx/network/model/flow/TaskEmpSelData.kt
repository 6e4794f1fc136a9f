package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 选择待选人信息
@Keep
class TaskEmpSelData(
    @SerializedName("TemplateId")
    val templateId: String,
    @SerializedName("TaskId")
    val taskId: String,
    @SerializedName("TokenId")
    val tokenId: String,
    @SerializedName("Step")
    val step: String,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("PageIndex")
    val pageIndex: Int,
)
