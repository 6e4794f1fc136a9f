/*
 * Models a request to focus or unfocus a task, optionally with its children, plus the status, data
 * and message of the reply. Those three have private setters and are filled by Gson only.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//{"TaskId":0,"IncludeChildren":true,"Focus":true,"Status":0,
// "Data":true,"Message":"string"}
@Keep
class FocusBean {
    @SerializedName("TaskId")
    var taskId = 0

    @SerializedName("IncludeChildren")
    var includeChildren = false

    @SerializedName("Focus")
    var focus = false

    @SerializedName("Status")
    var status = 0
        private set

    @SerializedName("Data")
    var data = false
        private set

    @SerializedName("Message")
    var message: String? = null
        private set
}
