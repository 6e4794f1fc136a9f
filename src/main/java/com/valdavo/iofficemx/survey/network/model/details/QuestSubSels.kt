/*
 * Holds one answer option of a survey question, filled by Gson from JSON using the keys named in
 * each @SerializedName. @Keep stops the shrinker from renaming or removing these fields, which
 * reflection-based parsing needs.
 */
package com.valdavo.iofficemx.survey.network.model.details

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class QuestSubSels {
    @SerializedName("Content")
    var content = ""

    /**
     * The nullable flags stay null when their key is absent, so "absent" can be told apart from
     * false.
     */
    @SerializedName("IsShowText")
    var isShowText: Boolean? = null

    @SerializedName("IsMustText")
    var isMustText: Boolean? = null

    @SerializedName("ID")
    var id = 0

    @SerializedName("OptionRemark")
    var optionRemark: String? = null

    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("Selected")
    var selected = false

    @SerializedName("SortID")
    var sortID = 0

    @SerializedName("SubID")
    var subID = 0

    @SerializedName("ImagePath")
    var imagePath: String? = null
}
