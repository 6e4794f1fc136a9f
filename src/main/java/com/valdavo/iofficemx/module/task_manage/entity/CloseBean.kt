/*
 * Carries a task close request and its outcome through Gson. Id, isClosed, closedDate, progress
 * and result can be set by callers. Status, data and message have private setters, so only
 * deserialization fills them.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CloseBean {
    /**
     * Id : 0
     * Status : 0
     * Data : true
     * Message : string
     * IsClosed : true
     * ClosedDate : 0
     * Result : string
     */
    @SerializedName("Id")
    var id = 0

    @SerializedName("Status")
    var status = 0
        private set

    @SerializedName("Data")
    var data = false
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    @SerializedName("IsClosed")
    var isClosed = false

    @SerializedName("ClosedDate")
    var closedDate = ""

    @SerializedName("Progress")
    var progress = 0

    @SerializedName("Result")
    var result = ""

}
