/*
 * Carries one cancellation record that Gson decodes from JSON keys such as Title, Reason, Leader
 * and StatusDesc. Each field starts at zero or an empty string, so any key missing from the
 * response leaves that starting value.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsCancelJsonBean {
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

    @SerializedName("Master")
    var master: String = ""

    @SerializedName("Leader")
    var leader: String = ""

    @SerializedName("CLeader")
    var cLeader: String = ""

    @SerializedName("Reason")
    var reason: String = ""

    @SerializedName("StatusDesc")
    var statusDesc: String = ""

    /**
     * The plan times come in as plain strings under PBeginTime and PEndTime, and nothing here
     * parses them.
     */
    @SerializedName("PBeginTime")
    var beginTime: String = ""

    @SerializedName("PEndTime")
    var endTime: String = ""
}
