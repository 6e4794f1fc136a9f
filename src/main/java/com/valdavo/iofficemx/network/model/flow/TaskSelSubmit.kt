/*
 * Request body naming a department, a task, its from and to activities, and lists of steps and
 * employee IDs.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
    val empIds: ArrayList<String>,
) {

    /**
     * Set after construction when needed; while it stays null, Gson's default settings leave the
     * TemplateId key out of the JSON.
     */
    @SerializedName("TemplateId")
    var templateId: String? = null
}
