/*
 * Holds the reference data that identifies a flow task: task, token, actor, activity, flow type,
 * status, serial number, page URL and sign type. isNotifyFlow treats a null signType as 0, so only
 * an explicit 4 returns true. Most properties have private setters, so other Kotlin code only
 * reads them while Gson fills them by reflection. taskId, mtId, catalogCode and signType stay
 * publicly writable.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlRefModel : Serializable {

    /**
     * 任务ID
     */
    @SerializedName("TaskID")
    var taskId: String = ""

    /**
     * 令牌ID
     */
    @SerializedName("TokenID")
    var tokenId: String? = null
        /**
         * Because the setter is private, callers can read this but cannot assign it; Gson writes
         * the backing field directly.
         */
        private set

    /**
     * 令牌接收者
     */
    @SerializedName("TokenActorID")
    var tokenActorId: String? = null
        private set

    /**
     * 等同于 流程ID，填写 PID
     */
    @SerializedName("ActivityID")
    var activityId: String? = null
        private set

    /**
     * 流程类型
     */
    @SerializedName("FlowMod")
    var flowMod: String? = null
        private set

    /**
     * 办理状态
     */
    @SerializedName("TaskStatus")
    var taskStatus: Int? = null
        private set

    @SerializedName("TaskName")
    var taskName: String? = null
        private set

    /**
     * Stays 0 when the JSON has no MtId key.
     */
    @SerializedName("MtId")
    var mtId: Int = 0

    /**
     * 展示方式
     */
    @SerializedName("ProcessShowType")
    var processShowType: Int = 0
        private set

    /**
     * 流水号
     */
    @SerializedName("SerialNumber")
    var serialNumber: String? = null
        private set

    @SerializedName("CatalogCode")
    var catalogCode: String? = null

    /**
     * 流程表单渲染的URL
     */
    @SerializedName("ProcessPageUrl")
    var processPageUrl: String? = null
        private set

    /**
     * 加签类型：类型为 4 时为小函
     */
    @SerializedName("SignType")
    var signType: Int? = null

    /**
     * 附件插件code，默认 "BPM"
     */
    @SerializedName("AttModCode")
    val attModCode: String = "BPM"

    /**
     * 是否 加签-小函
     */
    fun isNotifyFlow(): Boolean = (signType ?: 0) == 4

    companion object {
        private const val serialVersionUID = 1L
    }
}
