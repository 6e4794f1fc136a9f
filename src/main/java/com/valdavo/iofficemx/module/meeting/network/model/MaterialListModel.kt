package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A meeting material (resource) that can be booked with a meeting.
 */
@Keep
class MaterialListModel(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String = ""
)
