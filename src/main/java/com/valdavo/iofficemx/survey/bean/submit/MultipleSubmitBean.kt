package com.valdavo.iofficemx.survey.bean.submit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sends option entries in QuestAnsItems together with AnsText text. It has the same JSON fields as
 * BookSubmitBean.
 */
@Keep
class MultipleSubmitBean(
        id: Int, // 题目ID
        questID: Int, // 问卷ID
        subjectType: Int, // 题目类型
        subjectTypeName: String, // 题目类型
        title: String, // 题目标题
        remark: String?, // 题目说明
        sortID: Int,  // 排序
        subID: Int, // 关联的字段
        @SerializedName("QuestAnsItems") var questAnsItems: MutableList<QuestAnsItems>,
        @SerializedName("AnsText") var ansText: String

) : BaseSubmitBean(id, questID, subjectType, subjectTypeName, title, remark, sortID, subID)
