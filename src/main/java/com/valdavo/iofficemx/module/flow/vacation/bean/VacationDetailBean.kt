/*
 * Holds one vacation request record read by Gson, with each property mapped from the JSON key
 * named in its SerializedName annotation. Every field is nullable and starts as null, so a key
 * missing from the JSON leaves its field null. daysNumber is the only derived value: it turns the
 * raw Days text into a display form with no trailing fractional zeros.
 */
package com.valdavo.iofficemx.module.flow.vacation.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which Gson
 * reaches by reflection.
 */
@Keep
class VacationDetailBean {
    @SerializedName("BeginTime")
    var beginTime: String? = null
    @SerializedName("BranchID")
    var branchId: Int? = null
    @SerializedName("CDate")
    var cDate: String? = null
    @SerializedName("CUserID")
    var cUserId: Int? = null
    @SerializedName("CUserName")
    var cUserName: String? = null
    @SerializedName("ContactMatter")
    var contactMatter: String? = null
    @SerializedName("ContactPhone")
    var contactPhone: String? = null
    @SerializedName("ContactUserName")
    var contactUserName: String? = null
    @SerializedName("currentOperatorUserID")
    var currentOperatorUserId: String? = null
    @SerializedName("Days")
    var days: String? = null
    @SerializedName("depID")
    var depId: Int? = null
    @SerializedName("DepName")
    var depName: String? = null
    @SerializedName("DepPath")
    var depPath: String? = null
    @SerializedName("EmployHolidaysID")
    var employHolidaysId: Int? = null
    @SerializedName("EndTime")
    var endTime: String? = null
    @SerializedName("FlowModeCode")
    var flowModeCode: String? = null
    @SerializedName("HolidayType")
    var holidayType: String? = null
    @SerializedName("ID")
    var id: Int? = null
    @SerializedName("IsFirst")
    var isFirst: Boolean? = null
    @SerializedName("IsOut")
    var isOut: Boolean? = null
    @SerializedName("IsShow")
    var isShow: Boolean? = null
    @SerializedName("OutPlace")
    var outPlace: String? = null
    @SerializedName("Phone")
    var phone: String? = null
    @SerializedName("Remark")
    var remark: String? = null
    @SerializedName("Status")
    var status: Int? = null
    @SerializedName("TaskID")
    var taskId: String? = null
    @SerializedName("Title")
    var title: String? = null
    @SerializedName("UserCode")
    var userCode: String? = null
    @SerializedName("UserGUID")
    var userGUId: String? = null
    @SerializedName("UserID")
    var userId: Int? = null
    @SerializedName("UserName")
    var userName: String? = null
    @SerializedName("VacationID")
    var vacationId: Int? = null
    val daysNumber: String
        get() {
            // A null Days shows as "0". Text without a dot is returned unchanged, because the zero
            // scan below would turn "10" into "1".
            val s = days ?: "0"
            // Only trim trailing zeros of a fractional part
            if ('.' !in s) return s
            // First pass: scan from the end past each '0' and cut just after the first other
            // character, which at the latest is the dot. For example, "2.50" becomes "2.5" and
            // "3.0" becomes "3.".
            var last = s.lastIndex
            var firstPartRange = 0
            if (last >= 0) {
                do {
                    val i = last--
                    if (s[i] != '0') {
                        firstPartRange = i + 1
                        break
                    }
                } while (last >= 0)
            }
            // Second pass drops a trailing dot left by the first, so "3." becomes "3", while "2.5"
            // has no trailing dot and is unchanged.
            val firstPart = s.substring(0, firstPartRange)
            last = firstPart.lastIndex
            var secondPartRange = 0
            if (last >= 0) {
                do {
                    val i = last--
                    if (firstPart[i] != '.') {
                        secondPartRange = i + 1
                        break
                    }
                } while (last >= 0)
            }
            return firstPart.substring(0, secondPartRange)
        }
}
