/*
 * Gson model pairing a nullable Datas list of Employee with a required Name string, exposed as the
 * property string.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class Employees(
        @SerializedName("Datas") val employees: List<Employee>? = null,
        @SerializedName("Name") val string: String
)
