/*
 * A text condition of a report query: the search text, the field it targets and a range,
 * Serializable like its containing model.
 */
package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportQuery(
        @SerializedName("searchText")
        var searchText: String,
        @SerializedName("targetField")
        var targetField: String,
        @SerializedName("range")
        var range: String
) : Serializable
