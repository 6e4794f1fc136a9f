/*
 * Holds one submission's fields for Gson to write under their SerializedName keys; there are no
 * defaults, so every value comes from the constructor. Key casing differs, with flowStatus in
 * lowercase and the rest in PascalCase, and each key must match the receiving side exactly.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class SubmitData(
    @SerializedName("ID") var id: Int,
    @SerializedName("Attributes") var attributes: String?,
    @SerializedName("Status") var status: Int,
    @SerializedName("PortletID") var portletID:Int,
    @SerializedName("DepName") var depName:String?,
    @SerializedName("Title") var title: String?,
    @SerializedName("SubTitle") var subTitle: String?,
    @SerializedName("ContentDetail") var contentDetail: String?,
    @SerializedName("IsSendMessage") var isSendMessage:Boolean,
    @SerializedName("TemplateId") var templateId: String?,
    @SerializedName("flowStatus") var flowStatus:Int
)
