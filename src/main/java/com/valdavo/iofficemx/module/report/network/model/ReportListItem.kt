/*
 * One report tab row mapped by Gson, whose type comes from tabTypeID and chooses details (0) or
 * the flow menu.
 */
package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName

class ReportListItem(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("ModeCode")
    var modeCode: String,
    @SerializedName("TabName")
    var tabName: String,
    @SerializedName("IsEnabled")
    var isEnabled: Boolean,
    @SerializedName("tabTypeID")
    var type: Int
)
