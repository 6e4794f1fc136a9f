/*
 * Carries one survey question and its answer state, filled by Gson from JSON using the keys named
 * in each @SerializedName. The question's options are in the nested QuestSubSels list, and
 * separate fields hold the radio, multiple-choice, text and score answers.
 */
package com.valdavo.iofficemx.survey.network.model.details

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class SurveyVoteDetailsBean {
    @SerializedName("BigName")
    var bigName = ""

    @SerializedName("BigRemark")
    var bigRemark: String? = null

    @SerializedName("Completed")
    var completed = false

    @SerializedName("ID")
    var id = 0

    @SerializedName("IsRequired")
    var isRequired: Boolean? = null

    @SerializedName("IsWithPicture")
    var isWithPicture: Boolean? = null

    @SerializedName("MaxScore")
    var maxScore = 0

    @SerializedName("MinScore")
    var minScore = 0

    @SerializedName("QuestID")
    var questID = 0

    @SerializedName("Remark")
    var remark: String? = null

    @SerializedName("SortID")
    var sortID = 0

    @SerializedName("Status")
    var status = 0

    @SerializedName("SubjectType")
    var subjectType = 0

    @SerializedName("RadioAnswer")
    var radioAnswer = ""

    /**
     * Starts as an empty list, so it can be read without a null check when the key is absent.
     */
    @SerializedName("MultipleAnswer")
    var multipleAnswer: List<String> = ArrayList()

    @SerializedName("EditAnswer")
    var editAnswer = ""

    @SerializedName("ScoreAnswer")
    var scoreAnswer = ""

    @SerializedName("SubjectTypeName")
    var subjectTypeName = ""

    @SerializedName("Title")
    var title = ""

    /**
     * Unlike MaxScore and MinScore, which are ints defaulting to 0, these limits are nullable
     * strings defaulting to empty.
     */
    @SerializedName("MaxItems")
    var maxItems: String? = ""

    @SerializedName("MinItems")
    var minItems: String? = ""

    @SerializedName("QuestSubSels")
    var questSubSels: List<QuestSubSels> = ArrayList()

    /**
     * This is the only key in lower camel case, so the JSON must spell it "answerID" exactly.
     */
    @SerializedName("answerID")
    var answerID = 0
}
