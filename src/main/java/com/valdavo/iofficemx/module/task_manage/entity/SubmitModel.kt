/*
 * Maps a task's fields to and from JSON through Gson, each property bound to a capitalized key by
 * SerializedName. The nested member classes list people to notify or to carry out the task, and
 * keep plain getters beside their JvmField fields.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.util.Date

@Keep
class SubmitModel {
    @SerializedName("Subject")
    var subject: String? = null

    @SerializedName("ManagerDepId")
    var managerDepId = 0

    /**
     * Unlike managerDepId this is nullable, so a JSON null is kept as null.
     */
    @SerializedName("ManagerEmpId")
    var managerEmpId: Int? = 0

    @SerializedName("Status")
    var status = 0

    @SerializedName("IsClosed")
    var isClosed = false

    @SerializedName("HasChild")
    var hasChild = false

    @SerializedName("Progress")
    var progress = 0

    @SerializedName("IsImportant")
    var isImportant = false

    @SerializedName("LayerCode")
    var layerCode: String? = null

    // The task id is carried under the "Data" key.
    @SerializedName("Data")
    var taskId = 0

    @SerializedName("Id")
    var id = 0

    @SerializedName("CreatorId")
    var creatorId = 0

    /**
     * Unlike StartDate and EndDate, CDate stays a raw string, so no Date parsing applies to it.
     */
    @SerializedName("CDate")
    var cDate: String = ""

    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("StartDate")
    var startDate: Date? = null

    @SerializedName("EndDate")
    var endDate: Date? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("HiTaskId")
    var hiTaskId = 0

    @SerializedName("IsFocus")
    var isFocus = false

    @SerializedName("Content")
    var content: String = ""

    @SerializedName("CreatorName")
    var creatorName: String = ""

    @SerializedName("ManagerName")
    var managerName: String? = ""

    @SerializedName("ManagerDepName")
    var managerDepName: String? = null

    @SerializedName("ManagerDepPath")
    var managerDepPath: String? = ""

    /**
     * Starts as an empty list, which stays when the key is absent because Gson builds this class
     * through its no-argument constructor.
     */
    @SerializedName("Attachments")
    var attachments: List<IoFileAtt> = arrayListOf()

    @SerializedName("ActionRight")
    var actionRight: ActionRight = ActionRight()

    @SerializedName("NotifyMembers")
    var notifyMembers: List<NotifyMember>? = null

    @SerializedName("ExecuteMembers")
    var executeMembers: List<ExecuteMember>? = null

    /**
     * Having no no-argument constructor, this is created by Gson without running its constructor,
     * and its fields are filled directly by key.
     */
    class ExecuteMember(
        @JvmField
        @SerializedName("DepName")
        var depName: String,
        @JvmField
        @SerializedName("Id")
        var id: Int,
        @JvmField
        @SerializedName("MemberId")
        var memberId: Int,
        @JvmField
        @SerializedName("Name")
        var name: String
    ) {
        /**
         * These getters can coexist with the same-named properties because JvmField suppresses the
         * generated accessors.
         */
        fun getId(): Int = id

        fun getMemberId(): Int = memberId

        fun getName(): String = name
    }

    class NotifyMember(
        @JvmField
        @SerializedName("DepName")
        var depName: String,
        @JvmField
        @SerializedName("Id")
        var id: Int,
        @JvmField
        @SerializedName("MemberId")
        var memberId: Int,
        @JvmField
        @SerializedName("Name")
        var name: String
    ) {
        fun getId(): Int = id

        fun getMemberId(): Int = memberId

        fun getName(): String = name
    }
}
