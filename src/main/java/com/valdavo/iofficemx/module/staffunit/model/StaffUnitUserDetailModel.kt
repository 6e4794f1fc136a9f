/*
 * Gson-mapped duty day for one person, with computed strings for list rows. staffType 1 selects
 * the first label and any other value selects the second. When indexFirst is true, allDutyItemText
 * shows a role with the team name and team phone instead of the person's name and phone.
 * indexFirst is not read from JSON.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.DateTimeHelper
import java.util.Date

@Keep
class StaffUnitUserDetailModel(
    @SerializedName("UserName")
    var userName: String = "",
    @SerializedName("StaffDay")
    var staffDay: Date = Date(),
    @SerializedName("TeamName")
    var teamName: String = "",
    @SerializedName("StaffType")
    var staffType: Int = 0,
    @SerializedName("IsHoliday")
    var isHoliday: Boolean = false,
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("TelePhone")
    var telePhone: String = "",
    @SerializedName("TeamPhone")
    var teamPhone: String = "",
    @SerializedName("TeamId")
    var teamId: Int = 0,
    var indexFirst: Boolean = false
) {
    val typeAndHoliday: String
        get() {
            // Any staffType other than 1, including the default 0, gets the second label.
            return "值班类型:${if (staffType == 1) "一线" else "二线"}" +
                    "  是否假期:${if (isHoliday) "是" else "否"}"
        }

    val userNameAndTeam: String
        get() {
            return "${userName}  ${teamName}"
        }

    val allDutyItemText: String
        get() {
            return if (indexFirst) {
                // For a heading entry, staffType 1 selects one role label and any other value
                // selects the other. The two branches use different spacing before teamName.
                if (staffType == 1) {
                    "行政总值班" + "   " + teamName + "   " + teamPhone
                } else {
                    "带班领导" + "  " + teamName + "   " + teamPhone
                }
            } else {
                "$userName" + "   $telePhone"
            }
        }
    val staffDayText: String
        get() {
            // Only month and day are shown, so the same day in different years renders
            // identically.
            return "${DateTimeHelper.convertToString(staffDay,"MM月dd日")}"
        }
}
