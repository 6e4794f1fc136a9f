/*
 * Holds one vacation balance record read by Gson, with the day counts stored as text, and derives
 * three display strings from it. Each getter parses its text as a Float, treating null or
 * unparseable text as 0. It then turns the number back into text and strips trailing zeros, then a
 * trailing dot. usedDaysNumber is totalDays minus leaveDays, so leaveDays serves as the days
 * remaining.
 */
package com.valdavo.iofficemx.module.flow.vacation.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VacationInfoBean {
    @SerializedName("Emp_HolidaysType")
    var empHolidaysType: EmpHolidaysType? = null
    @SerializedName("HolidayType")
    var holidayType: String? = null
    @SerializedName("HolidayTypeID")
    var holidayTypeId: Int? = null
    @SerializedName("ID")
    var id: Int? = null
    @SerializedName("LeaveDays")
    var leaveDays: String? = null
    @SerializedName("totalDays")
    var totalDays: String? = null
    @SerializedName("UserID")
    var userId: Int? = null
    @SerializedName("UserName")
    var userName: String? = null

    val totalDaysNumber: String
        get() {
            // Unlike VacationDetailBean.daysNumber, this needs no dot check, because
            // Float.toString of a finite value always contains a decimal point. For example, "10"
            // parses to 10.0f, which gives "10.0", then "10.", then "10".
            val f = totalDays?.toFloatOrNull() ?: 0f
            val s = f.toString()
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
            // Second pass removes the dot left when the fraction was all zeros; "2.50" parses to
            // 2.5f, gives "2.5" and keeps that form.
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

    val unUsedDaysNumber: String
        get() {
            // Same formatting applied to leaveDays: "3.5" stays "3.5", and null gives 0f, which
            // becomes "0.0", then "0." and finally "0".
            val f = leaveDays?.toFloatOrNull() ?: 0f
            val s = f.toString()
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

    val usedDaysNumber: String
        get() {
            val total = totalDays?.toFloatOrNull() ?: 0f
            val left = leaveDays?.toFloatOrNull() ?: 0f
            // Subtracts in Float before formatting. With totalDays "10" and leaveDays "3.5" the
            // result is 6.5f, shown as "6.5". If leaveDays is larger, the result is negative: "1"
            // minus "3" gives "-2".
            val s = (total - left).toString()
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

    /**
     * Declares no properties, so Gson reads none of the Emp_HolidaysType object's contents into
     * it.
     */
    class EmpHolidaysType
}
