/*
 * Holds the flow action permissions sent by the server as Gson-mapped boolean flags and turns the
 * enabled ones into a grid of action buttons. Some flags have private setters, so deserialization
 * is their only source. getGridItems reads the flags on its first call, builds TitledNumber
 * entries pairing an icon with a title, and caches that list. Flag changes made after the first
 * call are therefore not reflected in the grid.
 */
package com.valdavo.iofficemx.module.flow.bean

import android.content.Context
import androidx.annotation.Keep
import app.flow.TitledNumber
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.R
import java.io.Serializable

@Keep
class ActionRight : Serializable {

    /**
     * Every flag starts as false, so a key the response leaves out reads as not permitted.
     */
    @SerializedName("IsAllowUploadFile")
    var isAllowUploadFile: Boolean = false
        private set

    @SerializedName("IsTransmitCir")
    var isTransmitCir: Boolean = false
        private set

    @SerializedName("IsNotify")
    var isNotify: Boolean = false
        private set

    @SerializedName("IsShowPdfOutput")
    var isShowPdfOutput: Boolean = false
        private set

    @SerializedName("EnableFlowAssociation")
    var association: Boolean = false
        private set

    @SerializedName("Deliver")
    private var deliver: Boolean = false

    @SerializedName("SignMan")
    var signMan: Boolean = false

    @SerializedName("AddSign")
    var addSign: Boolean = false
        private set

    @SerializedName("ComSign")
    var comSign: Boolean = false
        private set

    @SerializedName("Sign")
    var sign: Boolean = false

    @SerializedName("Save")
    var save: Boolean = false

    @SerializedName("FlowReCall")
    var flowReCall: Boolean = false

    @SerializedName("TokenReCall")
    var tokenReCall: Boolean = false

    @SerializedName("ShowPortal")
    var showPortal: Boolean = false

    @SerializedName("ShowCirculation")
    var showCirculation: Boolean = false

    @SerializedName("Redirect")
    private var redirect: Boolean = false

    @SerializedName("Rollback")
    var rollback: Boolean = false

    @SerializedName("Distribution")
    var distribution: Boolean = false

    @SerializedName("Discuss")
    var discuss: Boolean = false

    @SerializedName("IsUrge")
    var isUrge: Boolean = false
        private set

    @SerializedName("Concern")
    var concern: Boolean = false

    @SerializedName("UnConcern")
    var unConcern: Boolean = false

    @SerializedName("Abort")
    var abort: Boolean = false

    @SerializedName("Reject")
    var reject: Boolean = false

    @SerializedName("ShowDocument")
    var showDocument: Boolean = false

    @SerializedName("DisplayTaskAttList")
    var displayTaskAttList = false

    // 是否必须填写审批意见
    @SerializedName("NeedApproveComment")
    var needApproveComment: Boolean = false

    //是否需要填写评语
    @SerializedName("IsFillComment")
    var isFillComment: Boolean = false

    @SerializedName("CanEnterMeetingEdit")
    var canEnterMeetingEdit = false

    @SerializedName("CanMeetingEdit")
    var canMeetingEdit = false

    @SerializedName("CanMeetingAddUser")
    var canMeetingAddUser = false

    @SerializedName("CanMeetingAddDeptManager")
    var canMeetingAddDeptManager = false

    @SerializedName("IsCfssAssetReview")
    var isCfssAssetReview = false
        private set

    // 是否显示自动预览文档附件
    @SerializedName("IsAutoPreViewFile")
    var isAutoPreViewFile = false
        private set

    /**
     * Cache for getGridItems: null until the first call, then returned as is on every later call.
     */
    private var actionRightGridItems: ArrayList<TitledNumber>? = null

    /**
     * Buttons are added in a fixed order: distribution, reject, com sign, token recall, flow
     * recall, rollback, add sign, sign, save, concern, unconcern, abort, association, transmit,
     * notify. For example, distribution=true with showPortal, showCirculation and showDocument all
     * false, plus reject=true, yields one item: reject. Only the first call's context resolves
     * titles; a later call with a different context gets the cached strings.
     */
    fun getGridItems(context: Context): ArrayList<TitledNumber> {
        if (actionRightGridItems == null) {
            val gridItems = arrayListOf<TitledNumber>()
            // 分送
            if (distribution) {
                // Distribution alone is not enough: at least one of showPortal, showCirculation or
                // showDocument must also be true, or the button is left out.
                if (showPortal || showCirculation || showDocument) {
                    gridItems.add(TitledNumber(R.drawable.ic_flow_action_right__distribution_48dp,
                            context.getString(R.string.flow_action_right_distribution)))
                }
            }
            // 退回
            if (reject) {
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_reject_black_48dp,
                        context.getString(R.string.flow_action_right_reject)))
            }
            // 会签
            if (comSign)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_com_sign_black_48dp,
                        context.getString(R.string.flow_action_right_com_sign)))
            // 终止令牌
            if (tokenReCall)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_token_recall_48dp,
                        context.getString(R.string.flow_action_right_token_recall)))
            // 终止流程
            if (flowReCall)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_flow_recall_48dp,
                        context.getString(R.string.flow_action_right_flow_recall)))
            // 回退
            if (rollback)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_roll_back_black_48dp,
                        context.getString(R.string.flow_action_right_roll_back)))
            // 加签
            if (addSign)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_add_sign_black_48dp,
                        context.getString(R.string.flow_action_right_add_sign)))
            // 签办
            if (sign)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_sign_black_48dp,
                        context.getString(R.string.flow_action_right_sign)))
            // 暂存
            if (save)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_save_black_48dp,
                        context.getString(R.string.flow_action_right_save)))
            // 启动
            if (concern)
                // Concern pairs the start title with the unstart icon, and unConcern pairs the
                // unstart title with the start icon.
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_unstart_48dp,
                        context.getString(R.string.bpm_start)))
            // 停止
            if (unConcern)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_start_48dp,
                        context.getString(R.string.bpm_unstart)))
            // 中止
            if (abort)
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_abort_48dp,
                        context.getString(R.string.flow_action_right_abort)))
            // 关联流程
            if (association) {
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_add_relate_black_48dp,
                        context.getString(R.string.flow_add_relate)))
            }
            // These last two titles are literal strings rather than resources, so they do not
            // change with the context's locale.
            if (isTransmitCir) {
                gridItems.add(TitledNumber(R.drawable.ic_flow_action_right_transmit_cir_black_48dp,
                        "转到传阅"))
            }
            if (isNotify) {
                    gridItems.add(TitledNumber(R.drawable.flow_action_right_notify_black_48dp,
                            "知会"))
            }

            // The cache is filled only after every check has run, so a partly built list is never
            // stored.
            actionRightGridItems = ArrayList()
            actionRightGridItems?.addAll(gridItems)
        }
        // Non-null here because the branch above assigns it whenever it was null.
        return actionRightGridItems!!
    }

    companion object {
        /**
         * A fixed version id keeps serialized instances readable as long as the fields stay
         * compatible.
         */
        private const val serialVersionUID = 1L
    }
}
