/*
 * One flow list row: display data plus the task id used to open its detail.
 */
package com.valdavo.iofficemx.module.report.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReportFlowItem(
        @SerializedName("Data")
        var data: String,
        @SerializedName("TaskId")
        var taskId: String
)
