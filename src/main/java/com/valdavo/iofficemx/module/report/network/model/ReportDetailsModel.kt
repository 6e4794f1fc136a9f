package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.chart.ChartResponseModel

/**
 * Maps a report details response for Gson: optional chart data, column titles, rows of string
 * cells, a page count, search switches, a default query and task ids. Constructor defaults give
 * empty lists, zero pages, search off, charts on and a new chart model.
 */
class ReportDetailsModel(
        @SerializedName("charData")
        var charData: ChartResponseModel? = ChartResponseModel(),
        @SerializedName("titles")
        var titles: ArrayList<String> = arrayListOf(),
        @SerializedName("items")
        var items: ArrayList<ArrayList<String>> = arrayListOf(),
        @SerializedName("totalPage")
        var totalPage: Int = 0,
        @SerializedName("showSearch")
        var showSearch: Boolean = false,
        @SerializedName("defaultQuery")
        var defaultQuery: ReportQueryModel? = null,
        @SerializedName("isEchartEnabled")
        var isEchartEnabled: Boolean = true,
        @SerializedName("taskIds")
        var taskIds: ArrayList<String> = arrayListOf()
)
