/*
 * Maps one report search entry from its JSON keys to properties and decodes the nested attribute
 * JSON string on demand.
 */
package com.valdavo.iofficemx.module.report.network.model

import androidx.annotation.Keep

import app.util.JsonUtils

import com.google.gson.annotations.SerializedName

@Keep
class ReportSearchItem(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("ModeCode")
    var modeCode: String,
    @SerializedName("TabId")
    var tabId: Int,
    @SerializedName("Name")
    var name: String,
    @SerializedName("IsEnabled")
    var isEnabled: Boolean,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("TargetField")
    var targetField: String,
    @SerializedName("Attribute")
    var attribute: String

) {

    /**
     * Parses the attribute string again on every read, so callers that need it more than once
     * should keep the result.
     */
    val reportSearchAttribute: ReportSearchAttribute
        get() = JsonUtils.fromJson<ReportSearchAttribute>(this.attribute, ReportSearchAttribute::class.java)
}
