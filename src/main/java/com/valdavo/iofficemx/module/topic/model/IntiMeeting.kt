package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a meeting entry: its id and title, the creator's id and name, and the creation and
 * meeting dates kept as the server's strings. Keep stops shrinking from renaming the fields that
 * Gson maps by name.
 */
@Keep
class IntiMeeting {

    /**
     * ID
     */
    @SerializedName("ID")
    var id = 0

    /**
     * Title
     */
    @SerializedName("Title")
    val title: String = ""

    /**
     * CreatDateString
     */
    @SerializedName("CreatDateString")
    val creatDate: String = ""

    /**
     * MeetingDateString
     */
    @SerializedName("MeetingDateString")
    val meetingDate: String = ""

    /**
     * CreatorID
     */
    @SerializedName("CreatorID")
    var creatorId = 0

    /**
     * Creator
     */
    @SerializedName("Creator")
    val creator: String = ""
}
