/*
 * Holds one row of the flow task list as Gson parses it from the server's JSON, plus two switches,
 * flowType and enableSemanticTimeFormat, that the caller sets after parsing to control how the row
 * is shown. The display getters work out list-view values from the raw fields: which timestamp to
 * show and in what format, the priority label and its visibility, the title colour, and whether
 * the reminder control appears. setRead stamps openTime with the current time.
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
class FlowListItem {

    /**
     * 流程唯一标识
     */
    @SerializedName("TaskId")
    val taskId: String = ""

    /**
     * 唯一的token
     */
    @SerializedName("TokenId")
    val tokenId: String = ""

    /**
     * 显示任务名称
     */
    @SerializedName("TaskName")
    val taskName: String = ""

    /**
     * 所属模块
     */
    @SerializedName("FlowMod")
    val flowMod: String = ""

    /**
     * 创建者员工名称
     */
    @SerializedName("CreateEmpName")
    val createEmpName: String = ""

    /**
     * 步骤说明
     */
    @SerializedName("TokenName")
    val tokenName: String = ""

    /**
     * 创建时间等
     */
    @SerializedName("BeginTime")
    private var beginTime: String = ""

    /**
     * 接收时间
     */
    @SerializedName("ReceiveTime")
    private var receiveTime: String = ""

    /**
     * 打开时间
     */
    @SerializedName("OpenTime")
    var openTime: String = ""

    /**
     * 文号
     */
    @SerializedName("SerialNumber")
    val serialNumber: String = ""

    /**
     * 优先级，0：普通，1：紧急，2：特急
     */
    @SerializedName("TaskPriority")
    var taskPriority: Int = 0
        /**
         * Only Gson assigns this, by reflection; other code reads priority through
         * taskPriorityText and the getters built on it.
         */
        private set

    /**
     * 前台显示别名
     */
    @SerializedName("Field")
    var field: String? = null

    /**
     * 时间友好显示开关
     */
    var enableSemanticTimeFormat = true
    var flowType = FlowType.Todo

    /**
     * 我的申请、我的关注和全部审批，表示业务id；其他表示任务id
     */
    @SerializedName("RecID")
    var recID: Int? = null

    @SerializedName("RecordID")
    var recordID: Int? = null

    /**
     * 工程的审批和已经走完的流程    这个id是recID
     */
    @SerializedName("OldRecID")
    var oldRecID: Int? = null

    /**
     * 我的关注列表使用，提醒开关是否展示
     */
    @SerializedName("SIGNTYPE")
    var signType: Int? = null

    /**
     * 我的关注列表使用，字段别名
     */
    @SerializedName("FieldA")
    var fieldA: String? = null

    /**
     * 是否显示当前办理人(流程办事列表使用)
     */
    @SerializedName("ProcessShowType")
    var processShowType: Int = 0
        private set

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
                        // Rewrites the stored field itself, replacing each T with a space before
                        // parsing; a later read finds no T left, so it returns the same text.
                        beginTime = beginTime.replace("T", " ")
                        // With the switch on, the text comes from toSemanticString with false as
                        // its second argument; with it off, the value is parsed by toDate and
                        // printed back by convertToString.
                        if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(beginTime, false)
                        else DateTimeHelper.convertToString(DateTimeHelper.toDate(beginTime))
                    }
                }
                else -> {
                    if (StringUtils.isEmpty(receiveTime)) {
                        ""
                    } else {
                        receiveTime = receiveTime.replace("T", " ")
                        if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(receiveTime, false)
                        else DateTimeHelper.convertToString(DateTimeHelper.toDate(receiveTime))
                    }
                }
            }
        }

    /**
     * Depends only on taskPriorityText: VISIBLE for priority 1 or 2, GONE for 0 or any other
     * value.
     */
    val taskPriorityMarginVisibility: Int
        get() = if (taskPriorityText.isEmpty()) View.GONE else View.VISIBLE

    /**
     * Every value other than 1 and 2, including the default 0, gives an empty string, which the
     * visibility and colour getters read as no priority.
     */
    val taskPriorityText: String
        get() = when (taskPriority) {
            1 -> "☆紧急"
            2 -> "★特急"
            else -> ""
        }

    /**
     * Red for priority 1 or 2, black otherwise; callers must be on API level M (23) or later.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getTitleColor(context: Context): Int {
        return if (taskPriorityText.isEmpty()) {
            context.resources.getColor(R.color.black)
        } else {
            context.resources.getColor(R.color.red)
        }
    }

    /**
     * 标记已读
     */
    fun setRead() {
        // Uses the device clock and convertToString's format; the change stays in this object
        // only.
        this.openTime = DateTimeHelper.convertToString(Calendar.getInstance().time)
    }

    /**
     * Shows the reminder control only when signType is exactly 4; null or any other value hides
     * it.
     */
    fun notifyVisible(): Int {
        return if (signType == 4) View.VISIBLE else View.GONE
    }
}
