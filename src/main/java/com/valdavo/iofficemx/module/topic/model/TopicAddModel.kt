/*
 * Gson model for adding a topic: the topic and attachment ids, the reporter's id, name and
 * department fields, and the subject lists.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class TopicAddModel {

    @SerializedName("Id")
    var id = 0

    @SerializedName("AttachmentID")
    val attachmentID: String = ""

    @SerializedName("ReportID")
    var reportId = 0

    @SerializedName("Report")
    val report: String = ""

    @SerializedName("ReportDeptPath")
    val reportDeptPath: String = ""

    @SerializedName("ReportDept")
    val reportDept: String = ""

    /**
     * A JSON array of arrays of SupSubject entries. It stays empty when the key is absent.
     */
    @SerializedName("SupSubjects")
    val supSubjects:ArrayList<ArrayList<SupSubject>> = ArrayList()

}
