/*
 * Gson body pairing a list of Employee entries with a groupId, defaulting to an empty list and
 * zero.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AddUsersModel(
        @SerializedName("employees") val employees: List<Employee> = emptyList(),
        @SerializedName("groupId") val groupId: Int = 0
)
