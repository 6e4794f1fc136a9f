/*
 * Holds one report row that Gson fills from JSON keys such as CDate and Subject, and turns its
 * creation date into a yyyy-MM-dd string for display.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class ReportListBean {
    @SerializedName("CDate")
    var cDate: Date? = null

    @SerializedName("CreatorId")
    var creatorId = 0

    @SerializedName("CreatorName")
    var creatorName: String = ""

    @SerializedName("Id")
    var id = 0

    @SerializedName("State")
    var state = 0

    @SerializedName("Subject")
    var subject: String = ""

    fun getCDateString(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A missing date gives an empty string instead of reaching format with null.
        if (cDate == null) return ""
        return sdf.format(cDate)
    }


}
