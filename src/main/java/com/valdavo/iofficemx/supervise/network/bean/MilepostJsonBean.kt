/*
 * Describes one milestone that Gson decodes from JSON. The info, report-add, report-edit and
 * urge-add beans all reuse it in their lists.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MilepostJsonBean {
    @SerializedName("ID")
    var id: Int = 0

    /**
     * Process starts at zero, which is what a Process key missing from the JSON leaves.
     */
    @SerializedName("Process")
    var process: Int = 0

    @SerializedName("SuperviseID")
    var superviseID: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("PBeginTime")
    var pBeginTime: String = ""

    @SerializedName("PEndTime")
    var pEndTime: String = ""

    @SerializedName("Handler")
    var handler: String = ""
}
