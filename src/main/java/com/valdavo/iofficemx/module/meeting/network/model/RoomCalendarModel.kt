/*
 * Gson model of a calendar date with a myself flag; how Date is parsed follows the Gson
 * configuration.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class RoomCalendarModel {

    @SerializedName("Myself")
    var myself: Boolean = false

    @SerializedName("Date")
    var date: Date = Date()
}
