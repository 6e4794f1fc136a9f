/*
 * Four report figures for tasks and circulation, each a DataType that pairs a text label with an
 * integer.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReportStat(
    @SerializedName("TaskTotal")
    val taskTotal: DataType,
    @SerializedName("TaskRunning")
    val taskRunning: DataType,
    @SerializedName("TaskDone")
    val taskDone: DataType,
    @SerializedName("CirTotal")
    val cirTotal: DataType
) {
    /**
     * All four fields share this nested type, and its keys are lowercase x and y, unlike the outer
     * keys.
     */
    @Keep
    class DataType(
        @SerializedName("x")
        val x: String,
        @SerializedName("y")
        val y: Int
    )
}
