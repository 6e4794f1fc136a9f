/*
 * Gson-mapped card record: each property reads the JSON key named in its @SerializedName, and a
 * key the JSON lacks leaves the 0, false or empty-string default.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CardItems : Serializable {

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("IsEnabled")
    var isEnabled: Boolean = false

    @SerializedName("KindID")
    var kindID: Int = 0

    @SerializedName("RecYear")
    var recYear: Int = 0

    @SerializedName("Name")
    var name: String = ""

    /**
     * SortID and BoxNum are typed as strings, unlike the numeric ID and KindID.
     */
    @SerializedName("SortID")
    var sortID: String = ""

    @SerializedName("BoxNum")
    var boxNum: String = ""

    @SerializedName("RecSecret")
    var recSecret: String = ""

    @SerializedName("KindMark")
    var kindMark: String = ""

}
