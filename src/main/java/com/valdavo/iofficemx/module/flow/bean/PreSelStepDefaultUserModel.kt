/*
 * Pairs a login name with an employee id read from JSON. There is no no-argument constructor, so
 * Gson builds it without Kotlin's null checks, and a missing key leaves that non-null property
 * null.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PreSelStepDefaultUserModel(
    @SerializedName("LoginName")
    val loginName: String,
    @SerializedName("EmpId")
    val empId: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
