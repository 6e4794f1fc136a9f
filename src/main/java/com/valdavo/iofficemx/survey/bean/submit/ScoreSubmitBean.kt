/*
 * Submission bean for a scored question. It carries the allowed MaxScore and MinScore, the entered
 * score as a string and a ScoreError flag, all serialized together with the shared BaseSubmitBean
 * fields.
 */
package com.valdavo.iofficemx.survey.bean.submit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ScoreSubmitBean(
        id: Int, // 题目ID
        questID: Int, // 问卷ID
        subjectType: Int, // 题目类型
        subjectTypeName: String, // 题目类型
        title: String, // 题目标题
        remark: String?, // 题目说明
        sortID: Int,  // 排序
        subID: Int, // 关联的字段

        @SerializedName("MaxScore") var maxScore: Int,
        @SerializedName("MinScore") var minScore: Int,

        @SerializedName("QuestionScore") var questionScore: String,
        @SerializedName("ScoreError") var scoreError: Boolean

) : BaseSubmitBean(id, questID, subjectType, subjectTypeName, title, remark, sortID, subID)
