/*
 * Top-level request body for one survey submission. Data is typed List<Any>, so it can hold any
 * mix of the submit beans.
 */
package com.valdavo.iofficemx.survey.bean.submit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SubmitBody(
        @SerializedName("Status") var status: Int,
        @SerializedName("QuestID") var questID: Int,
        @SerializedName("Data") var data: List<Any>?,
        @SerializedName("Phone") var phone: String // 手机号

)
