/*
 * Gson-mapped response wrapping one Item under Data, with Status, Message and ShowMsg. keyValue,
 * archName and archKindMark have no @SerializedName, so Gson matches them by their own property
 * names.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FileInfoBean : Serializable {
    @SerializedName("Data")
    var data: Item? = null

    @SerializedName("ShowMsg")
    var showMsg: Boolean = false

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Message")
    var message: String = ""

    var keyValue: Map<String, String>? = null

    var archName: String? = ""
    var archKindMark: String? = ""

}
