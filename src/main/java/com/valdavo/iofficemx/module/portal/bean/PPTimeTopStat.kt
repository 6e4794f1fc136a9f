/*
 * A Gson-mapped row for one task with its name, serial number, creator, creator's department,
 * integer deal time and task id.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The dealTime default applies only to Kotlin callers that leave it out.
 */
@Keep
class PPTimeTopStat(
    @SerializedName("TaskName")
    var taskName: String,
    @SerializedName("SerialNumber")
    var serialNumber: String,
    @SerializedName("CreateEmpName")
    var createEmpName: String,
    @SerializedName("CreateEmpDepName")
    var createEmpDepName: String,
    @SerializedName("DealTime")
    var dealTime: Int = 0,
    @SerializedName("TaskID")
    var taskID: String
)
