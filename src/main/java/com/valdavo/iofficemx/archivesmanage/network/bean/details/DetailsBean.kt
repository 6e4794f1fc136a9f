/*
 * Gson-mapped details response pairing a DetailsList list with a Status code and Message; list
 * stays null when absent.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsBean {

    @SerializedName("List")
    var list: List<DetailsList>? = null

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Message")
    var message: String = ""

}
