/*
 * Gson binds each property to the JSON key in its @SerializedName, so the Kotlin names can differ
 * from the wire names: isSendSMS reads and writes "IsSendTextSMS". @Keep keeps the reflected
 * members from being shrunk or renamed. The field initializers supply defaults for any key the
 * JSON leaves out.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UpDateMeetingModel {
    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("CreatorID")
    var creatorID: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("MeetingDate")
    var meetingDate: String = ""

    @SerializedName("MeetingRoom")
    var meetingRoom: String = ""

    @SerializedName("Users")
    var users:TopicUserMolde=TopicUserMolde()

    @SerializedName("TopicIds")
    var topicIds:ArrayList<Int> = ArrayList()

    @SerializedName("AttachmentID")
    var attachmentID: String = ""

    @SerializedName("IsSendTextSMS")
    var isSendSMS: Boolean = false

    @SerializedName("IsPrivate")
    var isPrivate: Boolean = false

    @SerializedName("CreatDate")
    var creatDate: String = ""

    @SerializedName("Creator")
    var creator: String = ""
}
