/*
 * Maps the JSON of a user record, with its organization, login, address and template fields, into
 * mutable properties; absent keys keep the empty or zero defaults.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class CurrentUser {
    @SerializedName("ID")
    var id = 0
    @SerializedName("Guid")
    var guid = ""
    @SerializedName("Name")
    var name = ""
    @SerializedName("Code")
    var code = ""
    @SerializedName("OrganizeID")
    var organizeID = 0
    @SerializedName("OrganizeName")
    var organizeName = ""
    @SerializedName("OrganizeFullName")
    var organizeFullName = ""
    @SerializedName("IPAddress")
    var ipAddress = ""
    @SerializedName("LoginName")
    var loginName = ""
    /**
     * TemplateID is text here, unlike the numeric ID and OrganizeID.
     */
    @SerializedName("TemplateID")
    var templateID = ""
    @SerializedName("IsNeedFlow")
    var isNeedFlow: Boolean = false

}
