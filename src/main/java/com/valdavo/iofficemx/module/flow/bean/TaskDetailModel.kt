/*
 * Gson-mapped task detail that gathers flow actions, attachments, history rows, signature
 * settings, system profiles, and flags for the main-body tab and extended form content. Nested
 * objects and lists start as fresh empty instances, so readers need no null check when a key is
 * absent. bjcaCoss and hbCACloudSignCert stay null in that case, and approveHandwriting defaults
 * to true unless the JSON sends false.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid
import com.valdavo.iofficemx.network.model.setting.BjcaCoss
import com.valdavo.iofficemx.network.model.setting.SysProfile
import java.io.Serializable

/**
 * isLinkSign and isNewBJCA are nullable and default to false. A JSON null sets them to null, so
 * callers must tell null apart from false.
 */
@Keep
class TaskDetailModel : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }

    /**
     * 流程操作
     */
    @SerializedName("FlowAction")
    val flowActionModel: FlowActionModel = FlowActionModel()

    /**
     * 附件
     */
    @SerializedName("AttachmentModel")
    val attachmentModel: AttachmentModel = AttachmentModel()

    /**
     * 流程历史
     */
    @SerializedName("TaskHisList")
    val taskHisList: ArrayList<TaskHisListGrid> = ArrayList()

    /**
     * 电子签章
     */
    @SerializedName("BjcaCoss")
    var bjcaCoss: BjcaCoss? = null

    /**
     * 手写签章特权
     */
    @SerializedName("ShowHandwriting")
    var approveHandwriting: Boolean = true

    /**
     * 系统配置
     */
    @SerializedName("SysProfiles")
    val sysProfiles: ArrayList<SysProfile> = ArrayList()

    /**
     * 是否启用CA签章
     */
    @SerializedName("IsLinkSign")
    var isLinkSign: Boolean? = false

    /**
     * 是否新BJCA
     */
    @SerializedName("IsNewBJCA")
    var isNewBJCA: Boolean? = false

    /**
     * HBCA 云签名证书
     */
    @SerializedName("HBCACloudSignCert")
    var hbCACloudSignCert: String? = null

    /**
     * 是否具备正文权限
     */
    @SerializedName("ShowMainBodyTab")
    var showMainBodyTab: Boolean = false

    /**
     * 是否包含扩展表单数据
     */
    @SerializedName("HasBizUdfContent")
    var hasBizUdfContent: Boolean = false

}
