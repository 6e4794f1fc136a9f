/*
 * Gson model of a meeting type; Gson fills id by reflection despite its private setter.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MeetingType {

    @SerializedName("Id")
    var id: Int = 0
        private set

    @SerializedName("Name")
    val name: String = ""


}
