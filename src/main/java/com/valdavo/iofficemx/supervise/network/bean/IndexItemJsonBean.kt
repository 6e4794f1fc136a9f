/*
 * Describes one row of a list of supervise items, decoded by Gson. It holds the ID, a numeric
 * Status with its text StatusDesc, the people involved, and the planned times as strings.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IndexItemJsonBean {
    @SerializedName("ID")
    var id: Int = 0

    /**
     * Status is a number and StatusDesc is its text form; both come from the server, and nothing
     * here links them.
     */
    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Director")
    var director: String = ""

    @SerializedName("Leader")
    var leader: String = ""

    @SerializedName("CoLeader")
    var coLeader: String = ""

    @SerializedName("Context")
    var context: String = ""

    @SerializedName("PBeginTime")
    var pBeginTime: String = ""

    @SerializedName("PEndTime")
    var pEndTime: String = ""

    @SerializedName("StatusDesc")
    var statusDesc: String = ""
}
