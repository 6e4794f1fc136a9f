/*
 * Gson-mapped flow list entry whose display time depends on flowType: MyApply, AllApprove and
 * MyFocus entries show beginTime, and every other type shows receiveTime. formattedTime rewrites
 * the chosen field in place before formatting it. Set flowType and enableSemanticTimeFormat before
 * reading formattedTime.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model

import androidx.annotation.Keep
import app.util.DateTimeHelper
import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

@Keep
class FlowListModel {
    @SerializedName("TaskId")
    val taskId = ""

    @SerializedName("TokenId")
    val tokenId = ""

    @SerializedName("TaskName")
    val taskName = ""

    @SerializedName("CreateEmpName")
    val createEmpName = ""

    @SerializedName("TokenName")
    val tokenName = ""

    @SerializedName("BeginTime")
    private var beginTime = ""

    @SerializedName("ReceiveTime")
    private var receiveTime = ""

    @SerializedName("OpenTime")
    var openTime = ""

    @SerializedName("FlowMod")
    val flowMod = ""

    var flowType: FlowModelType = FlowModelType.Todo

    @SerializedName("ProcessShowType")
    val processShowType = 0

    val formattedTime: String
        get() { return when (flowType) {
            FlowModelType.MyApply, FlowModelType.AllApprove, FlowModelType.MyFocus -> {
                // An empty begin time yields an empty string without any parsing.
                if (StringUtils.isEmpty(beginTime)) return ""
                // Swaps the T separator for a space and stores the result back, so later reads
                // find nothing left to replace.
                beginTime = beginTime.replace("T", " ")
                if (enableSemanticTimeFormat) {
                    DateTimeHelper.convertToSemanticString(beginTime, false)
                } else {
                    DateTimeHelper.convertToString(DateTimeHelper.convertToDate(beginTime))
                }
            }
            else -> {
                if (StringUtils.isEmpty(receiveTime)) return ""
                receiveTime = receiveTime.replace("T", " ")
                if (enableSemanticTimeFormat)
                    DateTimeHelper.convertToSemanticString(receiveTime, false)
                else
                    DateTimeHelper.convertToString(DateTimeHelper.convertToDate(receiveTime))
            }
        } }

    var enableSemanticTimeFormat = true

    /**
     * Marks the entry read by stamping openTime with the current device time.
     */
    fun setRead() {
        openTime = DateTimeHelper.convertToString(Calendar.getInstance().time)
    }
}
