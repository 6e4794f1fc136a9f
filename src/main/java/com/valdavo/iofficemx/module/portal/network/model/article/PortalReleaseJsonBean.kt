/*
 * Carries release data returned as JSON: column and channel text, organization name and template
 * id, the channel and column tab lists, transfer files and two boolean flags.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class PortalReleaseJsonBean {
    @SerializedName("Column")
    var column: String = ""
    @SerializedName("Channel")
    var channel: String = ""
    @SerializedName("OrganizeFullName")
    var organizeFullName: String = ""
    @SerializedName("TemplateID")
    var templateID :String = ""
    /**
     * The three lists start empty, so a missing key reads as no entries; an explicit JSON null
     * still makes them null.
     */
    @SerializedName("ChannelTabs")
    var channelTabJsonBean: List<TabJsonBean> = emptyList()
    @SerializedName("ColumnTabs")
    var columnTabJsonBean: List<TabJsonBean> = emptyList()
    @SerializedName("TransferFiles")
    var transferFiles: List<TransferFileJsonBean> = emptyList()
    @SerializedName("IsNeedFlow")
    var isNeedFlow: Boolean = false
    @SerializedName("IsShowSendMessage")
    var isShowSendMessage: Boolean = false

}
