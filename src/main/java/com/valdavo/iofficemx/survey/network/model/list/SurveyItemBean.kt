/*
 * Holds one survey from a list response, filled by Gson, and builds two display strings from its
 * fields when they are read.
 */
package com.valdavo.iofficemx.survey.network.model.list

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class SurveyItemBean {
    @SerializedName("EndDate")
    var endDate: Date? = null

    @SerializedName("ID")
    var id = 0

    @SerializedName("Name")
    var name = ""

    @SerializedName("Remark")
    var remark = ""

    @SerializedName("StartDate")
    var startDate: Date? = null

    @SerializedName("Status")
    var status = 0

    @SerializedName("StatusName")
    var statusName = ""

    @SerializedName("Creator")
    var creator = ""

    @SerializedName("CDepName")
    var cDepName = ""

    /**
     * Puts four spaces between creator and department; if both keys are missing, the result is
     * just the four spaces.
     */
    val creatorCDepName get() = "$creator    $cDepName"

    /**
     * Both dates are needed: each is formatted as yyyy-MM-dd, "到" goes between them, then four
     * spaces and statusName follow. If either date is null, the result is empty.
     */
    val time get(): String = if (startDate != null && endDate != null){
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        format.format(startDate!!) + " 到 " + format.format(endDate!!) + "    " + statusName
    } else {
        ""
    }
}
