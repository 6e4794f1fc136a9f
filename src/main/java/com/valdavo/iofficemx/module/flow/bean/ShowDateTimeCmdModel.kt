/*
 * Carries a date/time picker command's type code, id and value, and maps the code to a
 * DatePickerType.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.common.utils.DatePickerType

@Keep
class ShowDateTimeCmdModel {

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("id")
    val id: String = ""

    @SerializedName("value")
    val value: String = ""

    /**
     * Code 1 gives TYPE_HM and 2 gives TYPE_YMD, while 0 and any other value give TYPE_ALL; for
     * example, type 5 yields TYPE_ALL.
     */
    fun getDateType(): DatePickerType {
        return when (type) {
            0 -> DatePickerType.TYPE_ALL
            1 -> DatePickerType.TYPE_HM
            2 -> DatePickerType.TYPE_YMD
            else -> DatePickerType.TYPE_ALL
        }
    }

}
