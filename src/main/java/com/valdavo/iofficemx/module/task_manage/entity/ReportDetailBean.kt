/*
 * Maps one task report as Gson reads it: dates, content, planned and actual workload with their
 * units, the creator, IoFileAtt attachments and a permission object. Inside this class ActionRight
 * means the nested class, which carries only Save and Delete. It is not the top-level ActionRight
 * of the same package.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.util.Date

@Keep
class ReportDetailBean {
    /**
     * Data : 0
     * State : 0
     * Id : 760
     * TaskId : 2008134
     * CreatorId : 100
     * Attachments : []
     * StartDate : 2022-09-17T00:00:00
     * EndDate : 2022-09-17T00:00:00
     * Content : string
     * Subject : string
     * PreWorkload : 0
     * RealWordload : 0
     * Status : 0
     * Message : string
     * CreatorName : string
     * ActionRight : {"Save":true,"Delete":true}
     * PreWorkUnit : string
     * RealWorkUnit : string
     */
    @SerializedName("Data")
    var data = 0

    @SerializedName("State")
    var state = 0

    @SerializedName("Id")
    var id = 0

    @SerializedName("TaskId")
    var taskId = 0

    @SerializedName("CreatorId")
    var creatorId = 0

    @SerializedName("StartDate")
    var startDate: Date? = null

    @SerializedName("EndDate")
    var endDate: Date? = null

    @SerializedName("Content")
    var content = ""

    @SerializedName("CDate")
    var cDate: Date? = null

    @SerializedName("Subject")
    var subject = ""

    /**
     * Stored as a Double, so fractional amounts such as 1.5 are kept; the unit text is in
     * preWorkUnit.
     */
    @SerializedName("PreWorkload")
    var preWorkload = 0.0

    /**
     * The annotation string must keep the exact spelling RealWordload to match the JSON key.
     */
    @SerializedName("RealWordload")
    var realWordload = 0.0

    @SerializedName("Status")
    var status = 0

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("CreatorName")
    var creatorName = ""

    /**
     * Null when the JSON has no ActionRight, in which case neither Save nor Delete can be read.
     */
    @SerializedName("ActionRight")
    var actionRight: ActionRight? = null

    @SerializedName("PreWorkUnit")
    var preWorkUnit = ""

    @SerializedName("RealWorkUnit")
    var realWorkUnit = ""

    /**
     * Starts as an empty list, which stays in place when the key is absent.
     */
    @SerializedName("Attachments")
    var attachments: List<IoFileAtt> = arrayListOf()

    @Keep
    class ActionRight {
        /**
         * Save : true
         * Delete : true
         */
        @SerializedName("Save")
        var save = false

        @SerializedName("Delete")
        var delete = false

    }
}
