/*
 * Carries one search hit's title, time and mode fields; the class is open, so subclasses can
 * extend the same Gson mapping.
 */
package com.valdavo.iofficemx.network.model.search

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class SearchResultItem(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Time") val time: String = "",
        @SerializedName("Mode") val mode: String = "",
        @SerializedName("ModeId") val modeId: String = ""
)
