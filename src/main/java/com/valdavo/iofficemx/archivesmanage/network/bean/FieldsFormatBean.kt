/*
 * Gson-mapped archive record holding the ID, RecordId, AttachmentID and a list of name/value
 * fields. getString joins those fields into one display text.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FieldsFormatBean : Serializable {

    /**
     * 档案ID
     */
    @SerializedName("ID")
    var id = 0
        private set

    @SerializedName("RecordId")
    var recordId = 0
        private set

    /**
     * 附件ID
     * */
    @SerializedName("AttachmentID")
    val attachmentID = ""

    /**
     * 标准字段列表
     * */
    @SerializedName("Items")
    val items: MutableList<FieldsKeyValueBean> = mutableListOf()

    var archKindMark: String? = ""

    var archName: String? = ""

    /**
     * Writes one "name：value" line per item, with lines separated by newlines and no newline at
     * the end. An empty value or the literal text "null" prints as blank, so [(A,1),(B,"null")]
     * gives "A：1\nB：".
     */
    fun getString(): String {
        // Gson may leave the list null
        if (items.isNullOrEmpty())
            return ""
        val strBuild: StringBuilder = StringBuilder()
        items.forEachIndexed { index, data ->
            val name = data.name
            val value =
                if (!TextUtils.isEmpty(data.value) && data.value != "null") data.value else ""
            if (index == items.size - 1)
                strBuild.append("$name：$value")
            else
                strBuild.append("$name：$value\n")
        }
        return strBuild.toString()
    }
}
