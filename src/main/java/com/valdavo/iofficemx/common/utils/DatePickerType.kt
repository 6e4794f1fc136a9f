package com.valdavo.iofficemx.common.utils

import com.codbking.widget.bean.DateType

/**
 * Which fields a date picker shows: date and time, date only, or hour and minute.
 */
enum class DatePickerType {
    TYPE_ALL, TYPE_YMDHM, TYPE_YMD, TYPE_HM;

    /** The picker library's type of the same name. */
    fun convertToDateType(): DateType = DateType.valueOf(name)
}
