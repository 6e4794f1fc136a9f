/*
 * Holds the outcome of a report delete call. ReportId can be set by callers, while status, data
 * and message have private setters and are filled only by Gson.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReportDeleteBean {
    /**
     * Status : 0
     * ReportId : 0
     * Data : true
     * Message : string
     */
    @SerializedName("Status")
    var status = 0
        private set

    @SerializedName("ReportId")
    var reportId = 0

    @SerializedName("Data")
    var data = false
        private set

    @SerializedName("Message")
    var message: String? = null
        private set
}
