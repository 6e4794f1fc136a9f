/*
 * Holds one row of the related-flow list as Gson parses it, with the same display helpers as the
 * main list row but its own JSON keys TaskID and TokenID. Callers set flowType and
 * enableSemanticTimeFormat after parsing. formattedTime then picks and formats a timestamp, the
 * priority getters work out a label, its visibility and the title colour, and setRead stamps
 * openTime with the current time.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import app.util.DateTimeHelper
import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import java.util.Calendar

@Keep
class FlowRelateListItem {

    @SerializedName("TaskID")
    val taskId: String = ""

    @SerializedName("TokenID")
    val tokenId: String = ""

    @SerializedName("TaskName")
    val taskName: String = ""

    @SerializedName("FlowMod")
    val flowMod: String = ""

    @SerializedName("CreateEmpName")
    val createEmpName: String = ""

    @SerializedName("TokenName")
    val tokenName: String = ""

    /**
     * Private and mutable so formattedTime can rewrite the value in place.
     */
    @SerializedName("BeginTime")
    private var beginTime: String = ""

    @SerializedName("FinishTime")
    private var finishTime: String = ""

    @SerializedName("ReceiveTime")
    private var receiveTime: String = ""

    @SerializedName("OpenTime")
    var openTime: String = ""

    @SerializedName("SerialNumber")
    val serialNumber: String = ""

    @SerializedName("TaskPriority")
    var taskPriority: Int = 0
        private set

    var enableSemanticTimeFormat = true

    var flowType = FlowType.Todo

    /**
     * 是否显示当前办理人(流程办事列表使用)
     */
    @SerializedName("ProcessShowType")
    var processShowType: Int = 0
        private set

    /**
     * Unlike the main list row, every type other than MyApply, AllApprove and MyFocus shows
     * finishTime rather than receiveTime; an empty value gives an empty string.
     */
    val formattedTime: String
        get() {
            return when (flowType) {
                FlowType.MyApply,
                FlowType.AllApprove,
                FlowType.MyFocus
                -> {
                    if (StringUtils.isEmpty(beginTime)) {
                        ""
                    } else {
                        beginTime = beginTime.replace("T", " ")
                        if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(beginTime, false)
                        else DateTimeHelper.convertToString(DateTimeHelper.toDate(beginTime))
                    }
                }
                else -> {
                    if (StringUtils.isEmpty(finishTime)) {
                        ""
                    } else {
                        // Replaces T with a space in the stored field, so the parse sees a
                        // space-separated value and repeated reads return the same text.
                        finishTime = finishTime.replace("T", " ")
                        if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(finishTime, false)
                        else DateTimeHelper.convertToString(DateTimeHelper.toDate(finishTime))
                    }
                }
            }
        }

    val taskPriorityMarginVisibility: Int
        get() = if (taskPriorityText.isEmpty()) View.GONE else View.VISIBLE

    /**
     * Priority 1 or 2 gives a label; any other value gives an empty string, which hides the margin
     * and keeps the title black.
     */
    val taskPriorityText: String
        get() = when (taskPriority) {
            1 -> "☆紧急"
            2 -> "★特急"
            else -> ""
        }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getTitleColor(context: Context): Int {
        return if (taskPriorityText.isEmpty()) {
            context.resources.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.red)
        }
    }

    /**
     * Overwrites openTime with the current device time, formatted by convertToString.
     */
    fun setRead() {
        this.openTime = DateTimeHelper.convertToString(Calendar.getInstance().time)
    }

}
