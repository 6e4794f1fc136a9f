/*
 * Maps a search attribute's Format and Range strings from capitalized JSON keys.
 */
package com.valdavo.iofficemx.module.report.network.model

import com.google.gson.annotations.SerializedName

class ReportSearchAttribute(
        @SerializedName("Format")
        var format: String,
        @SerializedName("Range")
        var range: String
)
