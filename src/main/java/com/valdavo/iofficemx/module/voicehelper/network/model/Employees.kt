/*
 * Gson-mapped response holding an optional employee list under "Datas" and a required name string
 * under "Name", kept by @Keep.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.privilege.Employee

@Keep
class Employees(
        @SerializedName("Datas")
        val employees: List<Employee>? = null,
        @SerializedName("Name")
        val string: String
)
