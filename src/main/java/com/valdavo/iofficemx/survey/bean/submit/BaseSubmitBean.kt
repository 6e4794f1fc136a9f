/*
 * Declares the fields shared by every survey answer submission, mapped to the server's JSON keys
 * through SerializedName. Each question-type bean in this package extends it and adds its own
 * answer fields.
 */
package com.valdavo.iofficemx.survey.bean.submit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseSubmitBean(
        @SerializedName("ID") var id: Int, // 题目ID
        @SerializedName("QuestID") var questID: Int, // 问卷ID
        @SerializedName("SubjectType") var subjectType: Int, // 题目类型
        @SerializedName("SubjectTypeName") var subjectTypeName: String, // 题目类型
        @SerializedName("Title") var title: String, // 题目标题
        @SerializedName("Remark") var remark: String?, // 题目说明
        @SerializedName("SortID") var sortID: Int,  // 排序
        @SerializedName("SubID") var subID: Int  // 关联的字段

)
