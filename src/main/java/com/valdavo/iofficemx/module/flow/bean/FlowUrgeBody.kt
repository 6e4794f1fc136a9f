/*
 * Holds an urge payload for a task: serial number, current actors, task name and status, remark,
 * reminder channels and whether to pause the time-limit urge. Every field defaults to null. Gson
 * leaves null fields out of its JSON by default, so only the fields that are assigned are sent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlowUrgeBody : Serializable {
    @SerializedName("SerialNumber")
    var serialNumber: String? = null

    /**
     * 当前办理人ID集合
     */
    @SerializedName("ActorID")
    var actorID: String? = null

    @SerializedName("TaskId")
    var taskId: String? = null

    /**
     * 流程节点标题
     */
    @SerializedName("TaskName")
    var taskName: String? = null

    /**
     * 任务状态
     */
    @SerializedName("TaskStatus")
    var taskStatus: Int? = null

    /**
     * 催办内容
     */
    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("UrgeType")
    var urgeType: UrgeType? = null

    /**
     * 是否 暂停时限催办
     */
    @SerializedName("StopOption")
    var stopOption: Boolean? = null

    /**
     * Holds three nullable flags, one for each reminder channel: forced reminder, email and SMS.
     */
    class UrgeType {
        /**
         * 强制提醒
         */
        @SerializedName("IsRemind")
        var remind: Boolean? = null

        /**
         * 邮件提醒
         */
        @SerializedName("IsEmail")
        var email: Boolean? = null

        /**
         * 短信提醒
         */
        @SerializedName("IsSMS")
        var sms: Boolean? = null
    }

}
