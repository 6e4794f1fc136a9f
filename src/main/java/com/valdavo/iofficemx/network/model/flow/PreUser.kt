/*
 * Gson person record for presets, with string and int IDs, a name and a full department name.
 * avatarUrl and isSelect lack SerializedName, so Gson maps them by their field names.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PreUser(
    /**
     * 人员ID.
     */
    @SerializedName("ID")
    var id: String,

    /**
     * 人员ID.
     */
    @SerializedName("intID")
    var intID: Int,

    /**
     * 人员名字.
     */
    @SerializedName("Name")
    var name: String,

    /**
     * 包含部门的全名.
     */
    @SerializedName("OrganizeFullName")
    var organizeFullName: String,

    var avatarUrl: String,

    var isSelect: Boolean
)
