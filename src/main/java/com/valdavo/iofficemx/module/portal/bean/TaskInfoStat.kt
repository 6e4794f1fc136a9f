/*
 * A Gson-mapped row describing one task. It holds the serial number and task name, plus the
 * template, creator, department and actor names. It also holds begin and receive times as strings,
 * an integer day difference, an open link and a due time as a Double.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The keys mix uppercase and camel case exactly as the JSON sends them, so renaming any
 * SerializedName stops that field from parsing.
 */
@Keep
class TaskInfoStat(
    @SerializedName("SERIALNUMBER")var serialNumber: String,
    @SerializedName("TASKNAME")var taskName: String,
    @SerializedName("TEMPLATENAME")var templateName: String,
    @SerializedName("CREATEEMPNAME")var createEmpName: String,
    @SerializedName("CreateEmpDepName")var createEmpDepName: String,
    @SerializedName("BEGINTIME")var beginTime: String,
    @SerializedName("TOKENNAME")var tokenName: String,
    @SerializedName("RECEIVETIME")var receiveTime: String,
    @SerializedName("dayDiff")var dayDiff: Int,
    @SerializedName("OpenLink")var openLink: String,
    @SerializedName("ActorName")var actorName:String,
    @SerializedName("DueTime")var dueTime: Double
)
