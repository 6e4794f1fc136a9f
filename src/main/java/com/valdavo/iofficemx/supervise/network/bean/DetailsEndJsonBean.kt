/*
 * Carries one end-of-task record that Gson decodes from JSON keys. Its fields match the
 * cancellation bean, but they are declared in a different order, which does not change how Gson
 * maps them.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsEndJsonBean {
    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("CLeader")
    var cLeader: String = ""

    @SerializedName("Context")
    var context: String = ""

    @SerializedName("Leader")
    var leader: String = ""

    @SerializedName("Master")
    var master: String = ""

    @SerializedName("Reason")
    var reason: String = ""

    @SerializedName("StatusDesc")
    var statusDesc: String = ""

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("PBeginTime")
    var beginTime: String = ""

    @SerializedName("PEndTime")
    var endTime: String = ""
}
