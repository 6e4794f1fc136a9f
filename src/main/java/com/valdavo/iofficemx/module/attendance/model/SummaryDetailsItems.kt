/*
 * Holds a single title string for one summary detail row.
 */
package com.valdavo.iofficemx.module.attendance.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SummaryDetailsItems(
    @SerializedName("Title")
    val title: String = "",
)
