/*
 * Gson model of a survey entry; both fields stay null when the JSON omits them.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MtSurveyModel {

    @SerializedName("ID")
    var id: Int? = null

    @SerializedName("Title")
    var title: String? = null
}
