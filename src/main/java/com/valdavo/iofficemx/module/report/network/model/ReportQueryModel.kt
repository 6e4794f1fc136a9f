/*
 * Groups a report query's text conditions and time-range conditions; it serves as the default
 * query in details responses and as the query in details requests.
 */
package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportQueryModel(
        @SerializedName("reportQuery")
        var reportQuery: ArrayList<ReportQuery>,
        @SerializedName("reportQueryTime")
        var reportQueryTime: ArrayList<ReportQueryTime>
) : Serializable
