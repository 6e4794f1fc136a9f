/*
 * Gson model of the reply after saving a topic. It carries the topic id, a task id and a number,
 * the from and to activity ids, and a department id.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel

@Keep
class SaveTopicRespModel {

    /**
     * TopicId
     */
    @SerializedName("TopicId")
    var topicId = 0

    /**
     * TaskId
     */
    @SerializedName("TaskId")
    val taskId: String = ""

    /**
     * Number
     */
    @SerializedName("Number")
    val number: String = ""

    /**
     * FromActivityId
     */
    @SerializedName("FromActivityId")
    val fromActivityId: String = ""

    /**
     * ToActivityId
     */
    @SerializedName("ToActivityId")
    val toActivityId: String = ""

    /**
     * DeptID
     */
    @SerializedName("DeptID")
    var deptId: Int = 0

    /**
     * PreSelModel
     */
    @SerializedName("PreSelModel")
    var preSelMobileModel: PreSelMobileModel? = null

}
