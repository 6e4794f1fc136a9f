/*
 * Describes one step of a flow's processing history as Gson parses it, and passes it between
 * Android components as a Parcelable. The three raw timestamps stay private; public getters format
 * them on demand according to enableSemanticTimeFormat. isCurrentStep treats a step as current
 * when its formatted receive time is non-empty and its formatted finish time is empty. isFirst,
 * isLast and the format switch are not written to the parcel, so a copy rebuilt from it starts
 * with their defaults. writeToParcel and ParcelCreator must list the fields in the same order.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import app.util.DateTimeHelper
import app.util.StringUtils
import com.google.gson.annotations.SerializedName

@Keep
class TaskHisListGrid(
    @SerializedName("TokenID")
    val tokenID: String = "",
    @SerializedName("TokenActorID")
    val tokenActorID: String = "",
    @SerializedName("ActivityID")
    val activityID: String = "",
    @SerializedName("ToNodeId")
    val toNodeId: String = "",
    @SerializedName("TokenName")
    val tokenName: String = "",
    @SerializedName("ActorName")
    val actorName: String = "",
    @SerializedName("RESULT")
    val result: String = "",
    @SerializedName("REMARK")
    val remark: String = "",
    @SerializedName("OpenTime")
    private val mOpenTime: String? = null,
    @SerializedName("ReceiveTime")
    private val mReceiveTime: String? = null,
    @SerializedName("FinishTime")
    private val mFinishTime: String? = null,
    @SerializedName("Note")
    val note: String = "",
    @SerializedName("CaSignCheck")
    val caSignCheck: Boolean = true,
    @SerializedName("HandWriteAttPicData")
    val handWriteAttPicData: String?,
) : Parcelable {

    // 标记第一条流程跟踪结点
    var isFirst = false

    // 标记最后一条流程跟踪结点
    var isLast = false

    // 时间友好显示开关
    var enableSemanticTimeFormat = true

    /**
     * 触发的结时间
     */
    val finishTime: String
        get() =
            if (!StringUtils.isEmpty(mFinishTime)) {
                // With the switch on, the text comes from toSemanticString with false; with it
                // off, the value is parsed by toDate and printed by convertToString. A null or
                // empty raw value gives an empty string. Unlike the list rows, no T is replaced
                // here.
                if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(mFinishTime, false)
                else DateTimeHelper.convertToString(DateTimeHelper.toDate(mFinishTime))
            } else {
                ""
            }

    /**
     * 时间
     */
    val openTime: String
        get() =
            if (!StringUtils.isEmpty(mOpenTime)) {
                // Same rules as finishTime, applied to the raw open time.
                if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(mOpenTime, false)
                else DateTimeHelper.convertToString(DateTimeHelper.toDate(mOpenTime))
            } else {
                ""
            }

    val receiveTime: String
        get() =
            if (!StringUtils.isEmpty(mReceiveTime)) {
                // isCurrentStep reads this formatted value, so only an empty raw receive time
                // counts as not received.
                if (enableSemanticTimeFormat) DateTimeHelper.toSemanticString(mReceiveTime, false)
                else DateTimeHelper.convertToString(DateTimeHelper.toDate(mReceiveTime))
            } else {
                ""
            }

    /**
     * Uses remark first and falls back to result, adding a fixed label in front of whichever is
     * chosen; when both are empty the text is empty.
     */
    val remarkText: String
        get() =
            if (remark.isNotEmpty()) "审批意见：$remark"
            else if (result.isNotEmpty()) "审批意见：$result"
            else ""

    /**
     * GONE exactly when remarkText would be empty, that is, when remark and result are both empty.
     */
    val remarkTextVisibility: Int
        get() = if (remark.isEmpty() && result.isEmpty()) View.GONE else View.VISIBLE

    /**
     * 是否为当前办理人：已接收但未完成
     */
    val isCurrentStep: Boolean
        get() = !StringUtils.isEmpty(receiveTime) && StringUtils.isEmpty(finishTime)

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel one for one; moving or adding a
     * field in only one of the two places shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenID)
        out.writeString(tokenActorID)
        out.writeString(activityID)
        out.writeString(toNodeId)
        out.writeString(tokenName)
        out.writeString(actorName)
        out.writeString(result)
        out.writeString(remark)
        out.writeString(mOpenTime)
        out.writeString(mReceiveTime)
        out.writeString(mFinishTime)
        out.writeString(note)
        // Writes the boolean as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (caSignCheck) 1 else 0)
        out.writeString(handWriteAttPicData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskHisListGrid> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TaskHisListGrid> {
        override fun createFromParcel(parcel: Parcel): TaskHisListGrid {
            // Reads twelve strings in write order, then the int for caSignCheck, then the last
            // string; they are passed by position, so they must follow the constructor's parameter
            // order.
            return TaskHisListGrid(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString()
            )
        }

        /**
         * Allocates an array of the requested size, filled with nulls, for the framework to fill
         * in.
         */
        override fun newArray(size: Int): Array<TaskHisListGrid?> {
            return arrayOfNulls(size)
        }
    }
}
