/*
 * Holds one work unit assigned to a user on a date, with its unit type, abbreviation and an adjust
 * flag, mapped from JSON by Gson.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class SchedulingItemWorkUnit {
    @SerializedName("Adjust")
    var adjust = false

    @SerializedName("ID")
    var id = 0

    @SerializedName("UnitTypeID")
    var unitTypeID = 0

    @SerializedName("UserID")
    var userID = 0

    @SerializedName("UserCode")
    var userCode = ""

    @SerializedName("UserName")
    var userName = ""

    @SerializedName("AbbreName")
    var abbreName = ""

    /**
     * Parsed by Gson as a Date; if the key is missing, the default keeps the object's creation
     * time.
     */
    @SerializedName("WorkDate")
    var workDate = Date()
}
