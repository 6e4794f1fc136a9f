/*
 * Holds one workflow list row parsed by Gson from JSON keys such as TaskId and BeginTime, and
 * turns its raw time strings into display text. The caller sets flowType and
 * enableSemanticTimeFormat before reading formattedTime, because together they decide which
 * timestamp is shown and how it is formatted. setRead marks the row as opened locally by writing
 * the current time into openTime.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.flow

import androidx.annotation.Keep
import app.util.DateTimeHelper
import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

@Keep
class VoiceFlowListItem {
    /**
     * The setter is private, so only Gson's reflective deserialization fills this value.
     */
    @SerializedName("ProcessShowType")
    var processShowType = 0
        private set

    @SerializedName("TaskId")
    val taskId: String = ""

    @SerializedName("TokenId")
    val tokenId: String = ""

    @SerializedName("TaskName")
    val taskName: String = ""

    @SerializedName("CreateEmpName")
    val createEmpName: String = ""

    @SerializedName("TokenName")
    val tokenName: String = ""

    /**
     * This field is private and only formattedTime reads it; it is used when flowType is MyApply,
     * AllApprove or MyFocus.
     */
    @SerializedName("BeginTime")
    private var beginTime: String = ""

    @SerializedName("ReceiveTime")
    private var receiveTime: String = ""

    @SerializedName("OpenTime")
    var openTime: String = ""

    @SerializedName("FlowMod")
    val flowMod: String = ""

    /**
     * 当前流程类型
     */
    var flowType: VoiceFlowType = VoiceFlowType.Todo

    /**
     * 是否使用人性化时间格式
     */
    var enableSemanticTimeFormat = true

    /**
     * 格式化时间
     */
    val formattedTime: String
        get() {
            when (flowType) {
                VoiceFlowType.MyApply, VoiceFlowType.AllApprove, VoiceFlowType.MyFocus -> {
                    if (StringUtils.isEmpty(beginTime)) {
                        return ""
                    }

                    // The "T" separator between the date and time parts is replaced by a space and
                    // stored back into the field, so later reads see the converted text. Repeating
                    // the replace changes nothing.
                    beginTime = beginTime.replace("T", " ")
                    return if (enableSemanticTimeFormat) {
                        DateTimeHelper.formatSemanticTime(beginTime, false)
                    } else {
                        DateTimeHelper.convertToString(DateTimeHelper.convertToDate(beginTime))
                    }
                }
                else -> {
                    if (StringUtils.isEmpty(receiveTime)) {
                        return ""
                    }

                    receiveTime = receiveTime.replace("T", " ")
                    return if (enableSemanticTimeFormat) {
                        DateTimeHelper.formatSemanticTime(receiveTime, false)
                    } else {
                        DateTimeHelper.convertToString(DateTimeHelper.convertToDate(receiveTime))
                    }
                }
            }
        }


    /**
     * Stamps openTime with the current device time, formatted by DateTimeHelper.convertToString.
     */
    fun setRead() {
        openTime = DateTimeHelper.convertToString(Calendar.getInstance().time)
    }
}
