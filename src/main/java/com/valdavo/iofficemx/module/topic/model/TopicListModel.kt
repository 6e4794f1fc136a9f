/*
 * Holds one row of the topic list as mapped by Gson, with helpers that build the label text the
 * list shows. Two helpers format dates differently: getCreatDateText reads the Date reportTime,
 * while getUpMeetingDate parses the creatDate string. Both switch on enableSemanticTimeFormat
 * between DateTimeHelper.getSemanticTime and plain dateToString.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.util.Date
import app.util.DateTimeHelper

/**
 * 专题会->列表界面数据模型
 */
@Keep
class TopicListModel {

    @SerializedName("CreatorID")
    var creatorId: Int = 0
    @SerializedName("ID")
    var id: Int = 0
    @SerializedName("Status")
    var status: Int = 0
    @SerializedName("TopicId")
    var topicId: Int = 0

    /**
     * The explicit no-arg constructor lets Gson build the object through the constructor, so the
     * property initializers run and missing keys keep their defaults.
     */
    constructor() {}
    @SerializedName("Title")
    var title: String = ""




    @SerializedName("Creator")
    var creator: String = ""


    @SerializedName("Dept")
    var dept: String = ""




    @SerializedName("DeptPath")
    var deptPath: String = ""


    @SerializedName("CreatDate")
    var creatDate: String = ""



    @SerializedName("MeetingDate")
    var meetingDate: String = ""


    @SerializedName("Number")
    var number: String = ""


    /**
     * Each outer entry is itself a list of SupSubject, and a JSON null can leave the whole field
     * null.
     */
    @SerializedName("SupSubjects")
    var supSubjects: ArrayList<ArrayList<SupSubject>>? = arrayListOf()


    @SerializedName("FlowID")
    var flowID: String = ""
    @SerializedName("Leader")
    val leaderName: String? = ""
    /**
     * Defaults to the moment the object is built, so a missing key gives that time, while an
     * explicit JSON null gives null.
     */
    @SerializedName("ReportTime")
    var reportTime: Date? = Date()

    @SerializedName("Attachments")
    var attachments: ArrayList<IoFileAtt> = arrayListOf()
    @SerializedName("SupTopicDetails")
    var supTopicDetails: ArrayList<TopicDetailsItem>? = arrayListOf()
    @SerializedName("RelateTaskId")
    var taskId: String? = ""

    @SerializedName("MeetingUsers")
    var meetingUsers: String? = ""
    @SerializedName("MeetingUserIDs")
    var meetingUserIds: String? = ""

    /**
     * Defaults to true and is read by both getCreatDateText and getUpMeetingDate.
     */
    var enableSemanticTimeFormat: Boolean = true

    /**
     * Despite its name, this reads reportTime rather than creatDate. The null check comes first;
     * in semantic mode the Date is formatted to a string before getSemanticTime receives it.
     */
    fun getCreatDateText(): String {
        return when {
            reportTime == null -> ""
            enableSemanticTimeFormat -> DateTimeHelper.getSemanticTime(DateTimeHelper.dateToString(reportTime!!), false)
            else -> DateTimeHelper.dateToString(reportTime!!)
        }
    }

    /**
     * Here and in the label getters below, an empty field still returns its label with nothing
     * after it.
     */
    fun getCreatorText(): String {
        return if (!creator.isNullOrEmpty()) {
            "创建人:$creator"
        } else {
            "创建人:"
        }
    }

    fun getDepText(): String {
        return if (!dept.isNullOrEmpty()) {
            "部门:$dept"
        } else {
            "部门:"
        }
    }

    fun getLeaderNameText(): String {
        return if (!leaderName.isNullOrEmpty()) {
            "领导:$leaderName"
        } else {
            "领导:"
        }
    }

    fun getMeetingDateText(): String {
        return if (!meetingDate.isNullOrEmpty()) {
            "汇总日期:$meetingDate"
        } else {
            "汇总日期:"
        }
    }

    fun getNumberText(): String {
        return if (!number.isNullOrEmpty()) {
            "编号:$number"
        } else {
            "编号:"
        }
    }

    /**
     * For statuses -2, 2, 3 and 4 a non-empty leaderName wins. Otherwise, and for every other
     * status, the creator label is used, or an empty string if there is no creator. For example,
     * status 3 with no leader but creator X yields the creator label for X.
     */
    fun getPeopleName(): String {
        if (status == -2 || status == 2) {
            if (!leaderName.isNullOrEmpty()) {
                return "领导:$leaderName"
            }
        } else if (status == 3 || status == 4) {
            if (!leaderName.isNullOrEmpty()) {
                return "领导:$leaderName"
            }
        }
        return when {
            creator.isNullOrEmpty() -> ""
            else -> "创建人:$creator"
        }
    }

    /**
     * An empty creatDate returns an empty string. Otherwise the non-semantic path parses the
     * string and reformats it, so creatDate must match what DateTimeHelper.parseDate accepts.
     */
    fun getUpMeetingDate(): String {
        return if (creatDate.isEmpty()) {
            ""
        } else {
            if (enableSemanticTimeFormat) {
                "上会时间:${DateTimeHelper.getSemanticTime(creatDate, false)}"
            } else {
                "上会时间:${DateTimeHelper.dateToString(DateTimeHelper.parseDate(creatDate))}"
            }
        }
    }


}
