/*
 * Gson model of one meeting room on one date with its meeting list; date stays the raw JSON
 * string, and the list defaults to empty.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MtRoomOfDayModel {

    @SerializedName("MeetingRoomId")
    var meetingRoomId: Int = 0

    @SerializedName("MeetingRoom")
    var meetingRoom: String = ""

    @SerializedName("Date")
    var date: String = ""

    @SerializedName("MeetingList")
    var meetingList: ArrayList<CalendarListModel> = arrayListOf()
}
