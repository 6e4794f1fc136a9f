/*
 * Gson-mapped duty content entry. Only content is nullable. depNameAndDate joins depName and the
 * cDate value, as DateTimeHelper.formatDate renders it, with one space between them.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.DateTimeHelper
import java.util.Date

@Keep
class SaveStaffUnitContent(
    @SerializedName("Content")
    var content: String? = "",
    @SerializedName("ID")
    var id: Int = 0,
    @SerializedName("StaffDay")
    var staffDay: String = "",
    @SerializedName("UserName")
    var userName: String = "",
    @SerializedName("DepName")
    var depName: String = "",
    @SerializedName("cDate")
    var date: Date = Date(),

){
    val depNameAndDate: String get() = "$depName ${DateTimeHelper.formatDate(date)}"
}
