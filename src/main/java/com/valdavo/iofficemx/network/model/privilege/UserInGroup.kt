/*
 * Read-only Gson model tying a user, by UserId and UserName, to a GroupId, with its own Id plus
 * OrganizeId, OrganizeName and OrganizeFullName.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInGroup(
        @SerializedName("GroupId") val groupId: Int = 0,
        @SerializedName("Id") val Id: Int = 0,
        @SerializedName("OrganizeFullName") val organizeFullName: String = "",
        @SerializedName("OrganizeId") val organizeId: Int = 0,
        @SerializedName("OrganizeName") val organizeName: String = "",
        @SerializedName("UserId") val userId: Int = 0,
        @SerializedName("UserName") val userName: String = ""
)
