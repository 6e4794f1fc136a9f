/*
 * One key/value detail row tied to an ID and KindID; Gson fills the fields, and absent keys keep 0
 * or empty-string defaults.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsList {

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("KindID")
    var kindID: Int = 0

    @SerializedName("Key")
    var key: String = ""

    @SerializedName("Value")
    var value: String = ""
}
