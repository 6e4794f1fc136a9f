/*
 * A Gson-mapped set of four integer task totals: completed, running, timed out and not timed out.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TaskStat(
    @SerializedName("CompletedTotal")var completedTotal: Int,
    @SerializedName("RunningTotal")var runningTotal: Int,
    @SerializedName("TimeoutTotal")var timeoutTotal: Int,
    @SerializedName("NoTimeoutTotal")var noTimeoutTotal: Int
)
