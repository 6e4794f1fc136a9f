/*
 * Describes one to-do task in a batch list, read from JSON, plus a client-side selection flag and
 * a switch that picks the time format used by formattedTime.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import app.util.DateTimeHelper
import app.util.StringUtils
import com.google.gson.annotations.SerializedName

@Keep
class BatchToDoListItem {

    var selected = false // 选择标记

    @SerializedName("TaskId")
    val taskId: String = ""

    @SerializedName("TaskName")
    val taskName: String = ""

    @SerializedName("TokenId")
    val tokenId: String = ""

    @SerializedName("TokenName")
    val tokenName: String = ""

    @SerializedName("ReceiveTime")
    var receiveTime: String = ""

    @SerializedName("SerialNumber")
    val serialNumber: String = ""

    @SerializedName("CreateEmpName")
    val createEmpName: String = ""

    var enableSemanticTimeFormat = true

    /**
     * Returns empty for an empty receive time. Otherwise it turns every "T" into a space and
     * stores the result back into receiveTime, then formats it semantically or plainly according
     * to enableSemanticTimeFormat.
     */
    val formattedTime: String
        get() {
            if (StringUtils.isEmpty(receiveTime)) {
                return ""
            }
            receiveTime = receiveTime.replace("T", " ")

            return if (enableSemanticTimeFormat) {
                DateTimeHelper.semanticFormat(receiveTime, false)
            }else {
                DateTimeHelper.format(DateTimeHelper.parse(receiveTime))
            }
        }
}
