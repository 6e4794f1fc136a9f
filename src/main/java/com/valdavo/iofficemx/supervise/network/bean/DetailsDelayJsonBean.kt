/*
 * Carries one delay record that Gson decodes from JSON. The planned start and end, the requested
 * delay and the reason are kept as the server's raw strings.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsDelayJsonBean {
    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("SuperviseID")
    var superviseID: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Context")
    var context: String = ""

    @SerializedName("PBeginTime")
    var pBeginTime: String = ""

    @SerializedName("PEndTime")
    var pEndTime: String = ""

    /**
     * DelayTime stays an unparsed string next to the planned times, so any comparison between
     * dates has to be done elsewhere.
     */
    @SerializedName("DelayTime")
    var delayTime: String = ""

    @SerializedName("Reason")
    var reason: String = ""

    @SerializedName("StatusDesc")
    var statusDesc: String = ""
}
