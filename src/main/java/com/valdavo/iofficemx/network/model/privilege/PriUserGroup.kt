/*
 * Gson model for a group with its Id and CreatorId, where only GroupName can be changed after
 * construction.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PriUserGroup(
        @SerializedName("CreatorId") val creatorId: Int = 0,
        @SerializedName("GroupName") var groupName: String = "",
        @SerializedName("Id") val id: Int = 0
)
