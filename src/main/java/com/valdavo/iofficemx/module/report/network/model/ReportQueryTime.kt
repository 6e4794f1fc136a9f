/*
 * A time-range condition of a report query: start and end times kept as strings, plus the field
 * they apply to.
 */
package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportQueryTime(
        @SerializedName("startTime")
        var startTime: String,
        @SerializedName("endTime")
        var endTime: String,
        @SerializedName("targetField")
        var targetField: String
) : Serializable
