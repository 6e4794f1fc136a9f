/*
 * Holds one topic entry as mapped by Gson from JSON keys, together with helpers that turn its
 * fields into display text and a status color. Every constructor parameter has a default, so
 * Kotlin also generates a no-arg constructor, and JSON keys that are missing keep these defaults.
 * The text and color helpers read the same status codes, so a change to one status case should be
 * mirrored in the other.
 */
package com.valdavo.iofficemx.module.topic.model

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import app.util.UiUtils

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so Gson can
 * still match the serialized names by reflection.
 */
@Keep
class TopicDetailsItem(
    @SerializedName("ID") var id: Int = 0,
    @SerializedName("Title") var title: String? = "",
    @SerializedName("Leader") var leader: String? = "",
    @SerializedName("LeaderID") var leaderId: Int? = 0,
    @SerializedName("FSubjectName") var fSubjectName: String? = "",
    @SerializedName("FSubjectID") var fSubjectID: Int? = 0,
    @SerializedName("SSubjectName") var sSubjectName: String? = "",
    @SerializedName("SSubjectID") var sSubjectID: Int? = 0,
    @SerializedName("SubjectContext") var subjectContext: String? = "",
    @SerializedName("Number") var number: String? = "",
    @SerializedName("TopicID") var topicID: Int = 0,
    @SerializedName("AttachmentID") var attachmentID: String = "",
    @SerializedName("Result") var result: String = "",
    @SerializedName("SupSubjects") var supSubjects: ArrayList<ArrayList<SupSubject>> = arrayListOf(),
    @SerializedName("status") var status: Int = 0,
    @SerializedName("StatusDesc") var statusDesc: String = "",
    @SerializedName("CanEdit") var canEdit: Boolean = false,
    @SerializedName("Attachments") var ioFileAtts: ArrayList<IoFileAtt> = arrayListOf(),
    @SerializedName("TopicDuration") var topicDuration: Int = 0,
    @SerializedName("Report") var report: String? = "",
    @SerializedName("ReportID") var reportId: Int = 0,
    @SerializedName("ReportDept") var reportDept: String? = "",
    @SerializedName("ReportDeptPath") var reportDeptPath: String? = "",
    @SerializedName("TokenId") var tokenId: String? = "",
    @SerializedName("MeetingID") var meetingId: Int = 0,
    @SerializedName("IsSupplement") var isSupplement: Boolean = false,
    @SerializedName("RelateTaskId") var taskId: String? = "",
) {

    fun getReportText(): String {
        return when {
            // A null or empty report returns an empty string rather than the label with nothing
            // after it.
            report.isNullOrEmpty() -> ""
            else -> "申请人:$report"
        }
    }

    // Statuses -2 and 2 share one fixed text, and 5 shows nothing. Any other code falls back to
    // the server-supplied statusDesc, so status 3 shows whatever statusDesc holds.
    fun getStatusDescText(): String {
        return when {
            status == -2 || status == 2 -> "已阅"
            status == 5 -> ""
            else -> statusDesc
        }
    }

    /**
     * 状态颜色
     */
    fun getStatusTextColor(context: Context): Int {
        // Only -2 and 2 get fixed colors. Every other code, including 5, uses the color from
        // UiUtils.getPrimaryColor for the given context.
        return when (status) {
            -2 -> Color.RED
            2 -> Color.GREEN
            else -> UiUtils.getPrimaryColor(context)
        }
    }

    // The value is inserted without checks, so a topicDuration of 30 yields the label with 30
    // minutes, and 0 shows as 0.
    fun getTopicDurationText(): String {
        return "议题时长${topicDuration}分钟"
    }


}
