/*
 * Two statistics kinds, each carrying the lowercase string it maps to.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep

@Keep
enum class DutyStatisticsType(val value: String) {
    Weekend("weekend"),
    Month("month")
}
