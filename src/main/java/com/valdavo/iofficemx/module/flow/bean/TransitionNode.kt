/*
 * Gson-mapped branch from one activity to another, with a description and flags for whether a
 * comment or a key is needed. Both activity ids are null when absent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class TransitionNode : Serializable {

    /**
     * 开始处
     */
    @SerializedName("FromActivityId")
    var fromActivityId: String? = null

    /**
     * 转向目标
     */
    @SerializedName("ToActivityId")
    var toActivityId: String? = null

    /**
     * 节点描述
     */
    @SerializedName("Desc")
    var desc: String = ""


    @SerializedName("NeedComment")
    var isNeedComment: Boolean = false

    @SerializedName("NeedKey")
    var isNeedKey: Boolean = false

    /**
     * 获取分支描述（换行替换为空格）
     */
    val description: String
        get() {
            // Each newline becomes a space so the text fits on one line; for example,
            // "Approve\nReturn" becomes "Approve Return". Only \n is replaced, so any \r stays.
            return desc.replace("\n", " ")
        }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
