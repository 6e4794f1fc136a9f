package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped details request with capitalized keys: the report id, page, page size, an optional
 * query, and whether to show the default query.
 */
class ReportDetailsReqModel(
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("Page")
        var page: Int = 0,
        @SerializedName("Size")
        var size: Int = 0,
        @SerializedName("Query")
        var query: ReportQueryModel?,
        @SerializedName("ShowDefault")
        var showDefault: Boolean = false
)
