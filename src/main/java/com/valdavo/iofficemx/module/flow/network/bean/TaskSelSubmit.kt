/*
 * Gson request body for moving a task between activities; @SerializedName maps each property to a
 * PascalCase JSON key, and @Keep stops shrinking from removing the class.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class TaskSelSubmit(
    @SerializedName("DepartmentId")
    val departmentId: Int,
    @SerializedName("TaskId")
    val taskId: String,
    @SerializedName("FromActivityId")
    val fromActivityId: String,
    @SerializedName("ToActivityId")
    val toActivityId: String,
    @SerializedName("Steps")
    val steps: ArrayList<String>,
    @SerializedName("EmpIds")
    val empIds: ArrayList<String>
)
