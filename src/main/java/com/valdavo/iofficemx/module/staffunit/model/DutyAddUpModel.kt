/*
 * Gson-mapped duty counts for one team. When firstIndex is true, each text property returns a
 * column heading instead of its value, so one instance can serve as a heading row. weekendCount
 * arrives as a string and is shown unchanged.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DutyAddUpModel {
    @SerializedName("TeamID")
    var teamId: String = ""
    @SerializedName("TeamName")
    var teamName: String = ""
    @SerializedName("DayCount")
    var dayCount: Int = 0
    @SerializedName("WeekendCount")
    val weekendCount: String = ""

    /**
     * Not read from JSON, so parsed entries default to false and show their data; set it to true
     * on the heading entry.
     */
    var firstIndex: Boolean = false

    val dayCountText: String
        get() {
            return if (firstIndex) {
                "值班次数"
            } else {
                dayCount.toString()
            }
        }

    val weekendCountText: String
        get() {
            return if (firstIndex) {
                "周末值班次数"
            } else {
                weekendCount.toString()
            }
        }

    val teamNameText: String
        get() {
            return if (firstIndex) {
                "班种"
            } else {
                teamName
            }
        }
}
