/*
 * One tab entry with id, name and a text template id, used in the ChannelTabs and ColumnTabs lists
 * of PortalReleaseJsonBean.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class TabJsonBean  {
    @SerializedName("ID")
        var id: Int = 0
    @SerializedName("Name")
        var name: String = ""
    @SerializedName("TemplateID")
        var templateID: String = ""

}
