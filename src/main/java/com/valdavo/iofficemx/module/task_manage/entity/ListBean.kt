/*
 * Describes one task row of a task list as Gson reads it: ids, names, progress, flags and dates.
 * Department name, remark, content, member lists and action right are typed Any, so they accept
 * whatever JSON shape arrives. Callers must check the runtime type of these before use. Two
 * helpers turn the start and end dates into yyyy-MM-dd text.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class ListBean {
    /**
     * "Id": 2005225,
     * "HiTaskId": 2005225,
     * "Subject": "xxx",
     * "ManagerEmpId": 1001687,
     * "ManagerName": "xx",
     * "StartDate": "2021-05-18T00:00:00",
     * "EndDate": "2021-05-19T00:00:00",
     * "Progress": 0,
     * "CreatorId": 10307,
     * "CreatorName": "xx",
     * "IsImportant": true,
     * "IsFocus": true,
     * "ManagerDepId": 1,
     * "ManagerDepName": "xx",
     * "HasChild": false,
     * "Remark": "",
     * "Content": "",
     * "IsClosed": false,
     * "Attachments": [],
     * "ExecuteMembers": "",
     * "NotifyMembers": "",
     * "ActionRight": "",
     * "CDate": "2021-05-20T20:01:34.8952167+08:00"
     */
    @SerializedName("Id")
    var id = 0

    @SerializedName("HiTaskId")
    var hiTaskId = 0

    @SerializedName("Subject")
    var subject = ""

    @SerializedName("ManagerEmpId")
    var managerEmpId = 0

    @SerializedName("ManagerName")
    var managerName = ""

    /**
     * Null when the JSON has no value; getStartDateString then returns an empty string.
     */
    @SerializedName("StartDate")
    var startDate: Date? = null

    @SerializedName("EndDate")
    var endDate: Date? = null

    @SerializedName("Progress")
    var progress = 0

    @SerializedName("CreatorId")
    var creatorId = 0

    @SerializedName("CreatorName")
    var creatorName = ""

    @SerializedName("IsImportant")
    var isImportant = false

    @SerializedName("IsFocus")
    var isFocus = false

    @SerializedName("ManagerDepId")
    var managerDepId = 0

    /**
     * Declared as Any, so Gson keeps the JSON value untyped: a string stays a String, an object
     * becomes a map and a number becomes a Double.
     */
    @SerializedName("ManagerDepName")
    var managerDepName: Any = ""

    @SerializedName("HasChild")
    var hasChild = false

    @SerializedName("Remark")
    var remark: Any = ""

    @SerializedName("Content")
    var content: Any = ""

    @SerializedName("IsClosed")
    var isClosed = false

    /**
     * Null when the key is absent; its elements have no declared type, so objects arrive as maps.
     */
    @SerializedName("Attachments")
    var attachments: List<Any>? = null

    @SerializedName("ExecuteMembers")
    var executeMembers: Any = ""

    @SerializedName("NotifyMembers")
    var notifyMembers: Any = ""

    /**
     * Unlike ReportDetailBean, this field is not mapped to the ActionRight class, so its flags
     * must be read from the untyped value.
     */
    @SerializedName("ActionRight")
    var actionRight: Any = ""

    @SerializedName("CDate")
    var cDate: Date? = null

    /**
     * Builds a new formatter on each call and uses the device's default time zone, so a start of
     * 18 May 2021 00:00 there prints "2021-05-18".
     */
    fun getStartDateString(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return startDate?.let { format.format(it) } ?: ""
    }

    /**
     * Same formatting as the start date; a null endDate gives "".
     */
    fun getEndDateString(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return endDate?.let { format.format(it) } ?: ""
    }
}
